package com.garlerex.connector.sdk.extension

import com.garlerex.connector.sdk.model.data.EpochValue

/** Predicate that matches values contained in [epochValues]. */
internal class EpochValueMatcher : (EpochValue) -> Boolean {

    lateinit var epochValues: List<EpochValue>

    override fun invoke(value: EpochValue): Boolean {
        return epochValues.contains(value)
    }
}

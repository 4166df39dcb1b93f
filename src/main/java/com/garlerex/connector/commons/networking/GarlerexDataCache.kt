/*
 * Process-wide in-memory caches for epoch and daily values, each keyed by the value's hashCode, so
 * equal values map to one entry and a lookup with any equal value finds it.
 */
package com.garlerex.connector.commons.networking

import com.garlerex.connector.sdk.model.data.DailyValue
import com.garlerex.connector.sdk.model.data.EpochValue
import io.github.reactivecircus.cache4k.Cache
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object GarlerexDataCache {
    /**
     * Entries expire 24 hours after they are written, and the cache holds at most 20,000.
     */
    private val epochCache: Cache<Int, EpochValue> = Cache.Builder<Int, EpochValue>()
        .expireAfterWrite(24.toDuration(DurationUnit.HOURS))
        .maximumCacheSize(20_000)
        .build()

    /**
     * Daily entries live twice as long, 48 hours, with a cap of 10,000.
     */
    private val dailyCache: Cache<Int, DailyValue> = Cache.Builder<Int, DailyValue>()
        .expireAfterWrite(48.toDuration(DurationUnit.HOURS))
        .maximumCacheSize(10_000)
        .build()

    fun getCachedDaily(value: DailyValue): DailyValue? {
        return dailyCache.get(value.hashCode())
    }

    fun getCachedEpoch(value: EpochValue): EpochValue? {
        return epochCache.get(value.hashCode())
    }

    fun removeDaily(value: DailyValue) {
        dailyCache.invalidate(value.hashCode())
    }

    fun removeEpoch(value: EpochValue) {
        epochCache.invalidate(value.hashCode())
    }

    fun putDaily(value: DailyValue) {
        dailyCache.put(value.hashCode(), value)
    }

    fun putEpoch(value: EpochValue) {
        epochCache.put(value.hashCode(), value)
    }
}

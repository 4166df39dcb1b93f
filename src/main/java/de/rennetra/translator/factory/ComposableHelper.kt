/*
 * Extension helpers that map domain chips and icon values to HDL ChipProperties and IconType by
 * constant name. A null list maps to null, and an empty list maps to an empty list.
 */
package de.rennetra.translator.factory

import de.rennetra.hdl.ui.theme.components.chips.ChipProperties
import de.rennetra.hdl.ui.theme.components.chips.ChipType
import de.rennetra.hdl.ui.theme.components.icons.IconType
import de.rennetra.translator.domain.entities.Chip
import de.rennetra.translator.domain.entities.ChipModelType
import de.rennetra.translator.domain.entities.IconValue

fun List<Chip>?.toChipProperties(): List<ChipProperties>? = this?.map { chip ->
    // Chips without a model type fall back to "EXERCISE"; PHYSICAL and MINDFUL are named
    // EXERCISE and MINDFULNESS in ChipType.
    val name = when (chip.chipModelType) {
        null, ChipModelType.PHYSICAL -> "EXERCISE"
        ChipModelType.MINDFUL -> "MINDFULNESS"
        else -> chip.chipModelType.name
    }
    // ChipType.valueOf throws IllegalArgumentException when the derived name has no constant. For
    // example, MINDFUL yields the name MINDFULNESS and so becomes ChipType.MINDFULNESS.
    ChipProperties(chip.value, ChipType.valueOf(name))
}

fun List<IconValue?>?.toIconTypes(): List<IconType>? = this?.map { iconValue ->
    // Missing icon values fall back to "AUDIO". Throws IllegalArgumentException when IconType
    // has no constant of this name.
    IconType.valueOf(iconValue?.name ?: "AUDIO")
}

/**
 * toChips and toIconValues below only forward, so both names give the same results as the
 * functions they call.
 */
fun List<Chip>?.toChips(): List<ChipProperties>? = toChipProperties()

fun List<IconValue?>?.toIconValues(): List<IconType>? = toIconTypes()

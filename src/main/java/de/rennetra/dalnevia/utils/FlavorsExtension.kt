package de.rennetra.dalnevia.utils

// Returns the value of the block registered for the "css" flavor, or null if there is none
fun <T, R> T.selectFlavorValue(flavors: Map<String, () -> R>): R? =
        flavors.entries
                .find { it.key == "css" }
                ?.value
                ?.invoke()

/**
 * Runs block when "css" is in the list, otherwise elseBlock; both run with the receiver as this.
 */
fun <T,R> T.selectFlavorBlock(flavors: List<String>,
                              block: T.() -> R,
                              elseBlock: T.() -> R): R =
    when {
        "css" in flavors -> block()
        else -> elseBlock()
    }

/** Other names the screens use for [selectFlavorBlock] and [selectFlavorValue]. */
fun <T, R> T.runOnFlavorsOrElse(flavors: List<String>, block: T.() -> R, elseBlock: T.() -> R): R = selectFlavorBlock(flavors, block, elseBlock)
fun <T, R> T.flavorValue(flavors: Map<String, () -> R>): R? = selectFlavorValue(flavors)
fun <T, R> T.getFlavorValue(flavors: Map<String, () -> R>): R? = selectFlavorValue(flavors)

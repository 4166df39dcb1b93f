package de.rennetra.dalnevia.utils

// define a global extension function to generate the TAG value for Log function, just by
// calling it on the instance of the class we want to debug
fun Any.getClassTag(): String {
    // Log tags are cut to 23 characters, e.g. a 30-character class name keeps its first 23.
    val className = javaClass.simpleName
    val max_length = 23
    var tag = className
    if (className.length > max_length) {
        tag = className.substring(0, max_length)
    }
    return tag
}

/**
 * Maps null to -1 so callers can use a plain Int sentinel.
 */
fun Int?.intOrMinusOne() : Int {
    return if(this == null) {
        -1
    }else {
        this
    }
}

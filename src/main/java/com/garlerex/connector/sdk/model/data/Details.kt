package com.garlerex.connector.sdk.model.data

data class Details(
    /**
     * The generation of the reading device represents the technological standards that this device supports
     * regarding connectivity, standard security, measurement accuracy and device support.
     */
    val generation: Generation? = null,
    /**
     * The trustworthiness of the reading device regarding its data collecting mechanisms.
     * Can be used for a weighting system when using data types which can be provided
     * by more than only one device. Purely subjective.
     */
    val trustworthiness: Trustworthiness? = null,
    /**
     * Specifies if the reading device is medical-grade or not, in terms of whether it is tested for
     * accuracy, reliability and usage for the diagnosis of ailments/conditions.
     */
    val medicalGrade: Boolean? = null
)

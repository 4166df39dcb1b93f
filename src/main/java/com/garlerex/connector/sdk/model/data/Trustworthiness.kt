package com.garlerex.connector.sdk.model.data

/** How far a reading can be relied on. */
enum class Trustworthiness { plausible, unlikely }

package com.garlerex.connector.sdk.model.data

/** How a reading came about; sent in lower camel case as the value's "generation" detail. */
enum class Generation { smartphone, tracker, thirdParty, automatedMeasurement, manualEntry, manualMeasurement }

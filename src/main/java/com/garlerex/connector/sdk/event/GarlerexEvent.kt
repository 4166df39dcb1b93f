package com.garlerex.connector.sdk.event

/** Events the connector publishes on [GarlerexEventBus]. */
enum class GarlerexEvent { ACCESS_TOKEN_REVOKED }

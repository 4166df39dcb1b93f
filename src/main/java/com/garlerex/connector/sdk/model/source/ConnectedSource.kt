package com.garlerex.connector.sdk.model.source

/** What a connected source was granted. */
enum class Scope { READ, WRITE }

/** A data source connected for the user: its id, the service's name and its scopes. */
data class ConnectedSource(val dataSource: Int, val scopes: List<Scope>?, val serviceName: String)

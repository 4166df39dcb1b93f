package com.garlerex.connector.module_gfit

import com.garlerex.connector.sdk.logger.Unknown

/**
 * **Class Names**
 *
 * builds a simple class name string, using [Unknown] when no object is given
 */
internal fun simpleNameOf(obj: Any?): String = (obj ?: Unknown()).javaClass.simpleName

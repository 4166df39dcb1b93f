/*
 * Holds a request code, the requested permissions and an integer state array.
 */
package de.rennetra.dalnevia.model

class RequestPermissionResult(val requestCode: Int, val permissions: Array<out String>, val state: IntArray)

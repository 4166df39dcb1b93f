/*
 * Sound sources given by a nullable location string, played either as a remote URL or as a cached
 * file.
 */
package de.rennetra.dalnevia.sessionflow.sound.instruction

sealed class PathSourceType(sourceUrl: String?) : BaseSourceType {

    data class UrlSourceType(val sourceUrl: String?) : PathSourceType(sourceUrl)

    data class FileSourceType(var sourceUrl: String?) : PathSourceType(sourceUrl)

}

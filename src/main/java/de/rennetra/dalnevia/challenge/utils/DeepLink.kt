/*
 * Holds the preview text, ids, image and routing values that BaseDynamicLink encodes into a shared
 * link.
 */
package de.rennetra.dalnevia.challenge.utils

data class DeepLink(
  val title: String?,
  val description: String?,
  val id1: Int,
  val id2: Int,
  val staticImageUrl: String?,
  val iosBundle: String?,
  val goTo: String,
  val code: String?
)

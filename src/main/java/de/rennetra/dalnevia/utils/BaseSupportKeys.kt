/*
 * Implements SupportKeysInterface with only the resource manager, overriding nothing else.
 */
package de.rennetra.dalnevia.utils

class BaseSupportKeys(override val resourceManager: ResourceManagerInterface) : SupportKeysInterface

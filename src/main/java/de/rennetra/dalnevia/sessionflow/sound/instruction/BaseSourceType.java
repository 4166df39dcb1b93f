/*
 * Empty marker type that the sound instruction factory takes as input and uses as map keys.
 */
package de.rennetra.dalnevia.sessionflow.sound.instruction;

public interface BaseSourceType {}

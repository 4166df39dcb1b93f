package de.rennetra.dalnevia.sessionflow.model

/** The phases of a loop exercise screen. */
enum class LoopState { Initial, Prepare, Exercise, Info }

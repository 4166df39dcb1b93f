package de.rennetra.dalnevia.challenge.model

/** The activity a challenge counts, by the backend's type name (upper-cased). */
enum class ActivityType { STEPS, DISTANCE, WALKING, RUNNING_DISTANCE, RUNNING_TIME, CYCLING_DISTANCE, FLOORS_CLIMBED, MINDFUL, EDUCATIONAL, EXERCISE }

/*
 * Open base class with a mutable type and image. It passes number and id on to SessionFlowModel.
 */
package de.rennetra.dalnevia.sessionflow.model

import de.rennetra.session.api.domain.ExerciseType

open class ExerciseModel(
  override val exerciseNumber: Int,
  override val id: Int,
  open var type: ExerciseType,
  open var image: String,
) : SessionFlowModel(
  exerciseNumber, id
)

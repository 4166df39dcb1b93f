/*
 * Declares one suspend call emitting a Flow of Result-wrapped BAMDetails, so failures arrive as
 * values.
 */
package de.rennetra.dalnevia.progress.domain.repository;

public interface BAMRepository {

    Object getBAMDetails(@org.jetbrains.annotations.NotNull kotlin.coroutines.Continuation<? super kotlinx.coroutines.flow.Flow<de.rennetra.dalnevia.utils.Result<de.rennetra.dalnevia.bam.model.BAMDetails>>> $completion);

}

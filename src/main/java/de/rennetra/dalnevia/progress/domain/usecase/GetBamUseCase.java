/*
 * Declares one suspend call emitting a Flow of Result-wrapped NewBAMMainNetwork, the shape of
 * ActivityDetailsRepository.getBAMMainResult.
 */
package de.rennetra.dalnevia.progress.domain.usecase;

public interface GetBamUseCase {

    Object getBamDetails(@org.jetbrains.annotations.NotNull kotlin.coroutines.Continuation<? super kotlinx.coroutines.flow.Flow<de.rennetra.dalnevia.utils.Result<de.rennetra.dalnevia.progress.data.model.NewBAMMainNetwork>>> $completion);

}

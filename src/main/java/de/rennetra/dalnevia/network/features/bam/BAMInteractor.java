/*
 * Declares two flows: one reports whether BAM setup succeeded as a Result, the other emits
 * BAMDetails.
 */
package de.rennetra.dalnevia.network.features.bam;

import de.rennetra.dalnevia.bam.model.BAMDetails;
import de.rennetra.dalnevia.utils.Result;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface BAMInteractor {
    @NotNull
    Flow<Result<Boolean>> setupBAMInfo();

    @NotNull
    Flow<BAMDetails> getBAMDetails();
}

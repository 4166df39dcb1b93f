/*
 * Single-operation use case whose execute suspends and resumes its Continuation with a domain
 * Token.
 */
package de.rennetra.hihealth.lib.domain.usecases;

import de.rennetra.hihealth.lib.domain.entities.Token;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GetTokenUseCase {

    @Nullable
    Object execute(@NotNull Continuation<? super Token> continuation);
}

/*
 * Domain-side token source: getToken suspends and resumes with a Token entity rather than the
 * API's TokenDTO.
 */
package de.rennetra.hihealth.lib.domain.repository;

import de.rennetra.hihealth.lib.domain.entities.Token;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HiHealthRepository {

    @Nullable
    Object getToken(@NotNull Continuation<? super Token> continuation);
}

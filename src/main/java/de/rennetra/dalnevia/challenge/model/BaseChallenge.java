/*
 * Base class carrying only an integer id, fixed once in the constructor and read through a final
 * getter.
 */
package de.rennetra.dalnevia.challenge.model;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Base challenge
 */
@StabilityInferred(parameters = 0)
public class BaseChallenge {

    private final int id;

    public BaseChallenge(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }

}

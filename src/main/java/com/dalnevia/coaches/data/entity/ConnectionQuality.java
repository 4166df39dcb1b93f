/*
 * A two-level quality rating with no serialized-name annotations, so name-based serialization uses
 * POOR and GOOD.
 */
package com.dalnevia.coaches.data.entity;

public enum ConnectionQuality {
    POOR,
    GOOD
}

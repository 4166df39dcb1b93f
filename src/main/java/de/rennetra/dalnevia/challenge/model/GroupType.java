package de.rennetra.dalnevia.challenge.model;

/**
 * group type
 */
public enum GroupType
{
    /**
     * company group
     */
    COMPANY,

    /**
     * tournament group
     */
    TOURNAMENT,
}

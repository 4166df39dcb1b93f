package de.rennetra.dalnevia.challenge.model;

/**
 * Represents Leaderboard type
 */
public enum LeaderboardType {

    /**
     * leaderboard of all users
     */
    ALL_USERS,

    /**
     * leaderboard of all companies
     */
    ALL_COMPANIES,

    /**
     * leaderboard of all teams
     */
    ALL_TEAMS,

    /**
     * leaderboard of all parent companies
     */
    ALL_PARENTS_COMPANIES,

    /**
     * leaderboard of collective challenges
     */
    COLLECTIVE,

}

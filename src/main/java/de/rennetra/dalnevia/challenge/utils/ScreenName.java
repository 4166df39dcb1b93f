/*
 * Declares four screen identifiers, and allValues returns all of them in declaration order as a
 * new array on each call.
 */
package de.rennetra.dalnevia.challenge.utils;

public enum ScreenName {
    CONNECT_TRACKER,
    AVATAR_NICK_NAME_PICKER,
    CHALLENGE_DETAILS,
    CREATE_TEAM;

    public static ScreenName[] allValues(){
        return new ScreenName[]{CONNECT_TRACKER,AVATAR_NICK_NAME_PICKER,CHALLENGE_DETAILS,CREATE_TEAM};
    }
}

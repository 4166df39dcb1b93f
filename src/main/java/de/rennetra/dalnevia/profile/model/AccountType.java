/*
 * Two account kinds: premium and anonymous.
 */
package de.rennetra.dalnevia.profile.model;

public enum AccountType {
    PREMIUM,
    ANONYMOUS
}

/*
 * Single query telling callers whether push opt-in is on.
 */
package de.rennetra.dalnevia.push_notification;

public interface PushOptInInterface {

    boolean isOptedIn();

}

/*
 * Receives the close request that WebAppInterface relays from web content.
 */
package de.rennetra.hihealth.lib.utils;

public interface WebAppDelegate {
    void close();
}

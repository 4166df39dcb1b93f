/*
 * Empty class that declares no data-binding field identifiers at all.
 */
package de.rennetra.dalnevia;

public class BR {
}

/*
 * Checked IOException whose fixed message reports a sync end date earlier than its start date.
 */
package com.garlerex.connector.module_gfit.exceptions;

import java.io.IOException;

public final class GFitSyncEndBeforeException extends IOException {

    public GFitSyncEndBeforeException() {
        super("GFit synchronization error: end date is before start date.");
    }

}

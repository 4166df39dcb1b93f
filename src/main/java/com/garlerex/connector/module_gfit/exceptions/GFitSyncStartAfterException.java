/*
 * Checked IOException whose fixed message reports a sync start date later than the current date.
 */
package com.garlerex.connector.module_gfit.exceptions;

import java.io.IOException;

public final class GFitSyncStartAfterException extends IOException {

    public GFitSyncStartAfterException() {
        super("GFit synchronization error: start date is after current date.");
    }

}

/*
 * Checked IOException whose fixed message reports a sync end date later than the current date.
 */
package com.garlerex.connector.module_gfit.exceptions;

import java.io.IOException;

public final class GFitSyncEndAfterException extends IOException {

    public GFitSyncEndAfterException() {
        super("GFit synchronization error: end date is after current date.");
    }

}

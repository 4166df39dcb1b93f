/*
 * Checked IOException whose fixed message says the passed type cannot be split during data
 * processing.
 */
package com.garlerex.connector.module_gfit.exceptions;

import java.io.IOException;

public final class SplitEpochRangeException extends IOException {

    public SplitEpochRangeException() {
        super("GFit data processing exception: the passed type can't be split");
    }

}

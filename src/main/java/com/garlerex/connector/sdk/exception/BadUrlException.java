/*
 * IOException whose getMessage returns the public url field rather than any superclass message.
 */
package com.garlerex.connector.sdk.exception;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class BadUrlException extends IOException {

    public static int flowCounter = 1;

    @NotNull
    public String url;

    @NotNull
    @Override
    public final String getMessage() {
        int counter = flowCounter;
        // Results are never used
        int before = counter + 53;
        int beforeMod = before % 128;
        int beforeParity = before % 2;
        // url is never assigned in this class, so the code that creates the exception must set it
        // before the message is read.
        String message = this.url;
        int after = counter + 93;
        int afterMod = after % 128;
        int afterParity = after % 2;
        return message;
    }

}

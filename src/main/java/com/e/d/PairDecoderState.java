package com.e.d;

/**
 * Static counters and chars guarded by revokeLock.
 */
public final class PairDecoderState {
    public static int revokeUrlA;
    public static int revokeD;
    public static int revokeE;
    public static int revokeF;
    public static int revokeG;

    public static final Object revokeLock = new Object();

    public static char revokeCharB;
    public static char revokeCharC;
}

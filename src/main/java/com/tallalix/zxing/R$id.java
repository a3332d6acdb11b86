/*
 * Integer resource id constants named decode, decode_failed and so on, in a holder class whose
 * private constructor blocks instantiation.
 */
package com.tallalix.zxing;

public final class R$id {
    public static final int decode = 0x7f0a0147;
    public static final int decode_failed = 0x7f0a0148;
    public static final int decode_succeeded = 0x7f0a0149;
    public static final int quit = 0x7f0a07f9;
    public static final int restart_preview = 0x7f0a08a6;
    public static final int return_scan_result = 0x7f0a08a7;

    private R$id() {
    }
}

/*
 * Shared bit counter, created once when the class loads, that starts at 4; each NoteChannel shifts
 * it left to take its own channel bit, and isWithinMask accepts any value up to 4.
 */
package com.solroria.synth;

public final class BitFlags {
    public static BitFlags instance = null;

    public final long flagLow = 1, flagMid = 1 << 1, flagHigh = 1 << 2;
    public long flags = flagHigh;

    static { new BitFlags(); }
    private BitFlags() { instance = this; }

    public final boolean isWithinMask(long mask) { return mask <= flagHigh; }

}

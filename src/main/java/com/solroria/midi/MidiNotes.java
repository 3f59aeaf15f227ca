/*
 * Turns a key number into a note name with its octave, for the message logs.
 */
package com.solroria.midi;

/**
 * Note names for the message logs, as the keyboard labels its keys: 60 gives "C4", 61 "C4#".
 */
public final class MidiNotes {
    private static final String[] names = {"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"};

    public static String getNoteName(int key) {
        String name = names[key % 12];
        // Concatenating a char with the Integer.toString result joins text; char plus int would
        // add numerically. Key 0 gives "C-1" and key 70 gives names[10] "A#" with octave
        // 70/12-1=4, so "A4#". A negative key not divisible by 12 makes a negative index and
        // throws.
        return name.charAt(0) + Integer.toString(key / 12 - 1) + name.substring(1);
    }
}

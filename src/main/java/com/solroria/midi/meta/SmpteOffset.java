/*
 * SMPTE offset meta event (type 0x54) that holds hours, minutes, seconds, frames and fractional
 * frames as ints, with equality over all five fields.
 */
package com.solroria.midi.meta;

/**
 * Represents a MIDI "smpte offset" message.
 */
public final class SmpteOffset extends MetaMessage {
    
    public SmpteOffset(
            final int hours, final int minutes, final int seconds,
            final int frames, final int fractionalFrames) {
        
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
        this.frames = frames;
        this.fractionalFrames = fractionalFrames;
    }
 
    @Override
    public final int getMetaType() { return 0x54; }
    
    @Override
    public final boolean equals(final Object other) {
        
        // instanceof rejects null and other types, and the class check then requires this exact
        // class.
        if(!(other instanceof SmpteOffset)) return false;
        if(getClass() != other.getClass()) return false;
        
        final SmpteOffset offset = (SmpteOffset)other;
        return hours == offset.hours
            && minutes == offset.minutes
            && seconds == offset.seconds
            && frames == offset.frames
            && fractionalFrames == offset.fractionalFrames;
    }
    
    @Override
    public final int hashCode() {
        // Packs the first four fields one per byte, so 1 h 2 min 3 s 4 frames gives 0x01020304.
        // Fractional frames are left out, so offsets that differ only there share a hash yet
        // compare unequal, which the hashCode contract allows.
        return (hours << 24) | (minutes << 16) | (seconds << 8) | frames;
    }
    
    @Override
    public final String toString() {
        return "smpte offset: hours " + hours
                + ", minutes " + minutes
                + ", seconds " + seconds
                + ", frames " + frames
                + ", fractional frames " + fractionalFrames;
    }

    private final int hours;
    private final int minutes;
    private final int seconds;
    private final int frames;
    private final int fractionalFrames;

}

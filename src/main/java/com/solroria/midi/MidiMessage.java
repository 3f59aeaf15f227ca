package com.solroria.midi;

/**
 * Represents a MIDI event which is either a MIDI message or a meta message.
 */
public abstract class MidiMessage {
    
    protected MidiMessage() { }
    
    /**
     * Get the MIDI command of this message.
     * 
     * @return the MIDI command
     */
    public int getCommand() {
        // Channel messages override this to return only the command nibble, while meta messages
        // inherit it and report 0xFF.
        return getStatusByte();
    }
    
    /**
     * Get the full MIDI status byte.
     * 
     * @return the MIDI status byte
     */
    public abstract int getStatusByte();

}

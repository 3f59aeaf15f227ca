/*
 * Wraps one MidiMessage in an EventHolder, the form the event sinks receive.
 */
package com.solroria.usb.midi;

import com.solroria.midi.MidiMessage;
import com.solroria.sound.midi.event.EventHolder;

public final class UsbMidiEvent extends EventHolder {

    public UsbMidiEvent(MidiMessage event) {
        super(event);
    }
}

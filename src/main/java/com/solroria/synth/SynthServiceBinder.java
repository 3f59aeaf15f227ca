package com.solroria.synth;

import com.solroria.sound.midi.event.EventHolder;

import scala.al;
import scala.collection.c.ae;

/**
 * Connection casts the IBinder it receives from the service to this type.
 */
public interface SynthServiceBinder {
    void stop();

    void selectProgram(int instrument);
    void noteOn(long instrumentMask, int channel, int note);
    void noteOnWithVelocity(long instrumentMask, int channel, int note, int velocity);
    void setEvent(long instrumentMask, EventHolder event);
    void loadFile(String fileName);
    void sendMessage(String deviceName, String messageName, String data);
    void setOption(String name, boolean value);

    al getChannel(int channel);
    void reset();

    void setFlag(String name, boolean value);

    ae getActiveNotes();
    ae getInstruments();

    void refresh();

    boolean isRunning();
}

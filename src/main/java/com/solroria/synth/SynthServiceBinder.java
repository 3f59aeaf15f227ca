package com.solroria.synth;

import com.solroria.sound.midi.event.EventHolder;

import scala.al;
import scala.collection.c.ae;

/**
 * Connection casts the IBinder it receives from the service to this type.
 */
public interface SynthServiceBinder {
    void stopRecording();

    /** StopsOff of one manual: its stops and couplers off. */
    void stopsOff(int instrument);
    void noteOff(long instrumentMask, int channel, int note);
    void noteOn(long instrumentMask, int channel, int note, int velocity);
    void sendEvent(long instrumentMask, EventHolder event);
    void selectCombination(String name);
    void startRecording(String path, String dateTime, String comment);
    void setStop(String name, boolean value);

    /** The manual's held-key masks (long[128]) and velocities (int[128]). */
    al getHeldKeys(int instrument);
    /** AllNotesOff: registration off, held keys cleared, synth reset. */
    void allNotesOff();

    void setCoupler(String name, boolean value);

    /** Names of the enabled stops. */
    ae getEnabledStops();
    /** Names of the enabled couplers. */
    ae getEnabledCouplers();

    /** StopsOff: every stop and coupler off. */
    void allStopsOff();

    boolean isRecording();
}

/*
 * Control interface for an engine driven by note input and the user interface: stop, coupler and
 * combination switching, bit-mask note press and release per instrument and key, controller-style
 * messages, output settings and recording. InstrumentSynthEngine implements it.
 */
package com.solroria.synth.engine;

import scala.al;
import scala.collection.c.ae;

public interface SynthEngineControl {
    void setStopEnabled(String name, boolean enabled);

    /**
     * In InstrumentSynthEngine, mask clears only those bits, and the key's voice stops once no
     * bits remain.
     */
    void releaseNoteMask(long mask, int instrument, int key);

    void pressNoteMask(long mask, int instrument, int key, int velocity);

    void setGain(float gain);

    void setRenderTimeFraction(float fraction);

    void allStopsOff();

    void setReverbType(int reverbType);

    void selectCombination(String name);

    al heldKeys(int instrument);

    ae enabledCouplerNames();

    ae enabledStopNames();

    boolean isRecording();

    void stopsOff(int instrument);

    void setCouplerEnabled(String name, boolean enabled);

    void controlChange(int instrument, int controller, int value);

    void pitchBend(int instrument, int value);

    void stopRecording();

    void close();

    void systemReset();

    void startRecording(String path, String dateTime, String comment);

    void keyPressure(int instrument, int key, int pressure);

    void channelPressure(int instrument, int pressure);

    void allNotesOff();

    void programChange(int instrument);
}

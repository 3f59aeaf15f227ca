/*
 * Operations the dispatcher and service need from the synth engine: per-channel note and
 * controller messages, gain and render settings, preset lookup by name, recording, reset and
 * close. NoteDispatcher passes each looked-up preset value as the channel argument of noteOn and
 * noteOff.
 */
package com.solroria.synth.engine;

public interface SynthEngine {
    boolean isRecording();

    int findPresetIndex(String name);

    void noteOff(int channel, int key);
    void channelPressure(int channel, int pressure);
    void keyPressure(int channel, int key, int pressure);

    void pitchBend(int channel, int value);
    void controlChange(int channel, int controller, int value);

    void setGeneralController(int control);

    void startRecording(String path, String filename, String extension);

    void noteOn(int channel, int key, int velocity);
    void setGain(float gain);
    void setRenderTimeFraction(float fraction);

    void close();

    void stopRecording();
    void resetSynth();
}

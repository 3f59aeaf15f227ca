/*
 * Groups the values the synth is started with. Init methods set up the stream type, channel mask,
 * encoding, sample format and buffer multiplier. Getters return those values, along with the
 * sample rate, the buffer sizes, the OpenSL output choices and engine controls such as gain,
 * chorus and render time.
 */
package com.solroria.synth.engine.smoothsynth;

/**
 * Audio settings the native synth and its output are started with; AudioConfig reads them from
 * the device, the instrument definition and the preferences.
 */
public interface SynthSettings {
    void initStreamType();
    void initChannelMask();
    void initEncoding();
    void initSampleFormat();
    void initBufferMultiplier();

    int getStreamType();
    int getChannelMask();
    int getEncoding();
    int getSampleFormat();
    String getCpuModel();

    int getOutputSampleRate();
    int getMinBufferSize();
    int getFramesPerBuffer();
    int getBufferSizeInBytes();

    boolean useOpenSl();
    int getOpenSlRenderMode();
    int getOpenSlBuffers();

    /** Linear gain; the engine maps it onto its curve. */
    float getGain();
    float getRenderTimeFraction();
    boolean isChorusOn();
    int getGeneralController();
}

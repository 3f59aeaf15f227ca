package com.solroria.synth.engine;

/**
 * NoteDispatcher and the note listeners drive the engine only through these calls.
 */
public interface SynthEngine {
    boolean isPlaying();

    int findIndex(String name);

    void setProgram(int note, int program);
    void pressNote(int channel, int note);
    void pressNoteWithVelocity(int channel, int note, int velocity);

    void updateNote(int channel, int note);
    void updateNoteWithVelocity(int channel, int note, int velocity);

    void releaseNote(int channel);

    void sendSysex(String buffers_file_name, String preset_file_name, String sysex_file_name);

    void setControl(int instrumentNumber, int control, int value);
    void setModulation(float value);
    void setPitch(float value);

    void start();

    void stop();
    void release();
}

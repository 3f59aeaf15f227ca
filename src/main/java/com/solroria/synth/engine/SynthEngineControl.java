package com.solroria.synth.engine;

import scala.al;
import scala.collection.c.ae;

/**
 * Commands the synth: enabled stops and couplers, held keys per instrument, and the engine's
 * lifecycle.
 */
public interface SynthEngineControl {
    void setInstrumentEnabled(String str, boolean z);

    void releaseNoteMask(long j, int i, int i2);

    /**
     * The long is a bit mask OR-ed into the key's held state; the ints are instrument index, key
     * and velocity.
     */
    void pressNoteMask(long j, int i, int i2, int i3);

    void setAttack(float f);

    void setRelease(float f2);

    void stop();

    void setPitch(int i);

    void playInstrument(String str);

    al instrumentVoices(int i);

    ae enabledCouplerNames();

    ae enabledInstrumentNames();

    boolean isActive();

    void clearNotes(int i);

    void setCouplerEnabled(String str, boolean z);

    void clearVoiceNote(int i, int i2, int i3);

    void clearVoiceValue(int i, int i2);

    void release();

    void reset();

    void restart();

    void setParameter(String str, String str2, String str3);

    void setVoiceNote(int i, int i2, int i3);

    void setVoiceValue(int i, int i2);

    void stopAll();

    void touchInstrument(int i);
}

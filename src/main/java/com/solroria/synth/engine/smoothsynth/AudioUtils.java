/*
 * Static helpers for the synth engine: one reads an integer property from the system audio
 * service, and one maps a linear gain to the value sent to native code.
 */
package com.solroria.synth.engine.smoothsynth;

import android.content.Context;
import android.media.AudioManager;

import com.app.util.Log2;
import com.app.util.AndroidVersions;

import scala.u;
import scala.v;
import scala.w;
import scala.z;

public final class AudioUtils {

    /**
     * Assigned by the private constructor when the class initializes; the object holds no state.
     */
    public static AudioUtils instance = null;

    static {
        new AudioUtils();
    }

    private AudioUtils() { instance = this; }

    /**
     * Returns u.a on API levels below 17, when no AudioManager is available, when the property is
     * null, or when it is not an integer. Otherwise it returns the parsed value wrapped by w.a.
     * For example, "48000" gives a wrapped 48000, and "abc" is logged and gives u.a.
     */
    public static v getSystemAudioProperty(final Context context, final String key) {
        if (AndroidVersions.isAtLeastJellyBeanMr1()) {
            final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                final String property = audioManager.getProperty(key);
                if (property != null) {
                    try {
                        return w.a(Integer.valueOf(z.a(Integer.valueOf(property))));
                    } catch (final NumberFormatException e) {
                        Log2.info(e);
                    }
                }
            }
        }
        return u.a;
    }

    /**
     Maps a linear gain onto a quadratic curve.
      **/
    public static float gainToExp(final float linear) {
        // Examples: 0.5 gives 5.0, 1.0 gives 20.0, and 0 gives 0.
        return 20 * linear * linear;
    }

}

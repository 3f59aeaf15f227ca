/*
 * Drives a native synthesizer through JNI. The constructor builds an AudioConfig, loads the native
 * libraries, and creates the native synth with the chosen rate and frames per buffer. It then
 * pushes the gain, render fraction, chorus and reverb settings, and loads the .sf2 files from the
 * sound font directory. Finally it starts exactly one output path: native OpenSL, or an
 * AudioOutputThread that pulls samples with nativeReadSamples and writes them to an AudioTrack.
 * Note and controller methods forward to native calls with nativeHandle. close stops the output,
 * waits for the thread to finish, then closes the native synth.
 */
package com.solroria.synth.engine.smoothsynth;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;

import com.app.util.AndroidVersions;
import com.app.util.Log2;
import com.app.util.MediaPaths;
import com.solroria.synth.engine.EngineException;
import com.solroria.synth.engine.SynthEngine;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import scala.ag;
import scala.collection.c.x;
import scala.d.f;
import scala.e.o;
import scala.z;

public class SmoothSynthEngine implements SynthEngine {

    /**
     * Non-zero after a successful constructor; passed to every native call, including from the
     * audio thread.
     */
    final long nativeHandle;
    private final Context context;
    private final SynthSettings settings;
    /**
     * Zero means OpenSL output is not running. It holds the nativeStartOpenSL result and is reset
     * to zero in close.
     */
    private long openSlHandle;
    /**
     * Stays null when OpenSL is used, and is cleared again in close.
     */
    private AudioOutputThread audioThread;
    /**
     * Refilled from native code by findPresetIndex when r() is true on it, and by resetSynth.
     */
    private String[] presetNames;

    public SmoothSynthEngine(final Context context) {
        this.context = context;
        this.settings = new AudioConfig(context);

        // Loaded in this order so the shared C++ runtime is present when smoothsynth loads. Both
        // must load before any native method is called.
        System.loadLibrary("c++_shared");
        System.loadLibrary("smoothsynth");
        // The output rate and frames per buffer are computed afresh here and again when OpenSL
        // starts, from the system properties and preferences.
        nativeHandle = nativeInitSmoothSynth(
                settings.getOutputSampleRate(),
                settings.getEncoding(),
                settings.getFramesPerBuffer(),
                settings.getCpuModel());
        // A failed init is logged and thrown, so no sound font or output is started on a zero
        // handle. The settings below are only pushed to a non-zero handle.
        if (nativeHandle == 0) {
            final String message = "Could not initialize error code " + nativeHandle;
            final EngineException failure = new EngineException(nativeHandle, message);
            Log2.error(message, failure);
            throw sneakyThrow(failure);
        } else {
            // setGain converts the stored linear gain with gainToExp before sending it.
            setGain(settings.getGain());
            setRenderTimeFraction(settings.getRenderTimeFraction());
            nativeSetChorusOn(nativeHandle, settings.isChorusOn());
            setGeneralController(settings.getGeneralController());
            Log2.info("SmoothSynth initialized");
        }

        presetNames = (String[]) scala.a_2.a(x.a, f.a.a(String.class));
        openSlHandle = 0;
        audioThread = null;

        // If storage is not mounted, no sound font is loaded, but output still starts below.
        final File sf2dir = MediaPaths.getSf2Dir(this.context);
        Log2.info("SF2 dir: " + sf2dir);
        if (MediaPaths.isStorageMounted(sf2dir)) {
            // listFiles returns null for an unreadable or non-directory path; that case is logged
            // as null and skipped.
            final File[] files = sf2dir.listFiles(new Sf2FileFilter());
            Log2.info("SF2 files found: " + (files == null ? null : z.b((Object[]) files).a(",")));
            if (files != null && z.b((Object[]) files).f()) {
                // A failed load is rethrown unchecked by SoundFontLoader, so it propagates out of
                // this constructor.
                z.b((Object[]) files).b(new SoundFontLoader());
            }
        } else {
            Log2.warn("Trying to load sf2 files, but the directory " + sf2dir + " cannot be read");
        }

        // The preference is read once here; switching output needs a new engine.
        if (settings.useOpenSl()) {
            if (!isOpenSlRunning()) {
                openSlHandle = nativeStartOpenSL(nativeHandle,
                        settings.getOpenSlRenderMode(),
                        settings.getOutputSampleRate(),
                        settings.getFramesPerBuffer(),
                        settings.getOpenSlBuffers());
            }
        } else {
            if (audioThread == null) {
                audioThread = new AudioOutputThread(this, settings);
                audioThread.start();
            }
        }
    }

    @Override
    public final synchronized int findPresetIndex(final String name) {
        if (z.b((Object[]) presetNames).r()) {
            presetNames = listPresets();
        }
        final int index = z.b((Object[]) presetNames).c(name);
        if (index == -1) {
            throw new IllegalStateException("Preset " + name + " not found. Known presets: " +
                    z.b((Object[]) presetNames).a("[", ", ", "]"));
        } else {
            return index;
        }
    }

    @Override
    public final void resetSynth() {
        nativeSystemReset(nativeHandle);
        // Reread after the native reset, so findPresetIndex works on the list as it stands after
        // the reset.
        presetNames = listPresets();
    }

    // Stops the audio output and closes the native synth.
    @Override
    public final void close() {
        // The order matters: output stops before nativeClose, so the thread no longer calls
        // nativeReadSamples on a closed handle.
        if (isOpenSlRunning()) {
            if (isOpenSlRunning()) {
                nativeStopOpenSL(openSlHandle);
                openSlHandle = 0;
            }
        }

        if (audioThread != null) {
            // The loop checks running before each read, so the thread exits after its current
            // write.
            audioThread.running = false;
            // Polls every 10 ms until the thread's finally block has released the track. An
            // interrupt is rethrown unchecked, and nativeClose is then skipped.
            while (!audioThread.finished.get()) {
                try {
                    Thread.sleep(10);
                } catch (final InterruptedException e) {
                    throw sneakyThrow(e);
                }
            }
            audioThread = null;
        }
        nativeClose(nativeHandle);
    }

    @Override
    public final void setGain(final float gain) {
        // For example, 0.5 is logged and sent as 5.0.
        Log2.info("Gain linear = " + gain + " -> exp = " + AudioUtils.gainToExp(gain));
        nativeSetGain(nativeHandle, AudioUtils.gainToExp(gain));
    }

    @Override
    public final void setRenderTimeFraction(final float fraction) {
        nativeSetAudioRenderTimeFraction(nativeHandle, fraction);
    }

    @Override
    public final void setGeneralController(final int control) {
        // Sent as controller 80 on channel 0. The constructor passes the reverb-type preference
        // here.
        nativeControlChange(nativeHandle, 0, 80, control);
    }

    private String[] listPresets() {
        return nativeListPresets(nativeHandle);
    }

    @Override
    public final void noteOff(final int channel, final int key) {
        nativeNoteOff(nativeHandle, channel, key);
    }

    @Override
    public final void noteOn(final int channel, final int key, final int velocity) {
        nativeNoteOn(nativeHandle, channel, key, velocity);
    }

    @Override
    public final void keyPressure(final int channel, final int key, final int pressure) {
        nativeKeypressure(nativeHandle, channel, key, pressure);
    }

    @Override
    public final void controlChange(final int channel, final int controller, final int value) {
        nativeControlChange(nativeHandle, channel, controller, value);
    }

    @Override
    public final void channelPressure(final int channel, final int pressure) {
        nativeChannelPressure(nativeHandle, channel, pressure);
    }

    @Override
    public final void pitchBend(final int channel, final int value) {
        nativePitchBend(nativeHandle, channel, value);
    }

    @Override
    public final void startRecording(final String path, final String filename, final String extension) {
        // The date and time are formatted in the default locale's short style and passed as a
        // string; the last argument is always false.
        final DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
        nativeRecorderStart(nativeHandle, path, filename,
                df.format(new Date()), extension, false);
    }

    @Override
    public final void stopRecording() {
        nativeRecorderStop(nativeHandle);
    }

    @Override
    public final boolean isRecording() {
        return nativeIsRecorderRunning(nativeHandle);
    }

    /*
     * Whether OpenSL output has been started.
     */
    private boolean isOpenSlRunning() {
        return openSlHandle != 0;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final class AudioOutputThread extends Thread {
        private final SmoothSynthEngine engine;
        private final SynthSettings settings;
        /**
         * Set in finally so that close() can wait for shutdown however run() ends.
         */
        AtomicBoolean finished;
        /**
         * Volatile so a write from close on another thread is seen by the loop.
         */
        volatile boolean running;

        public AudioOutputThread(final SmoothSynthEngine engine, final SynthSettings settings) {
            this.engine = engine;
            this.settings = settings;
            setName("Audio Output Loop");
            // Highest thread priority, to keep the AudioTrack fed on time.
            setPriority(Thread.MAX_PRIORITY);
            this.running = true;
            this.finished = new AtomicBoolean(false);
        }

        @Override
        public final void run() {
            AudioTrack audioTrack = null;
            try {
                Log2.info("AUDIO LOOP starting");

                // From API 24 the builder adds game usage and the low-latency flag; older versions
                // use the legacy constructor. Both use the min buffer size as the track buffer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    audioTrack = new AudioTrack.Builder()
                            .setAudioAttributes(new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_GAME)
                                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                    .setFlags(AudioAttributes.FLAG_LOW_LATENCY)
                                    .setLegacyStreamType(settings.getStreamType())
                                    .build())
                            .setAudioFormat(new AudioFormat.Builder()
                                    .setEncoding(settings.getSampleFormat())
                                    .setSampleRate(settings.getOutputSampleRate())
                                    .setChannelMask(settings.getChannelMask())
                                    .build())
                            .setBufferSizeInBytes(settings.getMinBufferSize())
                            .setTransferMode(AudioTrack.MODE_STREAM)
                            .build();
                } else {
                    audioTrack = new AudioTrack(settings.getStreamType(),
                            settings.getOutputSampleRate(),
                            settings.getChannelMask(),
                            settings.getSampleFormat(),
                            settings.getMinBufferSize(),
                            AudioTrack.MODE_STREAM);
                }

                // An uninitialized track throws here. The catch below logs it, and finally still
                // releases the track and sets finished, so close does not hang.
                if (audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
                    Log2.warn("AudioTrack state " + audioTrack.getState());
                    throw new IllegalStateException("AudioTrack state " + audioTrack.getState() + " " + settings.toString());
                }

                final float maxVolume = AudioTrack.getMaxVolume();
                final int status;
                if (AndroidVersions.isAtLeastLollipop()) {
                    status = audioTrack.setVolume(maxVolume);
                } else {
                    status = audioTrack.setStereoVolume(maxVolume, maxVolume);
                }
                // A failed volume call is only logged, and playback continues.
                if (status != AudioTrack.SUCCESS) {
                    Log2.warn("AUDIO LOOP setStereoVolume failed with error code " + status);
                }
                audioTrack.play();

                // Sized from getBufferSizeInBytes; for example, 512 bytes holds 128 stereo 16-bit
                // frames.
                final byte[] buffer = new byte[settings.getBufferSizeInBytes()];
                // Each pass fills the buffer natively, then writes it. The loop ends when running
                // is cleared or nativeReadSamples returns non-zero.
                while (running && (engine.nativeReadSamples(engine.nativeHandle, buffer) == 0)) {
                    final int numAudioBytesSent = audioTrack.write(buffer, 0, buffer.length);
                    // Short writes are logged, not retried, so the rest of that buffer is dropped.
                    if (numAudioBytesSent != buffer.length) {
                        Log2.warn("AudioTrack.write returned " + numAudioBytesSent +
                                " for " + buffer.length +
                                " buffer size" + " " + settings.toString());
                    }
                }
                Log2.info("AUDIO LOOP halting");

                // Reached only on a normal exit; an exception skips stop and goes straight to
                // release.
                audioTrack.stop();
            } catch (final Throwable e) {
                Log2.exception("AUDIO LOOP EXCEPTION " + e.getMessage(), e);
            } finally {
                // Released however the loop ended, also when the track never initialized.
                if (audioTrack != null) audioTrack.release();
                // Set last, after release, so close returns only once the track is freed.
                finished.set(true);
                Log2.info("AUDIO LOOP halted");
            }
        }
    }

    /**
     * Loads one sound font file into the native synth. A null file is skipped, a non-zero native
     * result becomes an EngineException with that code, and every throwable is rethrown unchecked.
     */
    final class SoundFontLoader extends scala.e.f implements ag {
        @Override
        public final Object a(final Object o1) {
            try {
                final File file = (File) o1;
                if (file != null) {
                    Log2.info("Loading sound font " + file.getAbsolutePath());
                    final int successCode = nativeLoadSoundfont(nativeHandle, file.getAbsolutePath());
                    if (successCode != ErrorCodes.instance.successCode) {
                        throw new EngineException(successCode, "");
                    }
                }
                return o.a;
            } catch (final Throwable t) {
                throw sneakyThrow(t);
            }
        }
    }

    // --------------------- native functions

    public native long nativeInitSmoothSynth(int sampleRate, int channels, int numFrames, String cpuName);

    public native int nativeSystemReset(long handle);

    public native int nativeClose(long handle);

    public native int nativeLoadSoundfont(long handle, String filename);

    public native String[] nativeListPresets(long handle);

    public native boolean nativeIsRecorderRunning(long handle);

    public native int nativeRecorderStart(long handle, String path, String filename, String dateTime, String extension, boolean clearJavaEvents);

    public native void nativeRecorderStop(long handle);

    /**
     * A return of 0 keeps the audio thread's loop running; any other value ends it.
     */
    public native int nativeReadSamples(long handle, byte[] buffer);

    public native void nativeSetGain(long handle, float gain);

    public native void nativeSetAudioRenderTimeFraction(long handle, float percent);

    public native void nativeSetChorusOn(long handle, boolean on);

    /**
     * The returned value is stored in openSlHandle, where zero means OpenSL is not running.
     */
    public native long nativeStartOpenSL(long handle, int renderMode, int sampleRate, int framesPerBuffer, int numBuffers);

    public native int nativeStopOpenSL(long handle);

    public native int nativeNoteOff(long handle, int channel, int note);
    public native int nativeNoteOn(long handle, int channel, int note, int velocity);
    public native int nativePitchBend(long handle, int channel, int value);
    public native int nativeKeypressure(long handle, int channel, int note, int pressure);
    public native int nativeChannelPressure(long handle, int channel, int pressure);
    public native int nativeControlChange(long handle, int channel, int controller, int value);
}

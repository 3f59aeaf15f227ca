/*
 * Builds the audio output settings for the synth from device facts, fixed format choices and user
 * preferences. The constructor sets stream type, channel mask, encoding, sample format and buffer
 * multiplier. It then picks a rule sample rate from the instrument's sample-rate rules by CPU core
 * count and max frequency, and orders the candidate rates around it. CPU facts, the AudioTrack
 * minimum buffer size, the byte buffer size, the slow flag and the chorus flag are each computed
 * once, lazily, guarded by bits in initFlags under the object lock. The values depend on each
 * other in a chain: byte size needs frames per buffer, which may need the min buffer size, which
 * needs the output sample rate.
 */
package com.solroria.synth.engine.smoothsynth;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;

import com.solroria.instrument.config.InstrumentDefinitions;
import com.solroria.instrument.config.InstrumentSpec;
import com.solroria.instrument.config.SampleRateRule;
import com.solroria.opus1.preferences.PreferenceFragment;
import com.solroria.util.activity.AppInfo;
import com.app.util.AndroidVersions;
import com.app.util.CpuFreqReader;
import com.app.util.CpuInfo;
import com.app.util.Log2;

import scala.ag;
import scala.ah;
import scala.collection.SeqLike;
import scala.collection.c.an;
import scala.collection.c.o;
import scala.collection.c.p;
import scala.e.f;
import scala.e.i;
import scala.v;
import scala.z;

@TargetApi(17)
public final class AudioConfig implements SynthSettings {
    /**
     * Nine common rates in ascending order; read only while building supportedRates.
     */
    private final o standardRates;
    private final InstrumentSpec instrumentSpec;
    private Context context;
    /**
     * Set exactly once in the constructor: the fitting rule's rate, the native rate for "native",
     * or 11025 when no rule fits.
     */
    final int ruleSampleRate;
    int sampleFormat;
    int streamType;
    private int encoding;
    int channelMask;
    /**
     * Candidate rates that SampleRateChooser tests with HasValidBufferRate when the system gives
     * no usable output rate.
     */
    final o supportedRates;
    /**
     * Used as bytes per frame: byte sizes are divided by it to get frames, and frames are
     * multiplied by it to get bytes. The value 4 matches two 16-bit channels.
     */
    int bufferMultiplier;
    private int cpuCores;
    private boolean isSlow;
    private long cpuMaxFreq;
    private int minBufferSize;
    private int bufferSizeInBytes;
    private boolean chorusOn;

    /**
     * Bits for the lazy values: 0x01 cores, 0x02 max freq, 0x04 isSlow, 0x08 min buffer size, 0x10
     * buffer bytes, 0x20 chorus. A set bit means the field holds its final value.
     */
    private volatile byte initFlags;

    /**
     * The init calls must come first, because streamType is read by getNativeOutputSampleRate
     * further down in this constructor.
     */
    public AudioConfig(final Context context) {
        this.context = context;
        initStreamType();
        initChannelMask();
        initEncoding();
        initSampleFormat();
        initBufferMultiplier();
        this.instrumentSpec = InstrumentDefinitions.instance.getDefinition(this.context).spec;

        // Accepts a rule only when both its minCpus and minFreq are at most the device's values.
        // For example, with 4 cores at 1,500,000, a rule needing 2 cores and 1,000,000 fits, but
        // one needing 8 cores does not. The getters trigger the lazy CPU reads.
        final class RuleFitsCpu extends f implements ag {
            @Override
            public final Object a(final Object o1) {
                final SampleRateRule candidate = (SampleRateRule) o1;
                return candidate.minCpus <= getCpuCores() && candidate.minFreq <= getCpuMaxFreq();
            }
        }
        final v rule = instrumentSpec.sampleRateRules.e(new RuleFitsCpu());

        // When e returns an ah, its field a holds the chosen rule; any other result leaves the
        // fixed 11025.
        if (rule instanceof ah) {
            final SampleRateRule fitting = (SampleRateRule) ((ah) rule).a;
            // The comparison ignores case, so "Native" also selects the device rate. Any other
            // string goes through an for the numeric rate.
            if ("native".equals(fitting.sampleRate.toLowerCase())) {
                this.ruleSampleRate = AudioTrack.getNativeOutputSampleRate(this.streamType);
            } else {
                this.ruleSampleRate = new an(z.a(fitting.sampleRate)).s();
            }
        } else {
            this.ruleSampleRate = 11025;
        }

        this.standardRates = p.b(z.a(new int[] {
                8000, 11025, 12000, 16000,
                22050, 24000, 32000, 44100, 48000 }));

        // The strict comparison keeps a standard rate equal to the rule rate out of both lists, so
        // it appears once. For a rule rate of 22050, the candidates are 22050, 16000, 12000,
        // 11025, 8000, 24000, 32000, 44100, 48000, then native.
        final class AboveRuleRate extends i implements ag {
            @Override
            public final Object a(final Object o1) {
                return b(scala.e.p.e(o1));
            }

            @Override
            public final boolean b(final int rate) {
                return rate > ruleSampleRate;
            }
        }
        final class BelowRuleRate extends i implements ag {
            @Override
            public final Object a(final Object o1) {
                return b(scala.e.p.e(o1));
            }

            @Override
            public final boolean b(final int rate) {
                return rate < ruleSampleRate;
            }
        }

        // Candidate rates in order of preference: the rule rate, the standard rates below it
        // (nearest first), the standard rates above it, and the device's native output rate.
        this.supportedRates = (o) ((SeqLike) ((o) ((o) standardRates.h(new BelowRuleRate())).D()
                .a(Integer.valueOf(ruleSampleRate), p.a.a()))
                .a((scala.collection.z) standardRates.h(new AboveRuleRate()), p.a.a()))
                .b(Integer.valueOf(AudioTrack.getNativeOutputSampleRate(this.streamType)), p.a.a());

        // toString calls the sample-rate, min-buffer and buffer-size getters, so all lazy values
        // except the chorus flag are computed during construction.
        Log2.info(toString());
    }

    @Override
    public final void initStreamType() {
        this.streamType = AudioManager.STREAM_MUSIC;
    }

    @Override
    public final void initChannelMask() {
        this.channelMask = AudioFormat.CHANNEL_OUT_STEREO;
    }

    @Override
    public final void initEncoding() {
        this.encoding = 2;
    }

    @Override
    public final void initSampleFormat() {
        this.sampleFormat = AudioFormat.ENCODING_PCM_16BIT;
    }

    @Override
    public final void initBufferMultiplier() {
        this.bufferMultiplier = 4;
    }

    @Override
    public final int getStreamType() {
        return streamType;
    }

    @Override
    public final int getChannelMask() {
        return channelMask;
    }

    @Override
    public final int getEncoding() {
        return encoding;
    }

    @Override
    public final int getSampleFormat() {
        return sampleFormat;
    }

    @Override
    public final String getCpuModel() {
        return AppInfo.getCpuModel();
    }

    /**
     * Not cached. Each call rereads the system output-rate property and hands a new
     * SampleRateChooser to a on it, so the audio service and AudioTrack may be queried again.
     */
    @Override
    public final int getOutputSampleRate() {
        return scala.e.p.e(AudioUtils.getSystemAudioProperty(context,
                AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE)
                .a(new SampleRateChooser(this)));
    }

    /**
     * Double-checked: the getter reads the volatile flag without locking, and this path rechecks
     * under the lock, so CpuInfo is read only once even if first calls race.
     */
    private int initCpuCores() {
        synchronized (this) {
            if ((initFlags & 0x01) == 0) {
                cpuCores = CpuInfo.getCpuCount();
                initFlags |= 0x01;
            }
        }
        return cpuCores;
    }

    public final int getCpuCores() {
        // Fast path: the lock is skipped once bit 0x01 is set.
        return (initFlags & 0x01) == 0 ? initCpuCores() : cpuCores;
    }

    /**
     * CpuFreqFallback calls getCpuCores while this lock is held. This is fine because Java
     * monitors are reentrant.
     */
    private long initCpuMaxFreq() {
        synchronized (this) {
            if ((initFlags & 0x02) == 0) {
                cpuMaxFreq = scala.e.p.f(CpuFreqReader.readMaxCpuFreq()
                        .a(new CpuFreqFallback(this)));
                initFlags |= 0x02;
            }
        }
        return cpuMaxFreq;
    }

    public final long getCpuMaxFreq() {
        return (initFlags & 0x02) == 0 ? initCpuMaxFreq() : cpuMaxFreq;
    }

    /**
     * True only when the max frequency is below 950,000 and there are fewer than 2 cores. So
     * 800,000 with 1 core is slow, and 800,000 with 2 cores is not. Only toString reads it.
     */
    private boolean initIsSlow() {
        synchronized (this) {
            if ((initFlags & 0x04) == 0) {
                isSlow = getCpuMaxFreq() < 950_000 && getCpuCores() < 2;
                initFlags |= 0x04;
            }
        }
        return isSlow;
    }

    /**
     * Uses the chosen output rate with the fixed mask and format. AudioTrack reports errors as
     * non-positive values, which getFramesPerBuffer replaces with 1024 bytes.
     */
    private int initMinBufferSize() {
        synchronized (this) {
            if ((initFlags & 0x08) == 0) {
                final int size = AudioTrack.getMinBufferSize(getOutputSampleRate(),
                        channelMask,
                        sampleFormat);
                Log2.info("Audio Track min buffer size " + size);
                minBufferSize = size;
                initFlags |= 0x08;
            }
        }
        return minBufferSize;
    }

    @Override
    public final int getMinBufferSize() {
        // Also used by AudioOutputThread as the AudioTrack buffer size.
        return (initFlags & 0x08) == 0 ? initMinBufferSize() : minBufferSize;
    }

    /*
     * Number of frames to send to the device at a time.
     */
    @Override
    public final int getFramesPerBuffer() {
        // Computes frames from the min buffer size in bytes. For example, 7680 bytes / 4 gives
        // 1920 frames, and a non-positive size gives 1024 / 4 = 256 frames.
        final class FramesPerBufferFallback extends scala.e.b implements ag {
            @Override
            public final Object b() {
                return c();
            }

            @Override
            public final int c() {
                Log2.info("Model " + Build.MODEL);
                // One device model, on Jelly Bean or later at 44100 Hz, gets a fixed 384 frames.
                if (Build.MODEL.equals("Galaxy Nexus") &&
                        AndroidVersions.isAtLeastJellyBean() &&
                        getOutputSampleRate() == 44_100) {
                    return 384;
                } else {
                    return (getMinBufferSize() > 0 ? getMinBufferSize() : 1024) / bufferMultiplier;
                }
            }
        }
        final int sysValue = scala.e.p.e(
                AudioUtils.getSystemAudioProperty(
                    context,
                    AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER)
                .a(new FramesPerBufferFallback()));

        // Not cached; the property and preference are reread on every call. Integer division
        // truncates: 256 frames with divisor 2 gives 128, and 257 with divisor 2 also gives 128.
        return sysValue / PreferenceFragment.getAudioTrackBufferDivisor(context);
    }

    /*
     * Size of the audio system buffer in bytes.
     */
    private int initBufferSizeInBytes() {
        synchronized (this) {
            if ((initFlags & 0x10) == 0) {
                bufferSizeInBytes = getFramesPerBuffer() * bufferMultiplier;
                initFlags |= 0x10;
            }
        }
        return bufferSizeInBytes;
    }

    @Override
    public final int getBufferSizeInBytes() {
        return (initFlags & 0x10) == 0 ? initBufferSizeInBytes() : bufferSizeInBytes;
    }

    @Override
    public final boolean useOpenSl() {
        return PreferenceFragment.useOpenSL(context);
    }

    @Override
    public final int getOpenSlRenderMode() {
        return PreferenceFragment.getOpenSLRenderMode(context);
    }

    @Override
    public final int getOpenSlBuffers() {
        return PreferenceFragment.getOpenSLNumBuffers(context);
    }

    @Override
    public final float getGain() {
        // Linear: SmoothSynthEngine.setGain maps it onto the quadratic curve.
        return PreferenceFragment.getGain(context);
    }

    @Override
    public final float getRenderTimeFraction() {
        return PreferenceFragment.getAudioRenderTimeFraction(context);
    }

    /**
     * Fixed at false; no preference is read, so isChorusOn always returns false.
     */
    private boolean initChorusOn() {
        synchronized (this) {
            if ((initFlags & 0x20) == 0) {
                chorusOn = false;
                initFlags |= 0x20;
            }
        }
        return chorusOn;
    }

    @Override
    public final boolean isChorusOn() {
        return (initFlags & 0x20) == 0 ? initChorusOn() : chorusOn;
    }

    /**
     * Returns the reverb-type preference, which the engine sends as controller 80.
     */
    @Override
    public final int getGeneralController() {
        return PreferenceFragment.getReverbType(context);
    }

    @Override
    public final String toString() {
        return "Cpu cores=" + getCpuCores()
                + ", max cpu freq=" + getCpuMaxFreq()
                + ", isSlow=" + ((initFlags & 0x04) == 0 ? initIsSlow() : isSlow)
                + "\n"
                + "Sample rate"
                + ": property="
                + AudioUtils.getSystemAudioProperty(context, AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE)
                + ", native="
                + AudioTrack.getNativeOutputSampleRate(streamType)
                + ", rule based="
                + ruleSampleRate
                + ", chosen="
                + getOutputSampleRate()
                + "\n"
                + "Buffer size"
                + ": property="
                + AudioUtils.getSystemAudioProperty(context, AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER)
                + " frames"
                + ", audioTrackMinBufferSize = "
                + getMinBufferSize()
                + " ("
                + getMinBufferSize() / bufferMultiplier
                + " frames)"
                + ", divisor = "
                + PreferenceFragment.getAudioTrackBufferDivisor(context)
                + ", chosen = "
                + getBufferSizeInBytes()
                + " ("
                + getFramesPerBuffer()
                + " frames)"
                + ", audioTrackMinBufferSize/chosen = "
                + (float)(getMinBufferSize()) / (float)(getBufferSizeInBytes())
                + "\n"
                + "OpenSLNumBuffers = "
                + PreferenceFragment.getOpenSLNumBuffers(context)
                + "\n"
                + "Gain="
                + getGain()
                + "\n"
                + "Audio render time fraction "
                + PreferenceFragment.getAudioRenderTimeFraction(context);
    }
}

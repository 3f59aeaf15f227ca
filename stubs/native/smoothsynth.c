/*
 * Stand-in for libsmoothsynth, the native SoundFont synth behind
 * com.solroria.synth.engine.smoothsynth.SmoothSynthEngine (its JNI methods only). It is no
 * synthesizer: each init gives a handle; each loaded SF2's preset names are read from its phdr
 * chunk; the notes and controllers it is given are kept and printed one line each on stderr;
 * it renders silence at the sample rate, paced to real time (through nativeReadSamples or its
 * own thread for the OpenSL output); and its recorder writes what it rendered between start and
 * stop as a 16-bit PCM WAV file. A channel is a preset index, as in the real library.
 */
#include <jni.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define CHANNELS 256

typedef struct {
    int rate, channels, frames;
    char (*presets)[21];
    int npresets;
    unsigned char velocity[CHANNELS][128]; /* 0: key not sounding */
    unsigned char pressure[CHANNELS][128];
    unsigned char control[CHANNELS][128];
    int channelPressure[CHANNELS], bend[CHANNELS];
    float gain, renderTimeFraction;
    int chorus;
    pthread_mutex_t lock;
    struct timespec start;
    long long rendered; /* frames since start */
    FILE *wav;
    long wavBytes;
    pthread_t openSl;
    volatile int openSlRunning;
} Synth;

#define S(h) ((Synth *) (intptr_t) (h))
#define M(name) Java_com_solroria_synth_engine_smoothsynth_SmoothSynthEngine_##name

static int valid(int ch, int key) {
    return ch >= 0 && ch < CHANNELS && key >= 0 && key < 128;
}

static const char *presetName(Synth *s, int ch) {
    return ch >= 0 && ch < s->npresets ? s->presets[ch] : "?";
}

/* Renders len bytes of silence into buf, records them, and sleeps until they would have played. */
static void render(Synth *s, void *buf, long len) {
    struct timespec until;
    long long ns;
    memset(buf, 0, len);
    pthread_mutex_lock(&s->lock);
    if (s->rendered == 0) clock_gettime(CLOCK_MONOTONIC, &s->start);
    if (s->wav) s->wavBytes += fwrite(buf, 1, len, s->wav);
    s->rendered += len / (2 * s->channels);
    ns = s->rendered * 1000000000LL / s->rate;
    until.tv_sec = s->start.tv_sec + ns / 1000000000LL + (s->start.tv_nsec + ns % 1000000000LL) / 1000000000LL;
    until.tv_nsec = (s->start.tv_nsec + ns % 1000000000LL) % 1000000000LL;
    pthread_mutex_unlock(&s->lock);
    clock_nanosleep(CLOCK_MONOTONIC, TIMER_ABSTIME, &until, NULL);
}

static void put32(FILE *f, long v) {
    unsigned char b[4] = {v & 255, (v >> 8) & 255, (v >> 16) & 255, (v >> 24) & 255};
    fwrite(b, 1, 4, f);
}

static void put16(FILE *f, int v) {
    unsigned char b[2] = {v & 255, (v >> 8) & 255};
    fwrite(b, 1, 2, f);
}

static void wavHeader(Synth *s) {
    rewind(s->wav);
    fwrite("RIFF", 1, 4, s->wav); put32(s->wav, 36 + s->wavBytes);
    fwrite("WAVEfmt ", 1, 8, s->wav); put32(s->wav, 16); put16(s->wav, 1); put16(s->wav, s->channels);
    put32(s->wav, s->rate); put32(s->wav, s->rate * s->channels * 2); put16(s->wav, s->channels * 2); put16(s->wav, 16);
    fwrite("data", 1, 4, s->wav); put32(s->wav, s->wavBytes);
}

static void recorderStop(Synth *s) {
    pthread_mutex_lock(&s->lock);
    if (s->wav) {
        wavHeader(s);
        fclose(s->wav);
        s->wav = NULL;
        fprintf(stderr, "smoothsynth: recorder stop, %ld bytes\n", s->wavBytes);
    }
    pthread_mutex_unlock(&s->lock);
}

static void *openSlLoop(void *arg) {
    Synth *s = arg;
    long len = (long) s->frames * s->channels * 2;
    void *buf = malloc(len);
    while (s->openSlRunning) render(s, buf, len);
    free(buf);
    return NULL;
}

static long get32(const unsigned char *p) {
    return p[0] | p[1] << 8 | p[2] << 16 | (long) p[3] << 24;
}

/* Adds the preset names of the phdr chunk inside the chunks from p to end; 1 if found. */
static int readPhdr(Synth *s, const unsigned char *p, const unsigned char *end) {
    while (p + 8 <= end) {
        long size = get32(p + 4);
        if (size < 0 || p + 8 + size > end) return 0;
        if (!memcmp(p, "LIST", 4) && size >= 4 && readPhdr(s, p + 12, p + 8 + size)) return 1;
        if (!memcmp(p, "phdr", 4)) {
            int n = size / 38 - 1, i; /* the last header is the terminal EOP */
            if (n > 0) s->presets = realloc(s->presets, sizeof(*s->presets) * (s->npresets + n));
            for (i = 0; i < n; i++) {
                memcpy(s->presets[s->npresets], p + 8 + 38 * i, 20);
                s->presets[s->npresets++][20] = 0;
            }
            return 1;
        }
        p += 8 + size + (size & 1);
    }
    return 0;
}

JNIEXPORT jlong JNICALL M(nativeInitSmoothSynth)(JNIEnv *env, jobject self, jint rate, jint channels, jint frames, jstring cpu) {
    Synth *s = calloc(1, sizeof(Synth));
    const char *name = cpu ? (*env)->GetStringUTFChars(env, cpu, NULL) : NULL;
    s->rate = rate > 0 ? rate : 44100;
    s->channels = channels > 0 ? channels : 2;
    s->frames = frames > 0 ? frames : 256;
    pthread_mutex_init(&s->lock, NULL);
    fprintf(stderr, "smoothsynth: init rate=%d channels=%d frames=%d cpu=%s\n", rate, channels, frames, name ? name : "");
    if (name) (*env)->ReleaseStringUTFChars(env, cpu, name);
    return (jlong) (intptr_t) s;
}

JNIEXPORT jint JNICALL M(nativeSystemReset)(JNIEnv *env, jobject self, jlong h) {
    Synth *s = S(h);
    pthread_mutex_lock(&s->lock);
    memset(s->velocity, 0, sizeof(s->velocity));
    memset(s->pressure, 0, sizeof(s->pressure));
    memset(s->control, 0, sizeof(s->control));
    memset(s->channelPressure, 0, sizeof(s->channelPressure));
    memset(s->bend, 0, sizeof(s->bend));
    pthread_mutex_unlock(&s->lock);
    fprintf(stderr, "smoothsynth: system reset\n");
    return 0;
}

JNIEXPORT jint JNICALL M(nativeStopOpenSL)(JNIEnv *env, jobject self, jlong h) {
    Synth *s = S(h);
    if (!s->openSlRunning) return -1;
    s->openSlRunning = 0;
    pthread_join(s->openSl, NULL);
    return 0;
}

JNIEXPORT jint JNICALL M(nativeClose)(JNIEnv *env, jobject self, jlong h) {
    Synth *s = S(h);
    M(nativeStopOpenSL)(env, self, h);
    recorderStop(s);
    fprintf(stderr, "smoothsynth: close\n");
    pthread_mutex_destroy(&s->lock);
    free(s->presets);
    free(s);
    return 0;
}

JNIEXPORT jint JNICALL M(nativeLoadSoundfont)(JNIEnv *env, jobject self, jlong h, jstring path) {
    Synth *s = S(h);
    const char *name = (*env)->GetStringUTFChars(env, path, NULL);
    FILE *f = fopen(name, "rb");
    unsigned char *data = NULL;
    long size = 0;
    int before = s->npresets, ok = 0;
    if (f && !fseek(f, 0, SEEK_END) && (size = ftell(f)) >= 12 && !fseek(f, 0, SEEK_SET)) {
        data = malloc(size);
        ok = fread(data, 1, size, f) == (size_t) size && !memcmp(data, "RIFF", 4) && !memcmp(data + 8, "sfbk", 4)
             && readPhdr(s, data + 12, data + size);
    }
    if (f) fclose(f);
    free(data);
    fprintf(stderr, "smoothsynth: load %s: %s, %d presets\n", name, ok ? "ok" : "not a SoundFont", s->npresets - before);
    (*env)->ReleaseStringUTFChars(env, path, name);
    return ok ? 0 : -1;
}

JNIEXPORT jobjectArray JNICALL M(nativeListPresets)(JNIEnv *env, jobject self, jlong h) {
    Synth *s = S(h);
    jobjectArray names = (*env)->NewObjectArray(env, s->npresets, (*env)->FindClass(env, "java/lang/String"), NULL);
    int i;
    for (i = 0; i < s->npresets; i++) (*env)->SetObjectArrayElement(env, names, i, (*env)->NewStringUTF(env, s->presets[i]));
    return names;
}

JNIEXPORT jboolean JNICALL M(nativeIsRecorderRunning)(JNIEnv *env, jobject self, jlong h) {
    return S(h)->wav != NULL;
}

/* Writes to path; filename, dateTime and extension (the caller's own texts) are only printed. */
JNIEXPORT jint JNICALL M(nativeRecorderStart)(JNIEnv *env, jobject self, jlong h, jstring path, jstring filename,
                                              jstring dateTime, jstring extension, jboolean clearJavaEvents) {
    Synth *s = S(h);
    const char *name = (*env)->GetStringUTFChars(env, path, NULL);
    recorderStop(s);
    pthread_mutex_lock(&s->lock);
    s->wav = fopen(name, "wb");
    s->wavBytes = 0;
    if (s->wav) wavHeader(s);
    pthread_mutex_unlock(&s->lock);
    fprintf(stderr, "smoothsynth: recorder start %s%s\n", name, s->wav ? "" : ": cannot write");
    (*env)->ReleaseStringUTFChars(env, path, name);
    return s->wav ? 0 : -1;
}

JNIEXPORT void JNICALL M(nativeRecorderStop)(JNIEnv *env, jobject self, jlong h) {
    recorderStop(S(h));
}

JNIEXPORT jint JNICALL M(nativeReadSamples)(JNIEnv *env, jobject self, jlong h, jbyteArray buffer) {
    jbyte *buf = (*env)->GetByteArrayElements(env, buffer, NULL);
    render(S(h), buf, (*env)->GetArrayLength(env, buffer));
    (*env)->ReleaseByteArrayElements(env, buffer, buf, 0);
    return 0;
}

JNIEXPORT void JNICALL M(nativeSetGain)(JNIEnv *env, jobject self, jlong h, jfloat gain) {
    S(h)->gain = gain;
    fprintf(stderr, "smoothsynth: gain %g\n", gain);
}

JNIEXPORT void JNICALL M(nativeSetAudioRenderTimeFraction)(JNIEnv *env, jobject self, jlong h, jfloat fraction) {
    S(h)->renderTimeFraction = fraction;
    fprintf(stderr, "smoothsynth: render time fraction %g\n", fraction);
}

JNIEXPORT void JNICALL M(nativeSetChorusOn)(JNIEnv *env, jobject self, jlong h, jboolean on) {
    S(h)->chorus = on;
    fprintf(stderr, "smoothsynth: chorus %s\n", on ? "on" : "off");
}

/* The returned handle is the synth's own; its thread renders in place of the audio device. */
JNIEXPORT jlong JNICALL M(nativeStartOpenSL)(JNIEnv *env, jobject self, jlong h, jint renderMode, jint rate,
                                             jint frames, jint numBuffers) {
    Synth *s = S(h);
    if (frames > 0) s->frames = frames;
    s->openSlRunning = 1;
    if (pthread_create(&s->openSl, NULL, openSlLoop, s)) {
        s->openSlRunning = 0;
        return 0;
    }
    fprintf(stderr, "smoothsynth: output started, %d frames per buffer\n", s->frames);
    return h;
}

JNIEXPORT jint JNICALL M(nativeNoteOn)(JNIEnv *env, jobject self, jlong h, jint ch, jint key, jint vel) {
    Synth *s = S(h);
    if (!valid(ch, key)) return -1;
    s->velocity[ch][key] = vel & 127;
    fprintf(stderr, "smoothsynth: note on ch=%d (%s) key=%d vel=%d\n", ch, presetName(s, ch), key, vel);
    return 0;
}

/* -1 when the key was not sounding on that channel. */
JNIEXPORT jint JNICALL M(nativeNoteOff)(JNIEnv *env, jobject self, jlong h, jint ch, jint key) {
    Synth *s = S(h);
    int sounding;
    if (!valid(ch, key)) return -1;
    sounding = s->velocity[ch][key] != 0;
    s->velocity[ch][key] = 0;
    fprintf(stderr, "smoothsynth: note off ch=%d (%s) key=%d\n", ch, presetName(s, ch), key);
    return sounding ? 0 : -1;
}

JNIEXPORT jint JNICALL M(nativePitchBend)(JNIEnv *env, jobject self, jlong h, jint ch, jint value) {
    Synth *s = S(h);
    if (!valid(ch, 0)) return -1;
    s->bend[ch] = value;
    fprintf(stderr, "smoothsynth: pitch bend ch=%d (%s) value=%d\n", ch, presetName(s, ch), value);
    return 0;
}

JNIEXPORT jint JNICALL M(nativeKeypressure)(JNIEnv *env, jobject self, jlong h, jint ch, jint key, jint value) {
    Synth *s = S(h);
    if (!valid(ch, key)) return -1;
    s->pressure[ch][key] = value & 127;
    fprintf(stderr, "smoothsynth: key pressure ch=%d (%s) key=%d value=%d\n", ch, presetName(s, ch), key, value);
    return 0;
}

JNIEXPORT jint JNICALL M(nativeChannelPressure)(JNIEnv *env, jobject self, jlong h, jint ch, jint value) {
    Synth *s = S(h);
    if (!valid(ch, 0)) return -1;
    s->channelPressure[ch] = value;
    fprintf(stderr, "smoothsynth: channel pressure ch=%d (%s) value=%d\n", ch, presetName(s, ch), value);
    return 0;
}

JNIEXPORT jint JNICALL M(nativeControlChange)(JNIEnv *env, jobject self, jlong h, jint ch, jint cc, jint value) {
    Synth *s = S(h);
    if (!valid(ch, cc)) return -1;
    s->control[ch][cc] = value & 127;
    fprintf(stderr, "smoothsynth: control change ch=%d (%s) cc=%d value=%d\n", ch, presetName(s, ch), cc, value);
    return 0;
}

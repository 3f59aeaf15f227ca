/*
 * Holds the intent action and extra key strings for synth-state and pressed-key broadcasts,
 * reached through the single instance that the static initializer creates when the class loads.
 */
package com.solroria.synth;

public final class SynthBroadcasts {
    public static SynthBroadcasts instance = null;

    public final String stateChangedAction = "com.solroria.synth.STATE_CHANGED";
    /**
     * The four extras of a pressed-keys broadcast carry the channel, key, state and velocity
     * values.
     */
    public final String pressedKeysAction = "com.solroria.synth.PRESSED_KEYS_CHANGED",
                        pressedKeysChannelExtra = "com.solroria.synth.PRESSED_KEYS_CHANGED_CHANNEL_EXTRA",
                        pressedKeysKeyExtra = "com.solroria.synth.PRESSED_KEYS_CHANGED_KEY_EXTRA",
                        pressedKeysStateExtra = "com.solroria.synth.PRESSED_KEYS_CHANGED_STATE_EXTRA",
                        pressedKeysVelocityExtra = "com.solroria.synth.PRESSED_KEYS_CHANGED_VELOCITY_EXTRA";

    static { new SynthBroadcasts(); }
    private SynthBroadcasts() { instance = this; }
}

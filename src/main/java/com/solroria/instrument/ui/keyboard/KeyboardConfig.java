/*
 * Keeps one shared KeyboardConfig, made by the static initializer and reached through instance,
 * holding the layout mode constants, two flags that Keyboard's velocity handling updates, and the
 * view ids that Keyboard picks by index.
 */
package com.solroria.instrument.ui.keyboard;

public final class KeyboardConfig {
    public final int MODE_NONE;
    /**
     * Layout mode used by Keyboard's shorter constructor; getXScale and onMeasure accept only this
     * and MODE_SCALED.
     */
    final int MODE_FIXED;
    public final int MODE_SCALED;
    public final int MODE_DYNAMIC;
    /**
     * Set once any key reports a velocity above 5; from then on low velocities are passed through
     * unchanged.
     */
    boolean lowPressureDetected;
    /**
     * Keeps the low-velocity warning to a single log across all keyboards.
     */
    boolean warningShown;
    public static KeyboardConfig instance = null;
    /**
     * Seventeen ids, for keyboard indices 0 through 16.
     */
    final int[] keyboardIds;

    private KeyboardConfig() {
        instance = this;
        lowPressureDetected = false;
        warningShown = false;
        MODE_DYNAMIC = 1;
        MODE_NONE = -1;
        MODE_FIXED = 0;
        MODE_SCALED = 2;
        keyboardIds = new int[] {
                com.solroria.opus1.res.ResourceIds.id.com_solroria_instrument_ui_keyboard_keyboard0
                , com.solroria.opus1.res.ResourceIds.id.com_solroria_instrument_ui_keyboard_keyboard1
                , com.solroria.opus1.res.ResourceIds.id.com_solroria_instrument_ui_keyboard_keyboard2
                , com.solroria.opus1.res.ResourceIds.id.com_solroria_instrument_ui_keyboard_keyboard3
                , com.solroria.opus1.res.ResourceIds.id.com_solroria_instrument_ui_keyboard_keyboard4
                , com.solroria.opus1.res.ResourceIds.id.com_solroria_instrument_ui_keyboard_keyboard5
                , com.solroria.opus1.res.ResourceIds.id.com_solroria_instrument_ui_keyboard_keyboard6
                , com.solroria.opus1.res.ResourceIds.id.com_solroria_instrument_ui_keyboard_keyboard7
                , com.solroria.opus1.res.ResourceIds.id.com_solroria_instrument_ui_keyboard_keyboard8
                , com.solroria.opus1.res.ResourceIds.id.com_solroria_instrument_ui_keyboard_keyboard9
                , com.solroria.opus1.res.ResourceIds.id.com_solroria_instrument_ui_keyboard_keyboard10
                , com.solroria.opus1.res.ResourceIds.id.com_solroria_instrument_ui_keyboard_keyboard11
                , com.solroria.opus1.res.ResourceIds.id.com_solroria_instrument_ui_keyboard_keyboard12
                , com.solroria.opus1.res.ResourceIds.id.com_solroria_instrument_ui_keyboard_keyboard13
                , com.solroria.opus1.res.ResourceIds.id.com_solroria_instrument_ui_keyboard_keyboard14
                , com.solroria.opus1.res.ResourceIds.id.com_solroria_instrument_ui_keyboard_keyboard15
                , com.solroria.opus1.res.ResourceIds.id.com_solroria_instrument_ui_keyboard_keyboard16};
    }

    static {
        // Runs after the earlier instance = null initializer, so the constructor's assignment to
        // instance is the one that stays.
        new KeyboardConfig();
    }
}

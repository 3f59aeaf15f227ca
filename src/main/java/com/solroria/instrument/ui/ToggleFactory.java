/*
 * Builds one ProToggleButton per switchable StopConfig for ManualRegistrationLayout, styled with
 * the layout's toggle resource, square-button flag and font. Each button gets a new
 * ToggleCheckListener holding this factory, which sends the stop name and checked value to the
 * layout's synth when one is bound.
 */
package com.solroria.instrument.ui;

import android.widget.CompoundButton;

import com.solroria.instrument.config.StopConfig;
import com.solroria.instrument.ui.buttons.ProToggleButton;
import com.solroria.util.ui.ViewListeners;

import scala.ag;
import scala.e.f;

public final class ToggleFactory extends f implements ag {
    final ManualRegistrationLayout layout;

    public ToggleFactory(ManualRegistrationLayout layout) {
        if (layout == null) throw new NullPointerException();
        this.layout = layout;
    }

    @Override
    public Object a(Object stop) {
        CompoundButton.OnCheckedChangeListener listener =
            ViewListeners.instance.checkedChangeListener(new ToggleCheckListener(this));

        return new ProToggleButton(
            layout.context,
            (StopConfig)stop,
            layout.settings.getRegistrationToggleButtonResource(),
            layout.settings.squareButtons,
            layout.settings.gothicFontXLarge,
            listener
        );
    }
}

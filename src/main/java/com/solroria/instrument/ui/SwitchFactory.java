/*
 * Builds one InstrumentToggleButton per coupler for ManualRegistrationLayout, styled with the
 * layout's toggle resource, square-button flag and font. Each button gets a new
 * SwitchCheckListener holding this factory, which sends the coupler name and checked value to the
 * layout's synth when one is bound.
 */
package com.solroria.instrument.ui;

import android.widget.CompoundButton;

import com.solroria.instrument.config.Coupler;
import com.solroria.instrument.ui.buttons.InstrumentToggleButton;
import com.solroria.util.ui.ViewListeners;

import scala.ag;
import scala.e.f;

public final class SwitchFactory extends f implements ag {
    final ManualRegistrationLayout layout;

    public SwitchFactory(ManualRegistrationLayout layout) {
        if (layout == null) throw new NullPointerException();
        this.layout = layout;
    }

    @Override
    public Object a(Object coupler) {
        CompoundButton.OnCheckedChangeListener listener =
            ViewListeners.instance.checkedChangeListener(new SwitchCheckListener(this));

        return new InstrumentToggleButton(
            layout.context,
            (Coupler)coupler,
            layout.settings.getRegistrationToggleButtonResource(),
            layout.settings.squareButtons,
            layout.settings.gothicFontXLarge,
            listener
        );
    }
}

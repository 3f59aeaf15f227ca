/*
 * Click action for a combination button made by ButtonFactory. It asks the synth of the factory's
 * layout to select the combination named on the clicked InstrumentButton. The synth is read at
 * click time, so a layout that gets its synth after the listener was made still works. A null
 * factory is refused.
 */
package com.solroria.instrument.ui;

import com.solroria.instrument.ui.buttons.InstrumentButton;

import scala.ag;
import scala.e.f;
import scala.e.o;

public final class ManualCombinationClickListener extends f implements ag {
    private final ButtonFactory factory;

    public ManualCombinationClickListener(ButtonFactory factory) {
        if (factory == null) throw new NullPointerException();
        this.factory = factory;
    }

    @Override
    public Object a(Object view) {
        // Clicks before a synth is bound are ignored. The combination is played by the button's
        // combination name.
        if (factory.layout.synth != null) {
            factory.layout.synth.selectCombination(((InstrumentButton)view).combination.name);
        }
        return o.a;
    }
}

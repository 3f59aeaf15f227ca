/*
 * Wires each ManualView that is not marked hide into InstrumentPanel while the panel is being
 * built. For each such view it makes an ArrowKeyBar whose scroll, swipe, position and toggle
 * callbacks lead back to the panel. It then records the view and its bar in keyBars, puts the bar
 * in contentContainer, and adds the view to the panel with weight 1.
 */
package com.solroria.instrument.ui;

import android.widget.LinearLayout;

import com.solroria.instrument.ui.keyboardpanel.ArrowKeyBar;
import com.solroria.instrument.ui.manual.ManualView;
import com.solroria.opus1.MidiApplication;
import com.solroria.opus1.preferences.PreferenceFragment;

import scala.ag;
import scala.e.f;
import scala.e.o;
import scala.y;
import scala.z;

/**
 * Skips manuals marked hide. They get no key bar, no keyBars entry, and are never added to the
 * panel.
 */
public final class InstrumentAttacher extends f implements ag {
    @Override
    public final Object a(Object v1) {
        ManualView instrument = (ManualView) v1;
        if (!instrument.instrument.hide) {
            ArrowKeyBar bar = new ArrowKeyBar(panel.context, instrument.instrument, new PositionSetter(instrument), new SwipeMapper(this), new PositionMapper(this), new ToggleMapper(this));
            panel.keyBars.c(y.c.a(z.b(instrument), bar));
            panel.contentContainer.addView(bar);
            instrument.keyboard.pendingUpdates.e(bar);
            panel.addView(instrument, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
            // Only a licensed app starts a manual hidden, and only when that manual is not flagged
            // showAtFirstStart and manuals have never been created before. InstrumentPanel sets
            // that flag right after the attachers run, so later panels leave these views expanded.
            if (((MidiApplication) panel.context.getApplicationContext()).isLicensed() && !instrument.instrument.showAtFirstStart) {
                boolean gone = !PreferenceFragment.isManualsCreatedAtLeastOnce(panel.context);
                if (gone) {
                    instrument.setVisible(false);
                }
            }
        }
        return o.a;
    }

    public InstrumentAttacher(InstrumentPanel panel) {
        if (panel == null) {
            throw new NullPointerException();
        }
        this.panel = panel;
    }

    final InstrumentPanel panel;
}

/*
 * Solo step used by ToggleAction. A ManualView stays expanded when it equals the target by
 * ManualView.equals, or when it is not hideable; any other view is collapsed.
 */
package com.solroria.instrument.ui;

import com.solroria.instrument.ui.manual.ManualView;

import scala.ag;
import scala.e.f;
import scala.e.o;

public final class VisibilityUpdater extends f implements ag {
    @Override
    public final Object a(Object v1) {
        ManualView inst = (ManualView) v1;
        boolean isTarget = !inst.instrument.hideable || inst.equals(target);
        inst.setVisible(isTarget);
        return o.a;
    }

    public VisibilityUpdater(ManualView target) {
        this.target = target;
    }

    private final ManualView target;
}

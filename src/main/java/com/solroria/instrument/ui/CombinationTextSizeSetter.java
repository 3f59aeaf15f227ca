/*
 * Action that RegistrationPanel.setTextSize runs over the combination buttons, so every one of
 * them takes the size computed in onLayout. Any element that is not an InstrumentButton makes the
 * cast throw.
 */
package com.solroria.instrument.ui;

import com.solroria.instrument.ui.buttons.InstrumentButton;

import scala.ag;
import scala.e.o;

/**
 * Applies one text size to a combination button; the object must be an InstrumentButton.
 */
public final class CombinationTextSizeSetter extends scala.e.f implements ag {
    private final float size;

    @Override
    public final Object a(Object object) {
        ((InstrumentButton) object).setTextSize(this.size);
        return o.a;
    }

    public CombinationTextSizeSetter(float size) {
        this.size = size;
    }
}

/*
 * Calls setTextSize with the same size, fixed at construction, on every ManualRegistrationLayout
 * it is applied to.
 */
package com.solroria.instrument.ui;

import scala.ag;
import scala.e.o;

public final class TextSizeSetter extends scala.e.f implements ag {
    private final float size;

    @Override
    public final Object a(Object object) {
        ((ManualRegistrationLayout) object).setTextSize(this.size);
        return o.a;
    }

    public TextSizeSetter(float size) {
        this.size = size;
    }
}

/*
 * Boxes the negated alwaysOn of a StopConfig as the result; a null argument throws
 * NullPointerException on the field read.
 */
package com.solroria.instrument.ui;

import com.solroria.instrument.config.StopConfig;

import scala.ag;
import scala.e.f;

public final class SwitchableStopFilter extends f implements ag {
    @Override
    public Object a(Object i) {
        // True only for stops not marked alwaysOn.
        return !((StopConfig)i).alwaysOn;
    }
}

/*
 * Casts the argument to StopConfig and returns the negated alwaysOn as a boxed Boolean, so an
 * alwaysOn stop yields false; null or another type throws.
 */
package com.solroria.instrument.ui.manual;

import com.solroria.instrument.config.StopConfig;

import scala.ag;
import scala.e.f;

/**
 * Keeps stops whose alwaysOn is false, the same rule as ActiveStopFilter.
 */
public final class VisibleStopFilter extends f implements ag
{
    @Override
    public final Object a(Object value) {
        StopConfig stopConfig = (StopConfig) value;
        boolean alwaysOn = stopConfig.alwaysOn;
        return Boolean.valueOf(!alwaysOn);
    }
}

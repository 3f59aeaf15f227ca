/*
 * Casts its argument to StopConfig and returns the negated alwaysOn as a boxed Boolean; the cast
 * throws for any other type, and null throws on the field read.
 */
package com.solroria.instrument.ui.manual;

import com.solroria.instrument.config.StopConfig;

import scala.ag;
import scala.e.f;

/**
 * Filter predicate: keeps stops where alwaysOn is false
 */
public final class ActiveStopFilter extends f implements ag
{
    @Override
    public final Object a(Object value) {
        StopConfig config = (StopConfig) value;
        // True keeps the stop, so alwaysOn stops are never shown as toggles.
        return Boolean.valueOf(!config.alwaysOn);
    }
}

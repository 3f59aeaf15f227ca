package com.solroria.instrument.config;

import java.lang.reflect.Field;

import scala.ag;

/**
 * Filter fields that are prefixed by the instrument definition identifier.
 */
public final class PrefixedFieldFilter extends scala.e.f implements ag {

    @Override
    public final Object a(final Object item) {
        // Uses the same prefix as asset files, so both sources follow one naming rule.
        return ((Field) item).getName().startsWith(InstrumentDefinitions.instance.definitionPrefix);
    }
}

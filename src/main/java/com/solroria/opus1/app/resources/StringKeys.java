/*
 * Reflection finds this string id only while the field stays a static int named with the
 * instrument_definition prefix.
 */
package com.solroria.opus1.app.resources;

import com.solroria.opus1.R;

/**
 * Read by reflection: each static int field named instrument_definition* is the string id of one
 * instrument definition (InstrumentDefinitions).
 */
public final class StringKeys {
    public static final int instrument_definition = R.string.instrument_definition;
}

/*
 * Reflection finds this raw id only while the field stays a static int whose name starts with
 * instrument_definition.
 */
package com.solroria.opus1.app.resources;

import com.solroria.opus1.R;

/**
 * Read by reflection: each static int field named instrument_definition* is the raw resource id of one
 * instrument definition (InstrumentDefinitions).
 */
public final class RawResources {
    public static final int instrument_definition = R.raw.instrument_definition;
}

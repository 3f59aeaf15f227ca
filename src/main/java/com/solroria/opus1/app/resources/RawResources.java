package com.solroria.opus1.app.resources;

/**
 * Read by reflection: each static int field named instrument_definition* is the raw resource id of one
 * instrument definition (InstrumentDefinitions).
 */
public final class RawResources {
}

package com.solroria.instrument.config;

import android.content.Context;

import java.lang.reflect.Field;

import scala.ag;

/**
 * Return instrument definitions from resource fields that have been found.
 */
public final class FieldToDefinition extends scala.e.f implements ag {
    private final Context context;

    public FieldToDefinition(final Context context) {
        this.context = context;
    }


    /**
     * Get the definition for a resource field, with its id looked up in the StringKeys by the field name.
     */
    @Override
    public final Object a(Object item) {
        try {
            Field field = (Field) item;
            // Each definition field in RawResources needs a StringKeys field with the identical
            // name.
            final int id = InstrumentDefinitions.getResourceId(field.getName());
            // The field must be a static int. Otherwise getInt(null) throws.
            int resourceId = field.getInt(null);
            // Raw definitions carry a null name and the field's resource id.
            return new SpecLoader(context, id, null, resourceId);
        } catch (Throwable t) {
            // Checked exceptions reach loadDefinitions unwrapped.
            throw rethrow(t);
        }
    }


    /** Throws the given throwable without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so nothing checks the throwable's type here.
        throw (T) thrown;
    }
}

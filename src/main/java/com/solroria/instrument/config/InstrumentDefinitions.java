package com.solroria.instrument.config;

import android.content.Context;
import android.widget.Toast;

import com.solroria.opus1.app.resources.RawResources;
import com.solroria.opus1.app.resources.StringKeys;
import com.app.util.Log2;

import java.io.IOException;
import java.lang.reflect.Field;

import scala.ag;
import scala.collection.ay;
import scala.z;

/**
 * Keeps track of all instrument definitions bundled with the app.
 */
public final class InstrumentDefinitions {
    /** Prefix to recognize instrument definition resources and asset files. */
    final String definitionPrefix = "instrument_definition";
    /**
     * Null until a load succeeds. It is only read and written inside synchronized loadDefinitions,
     * so a failed load is retried on the next call.
     */
    private ay cachedDefinitions = null;


    /**
     * Get the instrument definition from the loaded definitions.
     * 
     * @param context The context used to load the definitions.
     * @return The instrument definition.
     */
    public final SpecLoader getDefinition(Context context) {
        // If loading failed, loadDefinitions returns null and this call throws
        // NullPointerException.
        return (SpecLoader) loadDefinitions(context).u();
    }


   /**
     * Find all instrument definitions once and cache them. Definitions without a spec are dropped.
     * If loading fails, the error is logged and shown as a toast.
     */
    final synchronized ay loadDefinitions(Context context) {
        if (cachedDefinitions == null) { 
            try {
                // Combines the raw-resource and asset definitions, then keeps only those whose
                // spec is non-null.
                cachedDefinitions = z.a((Object[]) z.b((Object[]) loadRawDefinitions(context).a(
                        loadAssetDefinitions(context), scala.a_2.a(scala.d.f.a.a(SpecLoader.class))))
                        .h(new NonNullDefinitionFilter()));
            } catch (Exception e) {
                // The error is not rethrown. The cache stays null, so each later call retries and
                // shows the toast again.
                Log2.error(e);
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
        return cachedDefinitions;
    }


    /**
     * Load all definitions that are stored as fields of {@link RawResources}.
     * 
     * @return A collection containing definitions that have been found.
     */
    private scala.collection.d.k loadRawDefinitions(final Context context) {
        // Field order follows getDeclaredFields, which Java does not guarantee.
        return z.b((Object[]) (SpecLoader[]) z.b((Object[]) z.b((Object[]) RawResources.class.getDeclaredFields())
            .h(new PrefixedFieldFilter())).b(new FieldToDefinition(context), scala.a_2.a(scala.d.f.a.a(SpecLoader.class))));
    }


    /**
     * Load definitions that have been provided in the assets folder, in sorted file name order.
     * 
     * @return A collection containing definitions with definition data.
     */
    private scala.collection.d.k loadAssetDefinitions(final Context context) throws IOException {
        // list("") names the files at the root of the assets folder. An IOException propagates to
        // the catch in loadDefinitions.
        return z.b((Object[]) (SpecLoader[]) z.b((Object[]) z.b((Object[]) z.b((Object[]) context.getAssets().list(""))
            .a(scala.c.l.c.a))
            .h(new DefinitionPrefixFilter())).b(new DefinitionLoader(context), scala.a_2.a(scala.d.f.a.a(SpecLoader.class))));
    }


    /**
     * Retrieve the id of a given resource by its name.
     * 
     * @param name The name of the {@link StringKeys} field to search for.
     * @return The value of the field.
     */
    public static int getResourceId(final String name) {
        try {
            // Takes the field whose name matches exactly. getInt(null) works only on a static int
            // field.
            return ((Field) z.b((Object[]) StringKeys.class.getDeclaredFields()).e(new FieldNameMatcher(name)).e())
                    .getInt(null);
        } catch (Throwable t) {
            // Checked reflection exceptions escape through rethrow without being wrapped.
            throw rethrow(t);
        }
    }


    /**
     * Matches fields whose name equals the given name.
     */
    private static final class FieldNameMatcher extends scala.e.f implements ag {
        private final String name;

        public FieldNameMatcher(final String name) {
            this.name = name;
        }

        @Override
        public final Object a(Object item) {
            String fieldName = ((Field) item).getName();
            String expected = name;
            // Exact, case-sensitive comparison of the field name.
            return fieldName == null ? expected == null : fieldName.equals(expected);
        }
    }


    /** Throws the given throwable without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so checked
        // throwables pass through unwrapped.
        throw (T) thrown;
    }


    /**
     * Singleton class bootstrapping.
     */
    public static InstrumentDefinitions instance = null;

    static {
        // The constructor stores itself in instance. The prefix filters read definitionPrefix
        // through it.
        new InstrumentDefinitions();
    }

    private InstrumentDefinitions() {
        instance = this;
    }
}

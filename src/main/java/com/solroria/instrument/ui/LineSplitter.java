/*
 * Wraps a String argument with z.a, builds an an from it, calls its a with the newline character
 * and passes the resulting Object[] to z.a.b.
 */
package com.solroria.instrument.ui;

import scala.ag;
import scala.collection.c.an;
import scala.z;

public final class LineSplitter extends scala.e.f implements ag {
    @Override
    public final Object a(Object object) {
        String text = (String) object;
        z stringModule = z.a;
        // Both locals hold the same z.a instance.
        z arrayModule = z.a;
        String wrapped = stringModule.a(text);
        return arrayModule.b((Object[]) new an(wrapped).a('\n'));
    }

    public LineSplitter() {
    }
}

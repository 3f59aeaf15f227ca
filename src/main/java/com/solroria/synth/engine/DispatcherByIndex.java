/*
 * Turns an an into an al of its a and c fields; b is not copied, so the result holds only those
 * two references.
 */
package com.solroria.synth.engine;

import scala.ag;
import scala.al;
import scala.an;
import scala.runtime.AbstractFunction1;

/**
 * Keeps index and dispatcher, dropping the stop list, for lookup by instrument index.
 */
public final class DispatcherByIndex extends AbstractFunction1 implements ag {
    public DispatcherByIndex() {
    }

    @Override
    public final Object apply(Object obj) {
        return new al(((an) obj).a, ((an) obj).c);
    }
}

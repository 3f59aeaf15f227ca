/*
 * Runs one ExtractController step: a() extracts the assets and finishes extraction when that
 * succeeds, and b() runs a(), then returns o.a.
 */
package com.solroria.extract;

import scala.ag;
import scala.e.o;

public final class ExtractAndFinish extends scala.e.d implements ag {

    private final ExtractController controller;

    public ExtractAndFinish(ExtractController controller) {
        this.controller = controller;
    }

    @Override
    public final void a() {
        // The screen finishes only when every archive was extracted.
        if (controller.extractAssets()) {
            controller.finishExtraction();
        }
    }

    @Override
    public final Object b() {
        a();
        return o.a;
    }

}

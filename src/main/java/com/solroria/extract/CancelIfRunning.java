package com.solroria.extract;

import scala.ag;
import scala.e.o;

public final class CancelIfRunning extends scala.e.d implements ag {

    private final ExtractController controller;

    public CancelIfRunning(ExtractController controller) {
        this.controller = controller;
    }

    @Override
    public final void a() {
        // stop() is only called while an extraction is running.
        if (controller.isRunning()) {
            controller.stop();
        }
    }

    @Override
    public final Object b() {
        a();
        return o.a;
    }

}

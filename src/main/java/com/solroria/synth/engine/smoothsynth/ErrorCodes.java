/*
 * Holds the native success code, 0, that sound font load results are compared against.
 */
package com.solroria.synth.engine.smoothsynth;

public final class ErrorCodes {
    public static ErrorCodes instance = null;
    final int successCode;

    static {
        new ErrorCodes();
    }

    private ErrorCodes() {
        instance = this;
        this.successCode = 0;
    }
}

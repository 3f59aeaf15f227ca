/*
 * Checked exception that carries a numeric engine error code, which toString places before the
 * standard message.
 */
package com.solroria.synth.engine;

public final class EngineException extends Exception {
    public final long errorCode;
    public EngineException(long errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    @Override
    public final String toString() { return errorCode + " " + super.toString(); }
}

package com.solroria.util.ui.dialog;

/**
 * Implemented by objects that can report whether they are currently valid.
 */
public interface Validatable {

    /**
     * @return validation status
     */
    boolean isValid();
}

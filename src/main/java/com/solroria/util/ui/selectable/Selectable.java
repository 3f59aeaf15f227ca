package com.solroria.util.ui.selectable;

/**
 * Источник состояния выделения для {@link com.solroria.util.ui.selectable.SelectableAdapter}.
 */
public interface Selectable {
    /** Указывает, отмечены ли элементы списка. */
    boolean isSelected();
}

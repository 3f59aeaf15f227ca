/*
 * Wraps another RecyclerView adapter and passes view creation, item count, ids and view types
 * straight through to it. After the delegate binds each row, it marks the row activated and sets
 * its background from one shared Selectable state. That state applies to every row alike; the
 * position plays no part in it.
 */
package com.solroria.util.ui.selectable;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.app.util.ResourceUtils;

/**
 * Класс адаптера-обёртки, фон ячеек которого рисуется в зависимости от состояния выделения,
 * получаемого из {@link com.solroria.util.ui.selectable.Selectable}.
 */
public class SelectableAdapter extends RecyclerView.Adapter {

    /** Адаптер, который будет используется в качестве делегата для методов адаптера. */
    protected RecyclerView.Adapter delegate;

    /** Объект класса, реализующий {@link com.solroria.util.ui.selectable.Selectable}. */
    private Selectable selection;

    public SelectableAdapter(RecyclerView.Adapter delegate, Selectable selection) {
        this.delegate = delegate;
        this.selection = selection;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegate.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegate.onBindViewHolder(holder, position);
        // The same activated state goes to every row.
        holder.itemView.setActivated(isSelected());

        final View itemView = holder.itemView;
        // Смена фона сбрасывает отступы, поэтому они сохраняются и восстанавливаются
        final int[] paddings = {
                ViewCompat.getPaddingStart(itemView),
                itemView.getPaddingTop(),
                ViewCompat.getPaddingEnd(itemView),
                itemView.getPaddingBottom()
        };

        // The theme attribute is resolved again on every bind, from the row's own context.
        itemView.setBackgroundResource(isSelected() ?
                ResourceUtils.resolveThemeAttribute(itemView.getContext(), android.R.attr.activatedBackgroundIndicator) :
                ResourceUtils.resolveThemeAttribute(itemView.getContext(), android.R.attr.selectableItemBackground)
        );

        // Restored as start and end padding, so right-to-left layouts keep their sides.
        ViewCompat.setPaddingRelative(itemView, paddings[0], paddings[1], paddings[2], paddings[3]);
    }

    @Override
    public int getItemCount() {
        return delegate.getItemCount();
    }

    @Override
    public long getItemId(int position) {
        return delegate.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return delegate.getItemViewType(position);
    }

    /** Возвращает состояние выделения из {@link com.solroria.util.ui.selectable.Selectable}. */
    public final boolean isSelected() {
        // Asks the Selectable on every call; nothing is cached here.
        return selection.isSelected();
    }
}

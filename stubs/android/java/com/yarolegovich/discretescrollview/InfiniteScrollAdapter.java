/*
 * Stand-in for com.yarolegovich:discrete-scrollview (InfiniteScrollAdapter), which the registry
 * does not serve: wraps an adapter so its items repeat without end; realCurrentPosition is the
 * wrapped item shown (the first, until the list is scrolled).
 */
package com.yarolegovich.discretescrollview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    private static final int CENTER = Integer.MAX_VALUE / 2;
    private final RecyclerView.Adapter<T> wrapped;
    private int currentPosition;

    private InfiniteScrollAdapter(RecyclerView.Adapter<T> wrapped) {
        this.wrapped = wrapped;
        int count = wrapped.getItemCount();
        this.currentPosition = count == 0 ? 0 : CENTER - CENTER % count;
    }

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(@NonNull RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    /** The wrapped adapter's position of the item at this (virtual) position. */
    public int getRealPosition(int position) {
        int count = wrapped.getItemCount();
        return count == 0 ? 0 : position % count;
    }

    public int getRealCurrentPosition() { return getRealPosition(currentPosition); }

    public int getRealItemCount() { return wrapped.getItemCount(); }

    /** The position of the item shown now; the picker's scroll listener keeps it. */
    public void setCurrentPosition(int position) { currentPosition = position; }

    @NonNull @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) { return wrapped.onCreateViewHolder(parent, viewType); }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) { wrapped.onBindViewHolder(holder, getRealPosition(position)); }

    @Override
    public int getItemViewType(int position) { return wrapped.getItemViewType(getRealPosition(position)); }

    @Override
    public int getItemCount() { return wrapped.getItemCount() == 0 ? 0 : Integer.MAX_VALUE; }
}

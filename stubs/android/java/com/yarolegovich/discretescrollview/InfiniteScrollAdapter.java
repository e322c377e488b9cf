/*
 * Stand-in for DiscreteScrollView's InfiniteScrollAdapter (com.yarolegovich:discrete-scrollview):
 * wraps an adapter so that its list repeats without end. Positions are virtual; the real position is
 * the virtual one modulo the wrapped adapter's item count.
 */
package com.yarolegovich.discretescrollview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
  private static final int CENTER = Integer.MAX_VALUE / 2;

  private final RecyclerView.Adapter<T> wrapped;

  private InfiniteScrollAdapter(RecyclerView.Adapter<T> wrapped) {
    this.wrapped = wrapped;
  }

  public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(RecyclerView.Adapter<T> adapter) {
    return new InfiniteScrollAdapter<>(adapter);
  }

  /** The wrapped adapter's position of the current (centred) item: the list starts at its first item. */
  public int getRealCurrentPosition() {
    return getRealPosition(CENTER);
  }

  public int getRealPosition(int position) {
    int count = wrapped.getItemCount();
    return count == 0 ? 0 : Math.floorMod(position - CENTER, count);
  }

  @NonNull
  @Override
  public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return wrapped.onCreateViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(@NonNull T holder, int position) {
    wrapped.onBindViewHolder(holder, getRealPosition(position));
  }

  @Override
  public int getItemViewType(int position) {
    return wrapped.getItemViewType(getRealPosition(position));
  }

  @Override
  public int getItemCount() {
    return wrapped.getItemCount() == 0 ? 0 : Integer.MAX_VALUE;
  }
}

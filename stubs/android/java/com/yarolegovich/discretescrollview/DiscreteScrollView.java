/*
 * Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview), which the registry does
 * not serve: a horizontal RecyclerView that snaps one item to the centre and transforms the others.
 * It lays items out in a plain horizontal list and keeps the transformer; it draws nothing of its own.
 */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

public class DiscreteScrollView extends RecyclerView {
  private DiscreteScrollItemTransformer itemTransformer;

  public DiscreteScrollView(Context context) {
    this(context, null);
  }

  public DiscreteScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
  }

  public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
    itemTransformer = transformer;
  }
}

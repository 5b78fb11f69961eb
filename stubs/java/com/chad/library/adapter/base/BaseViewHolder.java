// Stand-in for BaseViewHolder of BaseRecyclerViewAdapterHelper 2.x (not served), written from
// this module's callers: text setting, view lookup and child-click registration.
package com.chad.library.adapter.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
  private BaseQuickAdapter<?, ?> adapter;

  public BaseViewHolder(@NonNull View view) {
    super(view);
  }

  // Set by BaseQuickAdapter when it creates this holder.
  void setAdapter(BaseQuickAdapter<?, ?> adapter) {
    this.adapter = adapter;
  }

  public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
    TextView view = getView(viewId);
    view.setText(value);
    return this;
  }

  public <T extends View> T getView(@IdRes int viewId) {
    return itemView.findViewById(viewId);
  }

  /** A click on that child goes to the adapter's item-child-click listener with this row. */
  public BaseViewHolder addOnClickListener(@IdRes int viewId) {
    View child = getView(viewId);
    if (child != null) {
      child.setOnClickListener(v -> {
        if (adapter != null) {
          adapter.dispatchItemChildClick(v, getBindingAdapterPosition());
        }
      });
    }
    return this;
  }
}

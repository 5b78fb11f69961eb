// Stand-in for BaseQuickAdapter of BaseRecyclerViewAdapterHelper 2.x (not served), written from
// this module's callers: one item layout, convert() per row, item and item-child click listeners.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
  public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter adapter, View view, int position);
  }

  public interface OnItemChildClickListener {
    void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
  }

  private final int mLayoutResId;
  private List<T> mData = new ArrayList<>();
  private OnItemClickListener mOnItemClickListener;
  private OnItemChildClickListener mOnItemChildClickListener;
  protected Context mContext;

  public BaseQuickAdapter(@LayoutRes int layoutResId) {
    mLayoutResId = layoutResId;
  }

  // Parameters are left unannotated: the Kotlin adapters override with nullable types.
  protected abstract void convert(K helper, T item);

  /** Replaces the rows with a copy of data (null means no rows) and redraws. */
  public void setNewData(@Nullable List<T> data) {
    mData = data == null ? new ArrayList<>() : new ArrayList<>(data);
    notifyDataSetChanged();
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    mOnItemClickListener = listener;
  }

  public void setOnItemChildClickListener(OnItemChildClickListener listener) {
    mOnItemChildClickListener = listener;
  }

  // Called by BaseViewHolder when a view registered with addOnClickListener is clicked.
  void dispatchItemChildClick(View view, int position) {
    if (mOnItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
      mOnItemChildClickListener.onItemChildClick(this, view, position);
    }
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    mContext = parent.getContext();
    View itemView = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
    // Every caller uses K = BaseViewHolder, so a plain BaseViewHolder is created and cast.
    BaseViewHolder holder = new BaseViewHolder(itemView);
    holder.setAdapter(this);
    itemView.setOnClickListener(v -> {
      int position = holder.getBindingAdapterPosition();
      if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
        mOnItemClickListener.onItemClick(this, v, position);
      }
    });
    return (K) holder;
  }

  @Override
  public void onBindViewHolder(@NonNull K holder, int position) {
    convert(holder, mData.get(position));
  }

  @Override
  public int getItemCount() {
    return mData.size();
  }
}

/*
 * Base for list adapters that keep their rows in a mutable List and leave view creation and
 * binding to subclasses. onBindViewHolder delegates to BindViewHolder and then attaches the
 * item-click listener. Three callback interfaces carry item clicks, per-view clicks with an op
 * code, and checked changes. Callers fill the list through the add/clear methods and must call
 * notifyDataSetChanged themselves, because none of these methods notify.
 */
package com.garrotix.app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 列表适配器基类。子类实现 onCreateViewHolder 和 BindViewHolder。
 * 条目点击回调 holder.getLayoutPosition()（XRecyclerView 中含刷新头，调用方减 1），
 * 子 View 点击由子类以绑定时的 position 回调 mOnViewClickListener
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> list;

    public BaseRecyclerViewAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = new ArrayList<T>();
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        // The caller's list is stored by reference, so later changes the caller makes to it show
        // up in the adapter. A null list makes getItemCount throw.
        this.list = list;
    }

    public void addData(T bean) {
        list.add(bean);
    }

    public void addDataList(Collection<? extends T> listAdapter) {
        list.addAll(listAdapter);
    }

    public void clear() {
        list.clear();
    }

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0..size-1, for example when a
        // refresh header shifts positions by one.
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        BindViewHolder(holder, position);
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not when the row is bound, so
                    // it follows any layout changes made after binding.
                    mOnItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            });
        }
    }

    protected abstract void BindViewHolder(VH holder, int position);

    /**
     * Item点击回调接口
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position);
    }

    /**
     * View 点击回调接口，op 区分同一条目中的不同操作
     */
    public interface OnViewClickListener {
        void onViewClick(View view, int position, int op);
    }

    /**
     * View 选中状态变化回调接口
     */
    public interface OnViewCheckedChangeListener {
        void onViewCheckedChanged(View view, int position, boolean isChecked);
    }

    private OnItemClickListener<T> mOnItemClickListener;

    /**
     * The listener is attached only in onBindViewHolder, so rows already on screen get it only
     * when they are bound again.
     */
    public void setOnItemClickListener(OnItemClickListener<T> mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    // 未设置时点击不做处理
    protected OnViewClickListener mOnViewClickListener = new OnViewClickListener() {
        @Override
        public void onViewClick(View view, int position, int op) {
        }
    };

    public void setOnViewClickListener(OnViewClickListener mOnViewClickListener) {
        this.mOnViewClickListener = mOnViewClickListener;
    }

    protected OnViewCheckedChangeListener mOnViewCheckedChangeListener;

    public void setOnViewCheckedChangeListener(OnViewCheckedChangeListener mOnViewCheckedChangeListener) {
        this.mOnViewCheckedChangeListener = mOnViewCheckedChangeListener;
    }
}

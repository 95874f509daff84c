/*
 * Base RecyclerView adapter that holds a list of T and, whenever that list is non-empty, shows one
 * extra footer row after the last item. Subclasses supply CreateViewHolder and BindViewHolder for
 * normal rows, while the footer view must be handed in through setFooterView before a non-empty
 * list is displayed. The list mutators only change the list and never notify the RecyclerView, so
 * callers must call the notify methods themselves. Item click, long-click and footer click
 * listeners are attached at bind time.
 */
package com.garrotix.app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseRecyclerViewAdapterWithFooterView<T, M extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public view-type numbers for subclasses; 0 and 1 have the same values as TYPE_ITEM and
     * TYPE_FOOTER below.
     */
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;

    private static final int TYPE_ITEM = 0;  //普通Item View
    private static final int TYPE_FOOTER = 1;  //底部FootView

    protected Context context;
    protected LayoutInflater inflater;
    private View footerView;

    /**
     * Starts as an empty ArrayList; setList replaces the reference, so the adapter then works on
     * the caller's own list.
     */
    protected List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void addData(T bean) {
        list.add(bean);
    }

    public void addData(int position, T bean) {
        list.add(position, bean);
    }

    public void addDataList(Collection<? extends T> listAdapter) {
        list.addAll(listAdapter);
    }

    /**
     * List.remove drops only the first element equal to bean.
     */
    public void deletData(T bean) {
        list.remove(bean);
    }

    public void deletDataList(Collection<? extends T> listAdapter) {
        list.removeAll(listAdapter);
    }

    public void clear() {
        list.clear();
    }

    public BaseRecyclerViewAdapterWithFooterView(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = new ArrayList<T>();
    }

    public void setFooterView(View footView) {
        footerView = footView;
    }

    public View getFooterView() {
        return footerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            return CreateViewHolder(parent, viewType);
        } else if (viewType == TYPE_FOOTER) {
            // A footer row is requested as soon as the list holds an item, so the view must
            // already be set by then.
            if (footerView == null) {
                throw new RuntimeException("请先调用setFooterView()设置footerView,footerId不能为空!");
            }
            return new FootViewHolder(footerView);
        }
        return null;
    }

    public abstract RecyclerView.ViewHolder CreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer listener is only set when one exists; a listener set earlier on the same view
        // stays.
        if (holder instanceof FootViewHolder) {
            if (mOnFooterClickListener != null) {
                holder.itemView.setOnClickListener(mOnFooterClickListener);
            }
        } else {
            BindViewHolder(holder, position);
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the position at click time, not the bound one, so after inserts or
                        // moves the callback gets the row's current layout position.
                        int pos = holder.getLayoutPosition();
                        mOnItemClickListener.onItemClick(holder.itemView, pos);
                    }
                });
            }
            if (mOnItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int pos = holder.getLayoutPosition();
                        mOnItemLongClickListener.onItemLongClick(holder.itemView, pos);
                        // Returning true consumes the long press, so the item's click listener
                        // does not also fire.
                        return true;
                    }
                });
            }
        }
    }

    protected abstract void BindViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        // With 3 items the count is 4: positions 0 to 2 are items and 3 is the footer; an empty
        // list gives 0, so no footer shows either.
        if (list.size() == 0) {
            return 0;
        } else {
            return list.size() + 1;  //多一个布局
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer; every earlier one maps to a list index.
        if (position + 1 == getItemCount()) {
            //最后一个,应该加载Footer
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Item点击回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Item长按回调接口
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    /**
     * View 点击回调接口
     */
    public interface OnViewClickListener {
        void onViewClick(int pos, View view, int position);
    }

    /**
     * position is a list index, so the footer position has no entry here.
     */
    public T getItem(int position) {
        return list.get(position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private OnItemLongClickListener mOnItemLongClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }

    /**
     * Protected so subclasses can call it from views inside their own rows.
     */
    protected OnViewClickListener mOnViewClickListener;

    public void setOnViewClickListener(OnViewClickListener mOnViewClickListener) {
        this.mOnViewClickListener = mOnViewClickListener;
    }

    public static class FootViewHolder extends RecyclerView.ViewHolder {
        public FootViewHolder(View view) {
            super(view);
        }
    }

    private View.OnClickListener mOnFooterClickListener;

    public void setOnFooterClickListener(View.OnClickListener listener) {
        this.mOnFooterClickListener = listener;
    }

}

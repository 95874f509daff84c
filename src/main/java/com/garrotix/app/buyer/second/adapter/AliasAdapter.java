/*
 * Shows an editable list of alias names, where each row has a text field and a delete icon. Each
 * holder gets one text watcher when it is created, and each bind stores the row position in it, so
 * every edit reaches the item listener with that row's index. A shared focusPosition records the
 * last row the user tapped, and each bind uses it to give focus back to that row only. Delete taps
 * go to the base class view-click listener with type 0.
 */
package com.garrotix.app.buyer.second.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.satsna.utils.utils.StringUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.second.bean.AliasAdapterInfo;

public class AliasAdapter extends BaseRecyclerViewAdapter<AliasAdapterInfo, AliasAdapter.MyHolder> {
    /**
     * Each holder's watcher captures this listener when the holder is created, so set it before
     * the list creates holders; holders made earlier keep the listener they were given.
     */
    private OnItemEditTextChangedListener onItemEditTextChangedListener;
    /**
     * Index of the row whose text field was last touched; -1 means no row.
     */
    private int focusPosition = -1;

    public AliasAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_alias_adapter, parent, false);
        return new MyHolder(view, onItemEditTextChangedListener);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int position) {
        // Keeps the holder out of the recycle pool, so its watcher and touch listener stay tied to
        // the row they were bound for.
        holder.setIsRecyclable(false);
        // Must come before setText below: setText fires afterTextChanged, and the watcher then
        // reports this position, so the listener receives the bound name for this row.
        holder.updateView(position);
        setFocus(holder, position);

        AliasAdapterInfo info = list.get(position);
        if (StringUtil.isEmpty(info.getName())) {
            holder.et_name.setText("");
        } else {
            holder.et_name.setText(info.getName());
        }

        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v, position, 0);
            }
        });
    }

    /**
     * 设置焦点
     *
     * @param holder
     * @param position
     */
    private void setFocus(MyHolder holder, final int position) {
        holder.et_name.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    focusPosition = position;
                }
                // Returning false leaves the event to the EditText, so the cursor and keyboard
                // still work.
                return false;
            }
        });
        // Clears focus first, then focuses only the matching row: with focusPosition 2, rebinding
        // rows 0, 1 and 3 drops focus and row 2 takes it.
        holder.et_name.clearFocus();
        if (focusPosition != -1 && focusPosition == position) {
            holder.et_name.requestFocus();
        }
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.et_name)
        EditText et_name;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        MyTextWatcher numberWatcher;

        public MyHolder(View view, OnItemEditTextChangedListener onItemEditTextChangedListener) {
            super(view);
            ButterKnife.bind(this, view);
            // The watcher holds this holder's EditText and the listener passed in; updateView
            // fills in its position on each bind.
            numberWatcher = new MyTextWatcher(et_name, onItemEditTextChangedListener);
            et_name.addTextChangedListener(numberWatcher);
        }

        /**
         * 刷新数据时获取item位置
         *
         * @param position
         */
        public void updateView(int position) {
            numberWatcher.setPosition(position);
        }

    }

    public OnItemEditTextChangedListener getOnItemEditTextChangedListener() {
        return onItemEditTextChangedListener;
    }

    /**
     * 设置Item中EditText值改变的回调
     *
     * @param onItemEditTextChangedListener
     */
    public void setOnItemEditTextChangedListener(OnItemEditTextChangedListener onItemEditTextChangedListener) {
        this.onItemEditTextChangedListener = onItemEditTextChangedListener;
    }

    public static class MyTextWatcher implements TextWatcher {
        OnItemEditTextChangedListener onItemEditTextChangedListener;
        private int position;
        private View view;

        public MyTextWatcher(View view, OnItemEditTextChangedListener onItemEditTextChangedListener) {
            this.view = view;
            this.onItemEditTextChangedListener = onItemEditTextChangedListener;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Fires for every change, including the setText during binding, with the position set
            // by the last updateView call.
            onItemEditTextChangedListener.onEditTextChanged(view, s.toString(), position);
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public View getView() {
            return view;
        }

        public void setView(View view) {
            this.view = view;
        }
    }

    public int getFocusPosition() {
        return focusPosition;
    }

    public void setFocusPosition(int focusPosition) {
        this.focusPosition = focusPosition;
    }

    public interface OnItemEditTextChangedListener {
        /**
         * @param view     ：The EditText that changed
         * @param newValue ：Changed value
         * @param position ：This item position
         */
        void onEditTextChanged(View view, String newValue, int position);
    }

}

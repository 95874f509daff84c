/*
 * Shows MyMessageInfo entries as editable rows, each with a model field, a number field and a
 * delete icon. Every holder creates two MyTextWatchers once and attaches them to its fields. Each
 * bind only updates their position, so every edit reaches OnItemEditTextChangedListener along with
 * the field and the row. focusPosition stores which row's model field was last touched, so that
 * focus goes back there when rows are rebound. Delete clicks go to the base class's
 * mOnViewClickListener.
 */
package com.garrotix.app.supply.me.adapter;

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

import com.blankj.utilcode.util.StringUtils;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.supply.me.bean.MyMessageInfo;

public class MyMessageAdapter extends BaseRecyclerViewAdapter<MyMessageInfo, MyMessageAdapter.MyHolder> {
    /**
     * Each MyHolder takes this listener when it is created, so it must be set before the first
     * rows are created. Setting it later does not reach existing holders.
     */
    private OnItemEditTextChangedListener onItemEditTextChangedListener;
    /**
     * Row whose model field was last touched, or -1 if none has been; setFocus reads it on every
     * bind.
     */
    private int focusPosition = -1;

    public MyMessageAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_my_message_adapter,parent,false);
        return new MyHolder(view,onItemEditTextChangedListener);
    }

    @Override
    protected void BindViewHolder(MyHolder holder,  int position) {
        // Marks this holder as non-recyclable, so RecyclerView does not put it back in its pool
        // for reuse by another row.
        holder.setIsRecyclable(false);
        // Positions are updated before setText below because setText fires afterTextChanged. The
        // watchers must then report this row, not the row the holder showed before.
        holder.updateView(position);
        setFocus(holder, position);
        MyMessageInfo messageInfo = list.get(position);
        if(StringUtils.isEmpty(messageInfo.getModel()))
        {
            holder.et_model.setText("");
        }else {
            holder.et_model.setText(messageInfo.getModel());
        }
        if(StringUtils.isEmpty(messageInfo.getNumber()))
        {
            holder.et_number.setText("");
        }else {
            holder.et_number.setText(messageInfo.getNumber());
        }

        // 如果当前订单可以编辑
        if (messageInfo.getInfo_status() != 1) {
            holder.et_model.setEnabled(true);
            holder.et_number.setEnabled(true);
        }

        // 如果当前订单不可编辑，删除按钮不可见
        if (messageInfo.getInfo_status() == 1) {
            holder.iv_delete.setVisibility(View.GONE);
        } else {
            holder.iv_delete.setVisibility(View.VISIBLE);
        }

        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 mOnViewClickListener.onViewClick(v,position,0);
            }
        });
    }

    /**
     * Example: touching row 3's model field sets focusPosition to 3. When rows are rebound, every
     * row clears its model focus and only row 3 requests it again. et_number is not tracked.
     */
    private void setFocus(final MyHolder holder, final int position) {
        /**
         * 记录被点击的输入框位置，重新绑定时恢复焦点
         */
        holder.et_model.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    focusPosition = position;
                }
                // Returning false lets the EditText still handle the touch itself, so it gains
                // focus and places the cursor as usual.
                return false;
            }
        });

        holder.et_model.clearFocus();

        if (focusPosition != -1) {
            if (focusPosition == position) {
                holder.et_model.requestFocus();
            }
        }
    }

    public static class MyHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.et_number)
        EditText et_number;
        @BindView(R.id.et_model)
        EditText et_model;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;


        MyTextWatcher modelWatcher;
        MyTextWatcher numberWatcher;
        public MyHolder(View itemView, OnItemEditTextChangedListener onItemEditTextChangedListener) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            numberWatcher = new MyTextWatcher(et_number,onItemEditTextChangedListener);
            modelWatcher = new MyTextWatcher(et_model,onItemEditTextChangedListener);
            et_number.addTextChangedListener(numberWatcher);
            et_model.addTextChangedListener(modelWatcher);
        }
        public void updateView(int position){
            numberWatcher.setPosition(position);
            modelWatcher.setPosition(position);
        }
    }

    public OnItemEditTextChangedListener getOnItemEditTextChangedListener() {
        return onItemEditTextChangedListener;
    }

    public void setOnItemEditTextChangedListener(OnItemEditTextChangedListener onItemEditTextChangedListener) {
        this.onItemEditTextChangedListener = onItemEditTextChangedListener;
    }


    public static class MyTextWatcher implements TextWatcher {
        private int position;
        private View view;
        OnItemEditTextChangedListener onItemEditTextChangedListener;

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

        /**
         * Every edit, including the setText calls made during binding, passes the field, its full
         * new text and the position last set by updateView.
         */
        @Override
        public void afterTextChanged(Editable s) {
            onItemEditTextChangedListener.onEditTextChanged(view,s.toString(),position);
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

    /**
     * The view argument is et_model or et_number, which tells the receiver which value changed and
     * in which row.
     */
    public interface OnItemEditTextChangedListener{
        void onEditTextChanged(View view, String text, int position);
    }

    public int getFocusPosition() {
        return focusPosition;
    }

    public void setFocusPosition(int focusPosition) {
        this.focusPosition = focusPosition;
    }

}

/*
 * Lists items that each have a model label and an editable percent field, and reports every edit
 * to a listener along with the row position. Each holder owns one MyTextWatcher, which gets the
 * adapter's listener when the holder is created. BindViewHolder sets the watcher's position,
 * restores focus to the row last touched and fills the label. focusPosition is shared across rows:
 * a touch on any row writes it, and every bind reads it. Set the listener before rows are created,
 * because each holder captures it only then.
 */
package com.garrotix.app.supply.second.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.supply.me.adapter.MyMessageAdapter;
import com.garrotix.app.supply.second.bean.NeedToCompleteAdapterInfo;

/**
 * 待完成
 */
public class NeedToCompleteAdapter extends BaseRecyclerViewAdapter<NeedToCompleteAdapterInfo, NeedToCompleteAdapter.MyHolder> {

    /**
     * Holders copy this reference at creation. Changing it later does not reach holders that
     * already exist.
     */
    private MyMessageAdapter.OnItemEditTextChangedListener onItemEditTextChangedListener;

    /**
     * -1 means no row's percent field has been touched yet.
     */
    private int focusPosition=-1;

    public NeedToCompleteAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.need_to_complete_adapter, parent, false);
        return new MyHolder(view,onItemEditTextChangedListener);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        // Keeping the holder out of recycling ties its watcher, its position and its typed text to
        // this one item.
        holder.setIsRecyclable(false);
        // The watcher then reports this row's index on later edits.
        holder.updateView(position);
        setFocus(holder, position);
        NeedToCompleteAdapterInfo needToCompleteAdapterInfo = list.get(position);
        holder.tv_model.setText(needToCompleteAdapterInfo.getModel());
    }

    private void setFocus(MyHolder vh, final int position) {
        // The position is recorded when the finger lifts. Returning false lets the EditText still
        // handle the touch itself, taking focus and placing the cursor.
        vh.et_percent.setOnTouchListener(new View.OnTouchListener () {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction()== MotionEvent.ACTION_UP) {
                    focusPosition=position;
                }
                return false;
            }
        });

        // Focus is cleared first so a rebound row does not keep focus it had before. Only the row
        // whose index was recorded asks for it back.
        vh.et_percent.clearFocus();
        if (focusPosition !=-1&& focusPosition ==position) {
            vh.et_percent.requestFocus();
        }
    }



    public static class MyTextWatcher implements TextWatcher {

        private EditText et_percent;

        MyMessageAdapter.OnItemEditTextChangedListener onItemEditTextChangedListener;

        private int position;

        public MyTextWatcher(EditText et_percent, MyMessageAdapter.OnItemEditTextChangedListener onItemEditTextChangedListener) {
            this.et_percent = et_percent;
            this.onItemEditTextChangedListener = onItemEditTextChangedListener;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


            // Empty text skips reformatting. afterTextChanged still reports the empty string.
            if (StringUtils.isEmpty(s)) {
                return;
            }
            try {
                if (s.toString().contains(".")) {
                    // Limits the text to two decimals. For "12.345" the dot is at index 2, and 6 -
                    // 1 - 2 = 3 > 2, so the text is cut to "12.34". Each setText here runs the
                    // watcher again on the new text.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        et_percent.setText(s);
                        et_percent.setSelection(s.length());
                    }
                }
                // ".5" becomes "0.5". Whitespace-only text makes substring throw, and the catch
                // below swallows that.
                if (s.toString().trim().substring(0, 1).equals(".")) {
                    s = "0" + s;
                    et_percent.setText(s);
                    et_percent.setSelection(s.length());
                }

                // A leading zero not followed by a dot is cut to "0": "05" becomes "0", while
                // "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_percent.setText(s.subSequence(0, 1));
                        et_percent.setSelection(1);
                        return;
                    }
                }

            } catch (Exception e) {

            }
        }

        @Override
        public void afterTextChanged(Editable s) {

            // The listener is called with no null check, so it must be set before typing starts.
            // Nested setText calls above reach this method too, so one keystroke can produce more
            // than one report.
            onItemEditTextChangedListener.onEditTextChanged(et_percent, s.toString(), position);
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public View getView() {
            return et_percent;
        }

        public void setView(EditText view) {
            this.et_percent = view;
        }
    }


    public static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_model)
        TextView tv_model;

        @BindView(R.id.et_percent)
        EditText et_percent;

        MyTextWatcher numberWatcher;

        public MyHolder(View itemView, MyMessageAdapter.OnItemEditTextChangedListener onItemEditTextChangedListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            numberWatcher = new NeedToCompleteAdapter.MyTextWatcher(et_percent, onItemEditTextChangedListener);
            et_percent.addTextChangedListener(numberWatcher);
        }

        public void updateView(int position) {
            numberWatcher.setPosition(position);
        }
    }

    /**
     * Callback shape: the view that changed, its current text and its row position.
     */
    public interface OnItemEditTextChangedListener {
        void onEditTextChanged(View view, String content, int position);
    }

    public MyMessageAdapter.OnItemEditTextChangedListener getOnItemEditTextChangedListener() {
        return onItemEditTextChangedListener;
    }

    public void setOnItemEditTextChangedListener(MyMessageAdapter.OnItemEditTextChangedListener onItemEditTextChangedListener) {
        this.onItemEditTextChangedListener = onItemEditTextChangedListener;
    }

    public int getFocusPosition() {
        return focusPosition;
    }

    /**
     * -1 clears the focus target. A new value takes effect on the next bind.
     */
    public void setFocusPosition(int focusPosition) {
        this.focusPosition = focusPosition;
    }

}

/*
 * Builds an on-screen keyboard as an 8-column grid added at the bottom of the activity's content
 * view, and uses it to fill two edit texts. touchint selects both the key set the grid shows and
 * the field that receives keys. Choosing a key while the first field is active writes it there,
 * switches to the second key set and moves focus. Callers toggle visibility with showKeyboard and
 * hideKeyboard.
 */
package com.garrotix.app.utils;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;

/**
 * 车牌号键盘：edits[0] 输入省份简称，edits[1] 输入字母和数字。键盘加在页面底部
 */
public class KeyboardUtil {

    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";
    private static final String LETTERS = "1234567890QWERTYUPASDFGHJKLZXCVBNM";
    private static final String DELETE = "删除";

    private final EditText[] edits;
    private final GridView keyboardView;
    private final ArrayAdapter<String> adapter;
    /**
     * Index into edits for the active field; 0 selects PROVINCES keys, any other value LETTERS
     * keys.
     */
    private int touchint;

    public KeyboardUtil(Activity activity, EditText[] edits) {
        this.edits = edits;
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
        keyboardView = new GridView(activity);
        keyboardView.setNumColumns(8);
        keyboardView.setBackgroundColor(Color.LTGRAY);
        keyboardView.setAdapter(adapter);
        keyboardView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onKey(adapter.getItem(position));
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(keyboardView, params);
        setTouchint(0);
    }

    /**
     * 当前输入框：0 省份，1 字母数字
     */
    public void setTouchint(int touchint) {
        this.touchint = touchint;
        adapter.clear();
        // Each key set ends with the delete key, so the last cell is always delete.
        for (char key : (touchint == 0 ? PROVINCES : LETTERS).toCharArray()) {
            adapter.add(String.valueOf(key));
        }
        adapter.add(DELETE);
    }

    private void onKey(String key) {
        Editable text = edits[touchint].getText();
        if (DELETE.equals(key)) {
            // Delete removes one character from the active field and does nothing when it is
            // empty.
            if (text.length() > 0) {
                text.delete(text.length() - 1, text.length());
            }
        } else if (touchint == 0) {
            // 省份只有一个字，输入后转到后半部分
            edits[0].setText(key);
            setTouchint(1);
            edits[1].requestFocus();
        } else if (text.length() < 7) {
            text.append(key);
        }
    }

    /**
     * 输入框获得焦点时不弹出系统键盘
     */
    public void hideSoftInputMethod() {
        for (EditText edit : edits) {
            edit.setShowSoftInputOnFocus(false);
        }
    }

    public void showKeyboard() {
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        keyboardView.setVisibility(View.GONE);
    }

    public boolean isShow() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }
}

/*
 * Only the constructor taking AttributeSet exists, so the view is meant to be inflated from layout
 * XML.
 */
package com.garrotix.app.view;

import android.content.Context;
import android.util.AttributeSet;

import com.littlejie.circleprogress.CircleProgress;

/**
 * 项目进度圆环
 */
public class MyCircleProgress extends CircleProgress {

    public MyCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

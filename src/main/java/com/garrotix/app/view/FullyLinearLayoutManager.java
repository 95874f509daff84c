/*
 * A plain LinearLayoutManager with the default vertical orientation; it adds nothing beyond the
 * Context constructor.
 */
package com.garrotix.app.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 嵌在 ScrollView 中时按全部条目测量高度（LinearLayoutManager 的自动测量已支持 wrap_content）
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}

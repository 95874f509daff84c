package com.scwang.smart.refresh.layout;

import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

/*
 * Stand-in for SmartRefreshLayout 2.x (io.github.scwang90): the served build needs the old support library,
 * which is not served. Only the members the app calls (ApplicationInitializeService's defaults).
 */
public class SmartRefreshLayout {

    static DefaultRefreshHeaderCreator headerCreator;
    static DefaultRefreshFooterCreator footerCreator;

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }
}

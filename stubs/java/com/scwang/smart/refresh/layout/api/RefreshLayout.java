package com.scwang.smart.refresh.layout.api;

/*
 * Stand-in for SmartRefreshLayout 2.x (io.github.scwang90): the served build needs the old support library,
 * which is not served. Only the members the app calls (ApplicationInitializeService's defaults).
 */
public interface RefreshLayout {
}

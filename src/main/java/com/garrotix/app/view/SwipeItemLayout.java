/*
 * Lays out a list row as a full-width content view with menu views to its right, and reveals the
 * menus by scrolling the whole layout sideways within 0..menuWidth. The nested
 * OnSwipeItemTouchListener, attached to the RecyclerView, finds the row under a press and treats a
 * mainly horizontal move as a swipe. It drags the menu with the finger and snaps it open or shut
 * on release. It tracks at most one open row and closes it when the next press lands elsewhere.
 */
package com.garrotix.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 左滑显示菜单的条目布局：第一个子 View 为内容（占满宽度），其后的子 View 为菜单，排在内容右侧。
 * 列表需添加 OnSwipeItemTouchListener
 */
public class SwipeItemLayout extends ViewGroup {

    /**
     * This is the sum of the menus' measured widths, set in onMeasure; it bounds scrollMenu and
     * sets the half-way point for snapping.
     */
    private int menuWidth;

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Child 0 must exist. It is measured with the parent's own specs, and its height becomes
        // the row height.
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int height = content.getMeasuredHeight();
        menuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            // Each menu takes its width from its own layout width, with no parent limit, and
            // exactly the content's height.
            menu.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, menu.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            menuWidth += menu.getMeasuredWidth();
        }
        setMeasuredDimension(resolveSize(content.getMeasuredWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children sit side by side in local coordinates: with content width 720 and a
            // 160-wide menu, the menu spans 720..880 and stays out of view until scrolled.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    /**
     * 菜单展开的宽度，0 为关闭
     */
    private void scrollMenu(int x) {
        // Clamps the scroll: with menuWidth 160, 200 becomes 160 and -30 becomes 0.
        scrollTo(Math.max(0, Math.min(x, menuWidth)), 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        // 条目被复用前关闭菜单
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }

    /**
     * Depth-first search: returns the view itself or its first SwipeItemLayout descendant, or
     * null.
     */
    private static SwipeItemLayout find(View view) {
        if (view instanceof SwipeItemLayout) {
            return (SwipeItemLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SwipeItemLayout found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * 横向滑动条目时展开或关闭菜单，松手后超过一半则展开；按下其它条目时关闭已展开的菜单
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        private final int touchSlop;
        private SwipeItemLayout touched;
        private SwipeItemLayout opened;
        private float downX;
        private float downY;
        private int downScroll;
        private boolean swiping;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // A press on empty space leaves touched null, which also closes any open menu.
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    touched = child == null ? null : find(child);
                    if (opened != null && opened != touched) {
                        opened.scrollMenu(0);
                        opened = null;
                    }
                    downX = e.getX();
                    downY = e.getY();
                    // Starting from the current scroll lets a drag on an already open row continue
                    // from its open position.
                    downScroll = touched == null ? 0 : touched.getScrollX();
                    swiping = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = Math.abs(e.getX() - downX);
                    // Horizontal travel must exceed both the touch slop and the vertical travel.
                    // Once this returns true, RecyclerView sends the rest of the gesture to
                    // onTouchEvent.
                    if (touched != null && dx > touchSlop && dx > Math.abs(e.getY() - downY)) {
                        swiping = true;
                    }
                    break;
            }
            return swiping;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // touched is non-null here, because swiping is only set when a row was found.
                    // A finger 50 px left of the press scrolls a closed row to 50.
                    touched.scrollMenu(downScroll - (int) (e.getX() - downX));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // With menuWidth 160, a release at scroll 81 opens the menu to 160, and a
                    // release at 80 closes it to 0.
                    boolean open = touched.getScrollX() > touched.menuWidth / 2;
                    touched.scrollMenu(open ? touched.menuWidth : 0);
                    opened = open ? touched : null;
                    swiping = false;
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}

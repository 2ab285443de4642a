// Stand-in for SmartRefreshLayout (no served artifact has this package): holds the list, pull down refreshes, pull up at the end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshLoadMoreListener listener;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    /**
     * Starts a refresh.
     */
    public void autoRefresh() {
        loading = true;
        // Calls the listener at once with no null check, where SmartRefreshLayout animates the
        // header first.
        listener.onRefresh(this);
    }

    /**
     * Ends a refresh or a load-more.
     */
    public void closeHeaderOrFooter() {
        loading = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && getChildCount() > 0) {
            float dy = event.getY() - downY;
            View list = getChildAt(0);
            return Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                    && !list.canScrollVertically(dy > 0 ? -1 : 1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any release fires at once, without SmartRefreshLayout's required pull distance.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !loading && listener != null) {
            loading = true;
            if (event.getY() > downY) {
                listener.onRefresh(this);
            } else {
                listener.onLoadMore(this);
            }
        }
        return true;
    }
}

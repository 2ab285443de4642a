/*
 * setViewPager builds one equal-width TextView tab per adapter page, and clicking a tab moves the
 * pager to that page. A listener added to the pager recolours the tabs when a page is selected and
 * forwards every event to the optional outside listener. The adapter must be set first, because
 * the tab count is read only once. setOnPageChangeListener works before or after setViewPager,
 * because the forwarder reads the field when each event arrives.
 */
package com.nornenix.im.ui.smarttab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nornenix.im.R;

/**
 * A strip of one tab per page of a ViewPager; the selected tab is drawn in the primary colour.
 */
public class SmartTabLayout extends LinearLayout {
    private ViewPager.OnPageChangeListener pageChangeListener;

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        // Old tabs are removed, but any forwarder added to a pager by an earlier call stays on it.
        // Each call adds one more.
        removeAllViews();
        // getAdapter must not return null here, because getCount is called on it directly.
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            // Copied into a local so each click lambda keeps its own index: the tab at 2 moves the
            // pager to page 2.
            int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            // Width 0 with weight 1 splits the strip evenly; with 4 tabs each tab gets a quarter.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        // Colours the tabs for the page already shown, because onPageSelected fires only on later
        // changes.
        select(viewPager.getCurrentItem());
    }

    /**
     * Every child is cast to TextView, so only tabs may be added to this layout. A position out of
     * range leaves all tabs in the unselected colour.
     */
    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(),
                    i == position ? R.color.colorPrimary : R.color.records_of_consumption));
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /**
     * Returns null for an index with no tab, since getChildAt returns null out of range.
     */
    public View getTabAt(int position) {
        return getChildAt(position);
    }
}

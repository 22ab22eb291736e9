package com.yinglan.alphatabs;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AlphaTabsIndicator (not served by the registry): bottom tabs tied to a ViewPager.
 * The tabs are given in the layout as child views of type {@link AlphaTabView}, one per page in
 * page order, each with its android:text (and, if wanted, an android:drawableTop and an
 * android:textColor that change with the selected state), e.g.
 * <pre>
 * &lt;com.yinglan.alphatabs.AlphaTabsIndicator android:orientation="horizontal" ...&gt;
 *     &lt;com.yinglan.alphatabs.AlphaTabView android:layout_width="0dp" android:layout_weight="1"
 *         android:text="订单" ... /&gt;
 * </pre>
 * setViewPager ties them: a tap on a tab shows its page, a page change selects its tab.
 */
public class AlphaTabsIndicator extends LinearLayout {

    public AlphaTabsIndicator(Context context) {
        super(context);
    }

    public AlphaTabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        List<AlphaTabView> tabs = tabViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int page = i;
            tabs.get(i).setOnClickListener(v -> pager.setCurrentItem(page, false));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(pager.getCurrentItem());
    }

    public AlphaTabView getTabView(int index) {
        return tabViews().get(index);
    }

    private void selectTab(int position) {
        List<AlphaTabView> tabs = tabViews();
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == position);
        }
    }

    private List<AlphaTabView> tabViews() {
        List<AlphaTabView> tabs = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AlphaTabView) {
                tabs.add((AlphaTabView) child);
            }
        }
        return tabs;
    }
}

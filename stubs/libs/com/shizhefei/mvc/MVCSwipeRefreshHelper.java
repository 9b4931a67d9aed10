/*
 * Stand-in for com.shizhefei.mvc (the MVCHelper list/refresh library, not served by any registry):
 * the helper for a ListView inside a SwipeRefreshLayout, which refreshes on a pull and shows the
 * spinner while a refresh runs.
 */
package com.shizhefei.mvc;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

public class MVCSwipeRefreshHelper<D> extends MVCHelper<D> {

    private final SwipeRefreshLayout swipeRefreshLayout;

    public MVCSwipeRefreshHelper(SwipeRefreshLayout swipeRefreshLayout) {
        super(findListView(swipeRefreshLayout));
        this.swipeRefreshLayout = swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    @Override
    protected void onLoading(boolean refreshing) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(refreshing);
        }
    }

    private static ListView findListView(SwipeRefreshLayout swipeRefreshLayout) {
        for (int i = 0; i < swipeRefreshLayout.getChildCount(); i++) {
            View child = swipeRefreshLayout.getChildAt(i);
            if (child instanceof ListView) {
                return (ListView) child;
            }
        }
        throw new IllegalArgumentException("SwipeRefreshLayout holds no ListView");
    }
}

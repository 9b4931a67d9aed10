/*
 * Wires the fragment's list view and swipe-refresh layout from the inflated layout by id.
 * ButterKnife's finder fails when either required view is absent. On unbind both fields are
 * cleared, so the fragment keeps no old views.
 */
package com.bravevik.bravevik.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.bravevik.bravevik.R;

public class UserInfoListFragment$$ViewBinder<T extends UserInfoListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_city_list, "field 'selectCityList'");
    target.selectCityList = finder.castView(view, R.id.select_city_list, "field 'selectCityList'");
    view = finder.findRequiredView(source, R.id.user_info_swipeRefreshLayout, "field 'userInfoSwipeRefreshLayout'");
    target.userInfoSwipeRefreshLayout = finder.castView(view, R.id.user_info_swipeRefreshLayout, "field 'userInfoSwipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Reached through ButterKnife.unbind, which the fragment calls in onDestroyView.
    target.selectCityList = null;
    target.userInfoSwipeRefreshLayout = null;
  }
}

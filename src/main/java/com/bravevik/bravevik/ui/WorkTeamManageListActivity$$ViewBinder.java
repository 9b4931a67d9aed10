/*
 * Connects the ten views of the team list screen to the fields of a WorkTeamManageListActivity
 * instance by layout id. bind looks up and casts each view through the ButterKnife Finder, and
 * unbind sets the same fields back to null.
 */
package com.bravevik.bravevik.ui;

import android.view.View;

import com.bravevik.bravevik.R;

public class WorkTeamManageListActivity$$ViewBinder<T extends com.bravevik.bravevik.ui.WorkTeamManageListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Called through ButterKnife.bind(this) in the activity's onCreate after setContentView, so all
   * ten ids must exist in activity_manage_work_team_list.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left_iv, "field 'toolbarLeftIv'");
    target.toolbarLeftIv = finder.castView(view, R.id.toolbar_left_iv, "field 'toolbarLeftIv'");
    view = finder.findRequiredView(source, R.id.toolbar_left_iv_rl, "field 'toolbarLeftIvRl'");
    target.toolbarLeftIvRl = finder.castView(view, R.id.toolbar_left_iv_rl, "field 'toolbarLeftIvRl'");
    view = finder.findRequiredView(source, R.id.toolbar_center_tv, "field 'toolbarCenterTv'");
    target.toolbarCenterTv = finder.castView(view, R.id.toolbar_center_tv, "field 'toolbarCenterTv'");
    view = finder.findRequiredView(source, R.id.toolbar_center_tv_rl, "field 'toolbarCenterTvRl'");
    target.toolbarCenterTvRl = finder.castView(view, R.id.toolbar_center_tv_rl, "field 'toolbarCenterTvRl'");
    view = finder.findRequiredView(source, R.id.toolbar_right_iv, "field 'toolbarRightIv'");
    target.toolbarRightIv = finder.castView(view, R.id.toolbar_right_iv, "field 'toolbarRightIv'");
    view = finder.findRequiredView(source, R.id.toolbar_right_iv_rl, "field 'toolbarRightIvRl'");
    target.toolbarRightIvRl = finder.castView(view, R.id.toolbar_right_iv_rl, "field 'toolbarRightIvRl'");
    // The list view and swipe layout are required just like the toolbar views. A layout without
    // either id makes bind fail, with the quoted field name in the message.
    view = finder.findRequiredView(source, R.id.manage_work_team_list_view, "field 'manageWorkTeamListView'");
    target.manageWorkTeamListView = finder.castView(view, R.id.manage_work_team_list_view, "field 'manageWorkTeamListView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    // The activity's initData also finds this view by the same id on its own, so this field and
    // that local refer to the same SwipeRefreshLayout.
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.manage_work_team_add_new_team, "field 'manageWorkTeamAddNewTeam'");
    target.manageWorkTeamAddNewTeam = finder.castView(view, R.id.manage_work_team_add_new_team, "field 'manageWorkTeamAddNewTeam'");
    view = finder.findRequiredView(source, R.id.toolbar_right_iv_rll, "field 'toolbarRightIvRll'");
    target.toolbarRightIvRll = finder.castView(view, R.id.toolbar_right_iv_rll, "field 'toolbarRightIvRll'");
  }

  /**
   * Clears all fields set in bind; code that touches them after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.toolbarLeftIv = null;
    target.toolbarLeftIvRl = null;
    target.toolbarCenterTv = null;
    target.toolbarCenterTvRl = null;
    target.toolbarRightIv = null;
    target.toolbarRightIvRl = null;
    target.manageWorkTeamListView = null;
    target.swipeRefreshLayout = null;
    target.manageWorkTeamAddNewTeam = null;
    target.toolbarRightIvRll = null;
  }
}

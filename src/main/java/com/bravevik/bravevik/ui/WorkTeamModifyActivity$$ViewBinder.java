/*
 * Connects the fields of a WorkTeamModifyActivity to the views of its layout. bind looks up each
 * view by its id inside source and casts it to the type of the matching target field. unbind sets
 * every one of those thirteen fields back to null. The activity reaches bind through
 * ButterKnife.bind(this), so bind runs before the activity reads any of the fields.
 */
package com.bravevik.bravevik.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.bravevik.bravevik.R;

public class WorkTeamModifyActivity$$ViewBinder<T extends com.bravevik.bravevik.ui.WorkTeamModifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single local is reused for every lookup. Each pair finds the view with the given id in
    // source, with the quoted field description naming the field if the view is missing. It then
    // casts the view to the declared type of the target field and assigns it.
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
    view = finder.findRequiredView(source, R.id.mange_work_team_name, "field 'mangeWorkTeamName'");
    target.mangeWorkTeamName = finder.castView(view, R.id.mange_work_team_name, "field 'mangeWorkTeamName'");
    view = finder.findRequiredView(source, R.id.mange_work_team_phone, "field 'mangeWorkTeamPhone'");
    target.mangeWorkTeamPhone = finder.castView(view, R.id.mange_work_team_phone, "field 'mangeWorkTeamPhone'");
    view = finder.findRequiredView(source, R.id.mange_work_team_password, "field 'mangeWorkTeamPassword'");
    target.mangeWorkTeamPassword = finder.castView(view, R.id.mange_work_team_password, "field 'mangeWorkTeamPassword'");
    view = finder.findRequiredView(source, R.id.mange_work_team_is_mater, "field 'mangeWorkTeamIsMater'");
    target.mangeWorkTeamIsMater = finder.castView(view, R.id.mange_work_team_is_mater, "field 'mangeWorkTeamIsMater'");
    view = finder.findRequiredView(source, R.id.mange_work_team_save, "field 'mangeWorkTeamSave'");
    target.mangeWorkTeamSave = finder.castView(view, R.id.mange_work_team_save, "field 'mangeWorkTeamSave'");
    view = finder.findRequiredView(source, R.id.mange_work_team_delete, "field 'mangeWorkTeamDelete'");
    target.mangeWorkTeamDelete = finder.castView(view, R.id.mange_work_team_delete, "field 'mangeWorkTeamDelete'");
    // toolbarRightIvRll is bound as well, because the activity passes it to initBadgeView. The
    // layout therefore needs this id alongside the toolbar and form views.
    view = finder.findRequiredView(source, R.id.toolbar_right_iv_rll, "field 'toolbarRightIvRll'");
    target.toolbarRightIvRll = finder.castView(view, R.id.toolbar_right_iv_rll, "field 'toolbarRightIvRll'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set, so the target no longer holds the views. Reading
    // any of them after this gives null.
    target.toolbarLeftIv = null;
    target.toolbarLeftIvRl = null;
    target.toolbarCenterTv = null;
    target.toolbarCenterTvRl = null;
    target.toolbarRightIv = null;
    target.toolbarRightIvRl = null;
    target.mangeWorkTeamName = null;
    target.mangeWorkTeamPhone = null;
    target.mangeWorkTeamPassword = null;
    target.mangeWorkTeamIsMater = null;
    target.mangeWorkTeamSave = null;
    target.mangeWorkTeamDelete = null;
    target.toolbarRightIvRll = null;
  }
}

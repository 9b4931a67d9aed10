/*
 * Fills the toolbar and button fields of an ApplySuccessActivity with views found under a given
 * root, and clears them again. bind looks up and casts the eight views one by one, and unbind sets
 * each of those eight fields back to null.
 */
package com.bravevik.bravevik.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravevik.bravevik.R;

public class ApplySuccessActivity$$ViewBinder<T extends ApplySuccessActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView fetches the id under source and castView converts the view to
   * the field's type. The quoted field name is given to the library for its error message when the
   * view is absent or of the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.toolbar_right_iv_rll, "field 'toolbarRightIvRll'");
    target.toolbarRightIvRll = finder.castView(view, R.id.toolbar_right_iv_rll, "field 'toolbarRightIvRll'");
    // toolbar_right_iv_rll and toolbar_right_iv_rl are separate ids, and each is bound to its own
    // field.
    view = finder.findRequiredView(source, R.id.toolbar_right_iv_rl, "field 'toolbarRightIvRl'");
    target.toolbarRightIvRl = finder.castView(view, R.id.toolbar_right_iv_rl, "field 'toolbarRightIvRl'");
    view = finder.findRequiredView(source, R.id.apply_success_back_main, "field 'applySuccessBackMain'");
    target.applySuccessBackMain = finder.castView(view, R.id.apply_success_back_main, "field 'applySuccessBackMain'");
  }

  /**
   * Nulls each bound field, so views of a discarded layout are no longer held by the activity.
   */
  @Override public void unbind(T target) {
    target.toolbarLeftIv = null;
    target.toolbarLeftIvRl = null;
    target.toolbarCenterTv = null;
    target.toolbarCenterTvRl = null;
    target.toolbarRightIv = null;
    target.toolbarRightIvRll = null;
    target.toolbarRightIvRl = null;
    target.applySuccessBackMain = null;
  }
}

/*
 * Connects each widget field of the password-change screen to its view by resource id, and later
 * releases those fields. bind looks up each id through the finder in the given source, casts the
 * view to the field's type and assigns it. The quoted field name passed with each call is only
 * used to describe the field in error messages. unbind sets the same eleven fields back to null,
 * so bind must run after the layout exists and before any field is read.
 */
package com.bravevik.bravevik.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravevik.bravevik.R;

/**
 * Generic over the activity type, so the same binder also serves subclasses of
 * ModifyPasswordActivity.
 */
public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses the required form, so a layout without one of these ids fails here rather
   * than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines first finds the view, then casts it to the target field's declared type,
    // such as ImageView here.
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
    // The field name toolbarRightIvRLl is kept exactly as declared in the activity, because the
    // string only labels errors.
    view = finder.findRequiredView(source, R.id.toolbar_right_iv_rll, "field 'toolbarRightIvRLl'");
    target.toolbarRightIvRLl = finder.castView(view, R.id.toolbar_right_iv_rll, "field 'toolbarRightIvRLl'");
    view = finder.findRequiredView(source, R.id.modify_password_old_password, "field 'modifyPasswordOldPassword'");
    target.modifyPasswordOldPassword = finder.castView(view, R.id.modify_password_old_password, "field 'modifyPasswordOldPassword'");
    view = finder.findRequiredView(source, R.id.modify_password_new_password, "field 'modifyPasswordNewPassword'");
    target.modifyPasswordNewPassword = finder.castView(view, R.id.modify_password_new_password, "field 'modifyPasswordNewPassword'");
    view = finder.findRequiredView(source, R.id.modify_password_new_password_again, "field 'modifyPasswordNewPasswordAgain'");
    target.modifyPasswordNewPasswordAgain = finder.castView(view, R.id.modify_password_new_password_again, "field 'modifyPasswordNewPasswordAgain'");
    view = finder.findRequiredView(source, R.id.modify_password_confirm, "field 'modifyPasswordConfirm'");
    target.modifyPasswordConfirm = finder.castView(view, R.id.modify_password_confirm, "field 'modifyPasswordConfirm'");
  }

  /**
   * Clears every field that bind set, in the same order, so the activity no longer points at its
   * views.
   */
  @Override public void unbind(T target) {
    target.toolbarLeftIv = null;
    target.toolbarLeftIvRl = null;
    target.toolbarCenterTv = null;
    target.toolbarCenterTvRl = null;
    target.toolbarRightIv = null;
    target.toolbarRightIvRl = null;
    target.toolbarRightIvRLl = null;
    target.modifyPasswordOldPassword = null;
    target.modifyPasswordNewPassword = null;
    target.modifyPasswordNewPasswordAgain = null;
    target.modifyPasswordConfirm = null;
  }
}

/*
 * Connects WorkPlaceModifyActivity to the views in its content layout: bind looks up each view by
 * its resource id inside source and stores it, cast to the field's declared type, in the matching
 * field of target, and unbind sets the same fields back to null. ButterKnife.bind(this) in the
 * activity's onCreate reaches this binder, so the layout must already be set by then. bind and
 * unbind cover the same thirty fields, so a field added to one method needs a matching line in the
 * other.
 */
package com.bravevik.bravevik.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bravevik.bravevik.R;

/**
 * The type parameter lets this binder serve WorkPlaceModifyActivity or any subclass of it. The
 * fields are written directly as target.field, so each one must be visible from this package and
 * may not be private.
 */
public class WorkPlaceModifyActivity$$ViewBinder<T extends WorkPlaceModifyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field gets two calls under the same id and description string: findRequiredView fetches
   * the view from source, and castView converts it to the field's type. The description names the
   * field, so a missing view or a view of the wrong type is reported against that field. The local
   * view is reused for every lookup and is not kept after the method returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The toolbar views come first: an icon and its RelativeLayout wrapper on the left, a title
    // TextView with its wrapper in the center, and an icon with its wrapper on the right.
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
    // These three text views show province, area and city. The activity fills them from the passed
    // record and again from the city picker result, and saveWorkPlace reads them back as text.
    view = finder.findRequiredView(source, R.id.manage_work_place_province_content, "field 'manageWorkPlaceProvinceContent'");
    target.manageWorkPlaceProvinceContent = finder.castView(view, R.id.manage_work_place_province_content, "field 'manageWorkPlaceProvinceContent'");
    view = finder.findRequiredView(source, R.id.manage_work_place_area_content, "field 'manageWorkPlaceAreaContent'");
    target.manageWorkPlaceAreaContent = finder.castView(view, R.id.manage_work_place_area_content, "field 'manageWorkPlaceAreaContent'");
    view = finder.findRequiredView(source, R.id.manage_work_place_city_content, "field 'manageWorkPlaceCityContent'");
    target.manageWorkPlaceCityContent = finder.castView(view, R.id.manage_work_place_city_content, "field 'manageWorkPlaceCityContent'");
    // manageWorkPlaceCity is the clickable LinearLayout that opens the city picker. It is bound
    // separately from manageWorkPlaceCityContent, which only shows the chosen city name.
    view = finder.findRequiredView(source, R.id.manage_work_place_city, "field 'manageWorkPlaceCity'");
    target.manageWorkPlaceCity = finder.castView(view, R.id.manage_work_place_city, "field 'manageWorkPlaceCity'");
    view = finder.findRequiredView(source, R.id.manage_work_place_place, "field 'manageWorkPlacePlace'");
    target.manageWorkPlacePlace = finder.castView(view, R.id.manage_work_place_place, "field 'manageWorkPlacePlace'");
    view = finder.findRequiredView(source, R.id.manage_work_place_mianji, "field 'manageWorkPlaceMianji'");
    target.manageWorkPlaceMianji = finder.castView(view, R.id.manage_work_place_mianji, "field 'manageWorkPlaceMianji'");
    view = finder.findRequiredView(source, R.id.manage_work_place_team_ll, "field 'manageWorkPlaceTeamLl'");
    target.manageWorkPlaceTeamLl = finder.castView(view, R.id.manage_work_place_team_ll, "field 'manageWorkPlaceTeamLl'");
    view = finder.findRequiredView(source, R.id.manage_work_place_team, "field 'manageWorkPlaceTeam'");
    target.manageWorkPlaceTeam = finder.castView(view, R.id.manage_work_place_team, "field 'manageWorkPlaceTeam'");
    view = finder.findRequiredView(source, R.id.manage_work_place_name, "field 'manageWorkPlaceName'");
    target.manageWorkPlaceName = finder.castView(view, R.id.manage_work_place_name, "field 'manageWorkPlaceName'");
    view = finder.findRequiredView(source, R.id.manage_work_place_phone, "field 'manageWorkPlacePhone'");
    target.manageWorkPlacePhone = finder.castView(view, R.id.manage_work_place_phone, "field 'manageWorkPlacePhone'");
    view = finder.findRequiredView(source, R.id.manage_work_place_save, "field 'manageWorkPlaceSave'");
    target.manageWorkPlaceSave = finder.castView(view, R.id.manage_work_place_save, "field 'manageWorkPlaceSave'");
    view = finder.findRequiredView(source, R.id.manage_work_place_delete, "field 'manageWorkPlaceDelete'");
    target.manageWorkPlaceDelete = finder.castView(view, R.id.manage_work_place_delete, "field 'manageWorkPlaceDelete'");
    // The three photo slots are SimpleDraweeView fields. The activity also looks them up again
    // with findViewById into draweeView1 to draweeView3, so each slot is reachable through two
    // fields that refer to the same view.
    view = finder.findRequiredView(source, R.id.add_photo_1, "field 'addPhoto1'");
    target.addPhoto1 = finder.castView(view, R.id.add_photo_1, "field 'addPhoto1'");
    view = finder.findRequiredView(source, R.id.add_photo_2, "field 'addPhoto2'");
    target.addPhoto2 = finder.castView(view, R.id.add_photo_2, "field 'addPhoto2'");
    view = finder.findRequiredView(source, R.id.add_photo_3, "field 'addPhoto3'");
    target.addPhoto3 = finder.castView(view, R.id.add_photo_3, "field 'addPhoto3'");
    // toolbarRightIvRll uses a different id from toolbarRightIvRl, which is bound above. The
    // activity attaches the unread-message badge to this one and the click listener to the other.
    view = finder.findRequiredView(source, R.id.toolbar_right_iv_rll, "field 'toolbarRightIvRll'");
    target.toolbarRightIvRll = finder.castView(view, R.id.toolbar_right_iv_rll, "field 'toolbarRightIvRll'");
    // Each count is bound as a pair: a TextView that shows the value and a LinearLayout row that
    // the activity uses as the click target for that count's picker dialog.
    view = finder.findRequiredView(source, R.id.manage_work_place_fang, "field 'manageWorkPlaceFang'");
    target.manageWorkPlaceFang = finder.castView(view, R.id.manage_work_place_fang, "field 'manageWorkPlaceFang'");
    view = finder.findRequiredView(source, R.id.manage_work_place_fang_ll, "field 'manageWorkPlaceFangLl'");
    target.manageWorkPlaceFangLl = finder.castView(view, R.id.manage_work_place_fang_ll, "field 'manageWorkPlaceFangLl'");
    view = finder.findRequiredView(source, R.id.manage_work_place_ting, "field 'manageWorkPlaceTing'");
    target.manageWorkPlaceTing = finder.castView(view, R.id.manage_work_place_ting, "field 'manageWorkPlaceTing'");
    view = finder.findRequiredView(source, R.id.manage_work_place_ting_ll, "field 'manageWorkPlaceTingLl'");
    target.manageWorkPlaceTingLl = finder.castView(view, R.id.manage_work_place_ting_ll, "field 'manageWorkPlaceTingLl'");
    view = finder.findRequiredView(source, R.id.manage_work_place_yangtai, "field 'manageWorkPlaceYangtai'");
    target.manageWorkPlaceYangtai = finder.castView(view, R.id.manage_work_place_yangtai, "field 'manageWorkPlaceYangtai'");
    view = finder.findRequiredView(source, R.id.manage_work_place_yangtai_ll, "field 'manageWorkPlaceYangtaiLl'");
    target.manageWorkPlaceYangtaiLl = finder.castView(view, R.id.manage_work_place_yangtai_ll, "field 'manageWorkPlaceYangtaiLl'");
    view = finder.findRequiredView(source, R.id.manage_work_place_chufang, "field 'manageWorkPlaceChufang'");
    target.manageWorkPlaceChufang = finder.castView(view, R.id.manage_work_place_chufang, "field 'manageWorkPlaceChufang'");
    view = finder.findRequiredView(source, R.id.manage_work_place_chufang_ll, "field 'manageWorkPlaceChufangLl'");
    target.manageWorkPlaceChufangLl = finder.castView(view, R.id.manage_work_place_chufang_ll, "field 'manageWorkPlaceChufangLl'");
  }

  /**
   * Sets every field that bind filled back to null, in the same order, so the activity no longer
   * holds its view references. After this call, activity code must not touch any of these fields.
   */
  @Override public void unbind(T target) {
    target.toolbarLeftIv = null;
    target.toolbarLeftIvRl = null;
    target.toolbarCenterTv = null;
    target.toolbarCenterTvRl = null;
    target.toolbarRightIv = null;
    target.toolbarRightIvRl = null;
    target.manageWorkPlaceProvinceContent = null;
    target.manageWorkPlaceAreaContent = null;
    target.manageWorkPlaceCityContent = null;
    target.manageWorkPlaceCity = null;
    target.manageWorkPlacePlace = null;
    target.manageWorkPlaceMianji = null;
    target.manageWorkPlaceTeamLl = null;
    target.manageWorkPlaceTeam = null;
    target.manageWorkPlaceName = null;
    target.manageWorkPlacePhone = null;
    target.manageWorkPlaceSave = null;
    target.manageWorkPlaceDelete = null;
    target.addPhoto1 = null;
    target.addPhoto2 = null;
    target.addPhoto3 = null;
    target.toolbarRightIvRll = null;
    target.manageWorkPlaceFang = null;
    target.manageWorkPlaceFangLl = null;
    target.manageWorkPlaceTing = null;
    target.manageWorkPlaceTingLl = null;
    target.manageWorkPlaceYangtai = null;
    target.manageWorkPlaceYangtaiLl = null;
    target.manageWorkPlaceChufang = null;
    target.manageWorkPlaceChufangLl = null;
  }
}

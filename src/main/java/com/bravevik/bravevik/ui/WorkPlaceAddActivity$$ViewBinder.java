/*
 * Connects WorkPlaceAddActivity's view fields to the views of its inflated layout, and later
 * releases them. bind looks up each id in the source through ButterKnife's Finder.
 * findRequiredView fails, quoting the field description, when an id is missing, and castView then
 * converts the view to the field's declared type before it is stored on the target. unbind sets
 * the same fields back to null. bind must run after the layout has been set on the target, because
 * every lookup is required and a missing id stops binding instead of leaving a field null.
 */
package com.bravevik.bravevik.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.bravevik.bravevik.R;

public class WorkPlaceAddActivity$$ViewBinder<T extends com.bravevik.bravevik.ui.WorkPlaceAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; it only carries the found view from findRequiredView into castView
    // before being overwritten.
    View view;
    // The third argument is the description put into the error message when the id is missing or
    // the view has the wrong type, so it names the field being filled.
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
    // This is the tappable row that opens the city selector. The three content labels bound next
    // receive the chosen province, city and area names.
    view = finder.findRequiredView(source, R.id.manage_work_place_city, "field 'manageWorkPlaceCity'");
    target.manageWorkPlaceCity = finder.castView(view, R.id.manage_work_place_city, "field 'manageWorkPlaceCity'");
    view = finder.findRequiredView(source, R.id.manage_work_place_province_content, "field 'manageWorkPlaceProvinceContent'");
    target.manageWorkPlaceProvinceContent = finder.castView(view, R.id.manage_work_place_province_content, "field 'manageWorkPlaceProvinceContent'");
    view = finder.findRequiredView(source, R.id.manage_work_place_city_content, "field 'manageWorkPlaceCityContent'");
    target.manageWorkPlaceCityContent = finder.castView(view, R.id.manage_work_place_city_content, "field 'manageWorkPlaceCityContent'");
    view = finder.findRequiredView(source, R.id.manage_work_place_area_content, "field 'manageWorkPlaceAreaContent'");
    target.manageWorkPlaceAreaContent = finder.castView(view, R.id.manage_work_place_area_content, "field 'manageWorkPlaceAreaContent'");
    view = finder.findRequiredView(source, R.id.manage_work_place_place, "field 'manageWorkPlacePlace'");
    target.manageWorkPlacePlace = finder.castView(view, R.id.manage_work_place_place, "field 'manageWorkPlacePlace'");
    view = finder.findRequiredView(source, R.id.manage_work_place_mianji, "field 'manageWorkPlaceMianJi'");
    target.manageWorkPlaceMianJi = finder.castView(view, R.id.manage_work_place_mianji, "field 'manageWorkPlaceMianJi'");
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
    // The three photo slots are bound here as addPhoto1, addPhoto2 and addPhoto3. The activity
    // also looks up the same ids again into its own draweeView fields.
    view = finder.findRequiredView(source, R.id.add_photo_1, "field 'addPhoto1'");
    target.addPhoto1 = finder.castView(view, R.id.add_photo_1, "field 'addPhoto1'");
    view = finder.findRequiredView(source, R.id.add_photo_2, "field 'addPhoto2'");
    target.addPhoto2 = finder.castView(view, R.id.add_photo_2, "field 'addPhoto2'");
    view = finder.findRequiredView(source, R.id.add_photo_3, "field 'addPhoto3'");
    target.addPhoto3 = finder.castView(view, R.id.add_photo_3, "field 'addPhoto3'");
    // toolbar_right_iv_rll is a different id from toolbar_right_iv_rl. The activity attaches its
    // unread badge to this one and its click listener to the other.
    view = finder.findRequiredView(source, R.id.toolbar_right_iv_rll, "field 'toolbarRightIvRll'");
    target.toolbarRightIvRll = finder.castView(view, R.id.toolbar_right_iv_rll, "field 'toolbarRightIvRll'");
    // Each room count has a label and an enclosing row. The row receives the click, and the label
    // shows the count confirmed in the dialog.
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

  @Override
  public void unbind(T target) {
    target.toolbarLeftIv = null;
    target.toolbarLeftIvRl = null;
    target.toolbarCenterTv = null;
    target.toolbarCenterTvRl = null;
    target.toolbarRightIv = null;
    target.toolbarRightIvRl = null;
    target.manageWorkPlaceCity = null;
    target.manageWorkPlaceProvinceContent = null;
    target.manageWorkPlaceCityContent = null;
    target.manageWorkPlaceAreaContent = null;
    target.manageWorkPlacePlace = null;
    target.manageWorkPlaceMianJi = null;
    target.manageWorkPlaceTeamLl = null;
    target.manageWorkPlaceTeam = null;
    target.manageWorkPlaceName = null;
    target.manageWorkPlacePhone = null;
    target.manageWorkPlaceSave = null;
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

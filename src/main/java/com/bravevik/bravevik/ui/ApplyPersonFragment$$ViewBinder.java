/*
 * Fills the form fields of an ApplyPersonFragment with views found under a given root and later
 * clears them, so the fragment can reach its widgets only between the two calls. bind looks up and
 * casts each of the nine views in turn, and unbind sets the same nine fields back to null.
 */
package com.bravevik.bravevik.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravevik.bravevik.R;

public class ApplyPersonFragment$$ViewBinder<T extends ApplyPersonFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView looks the id up under source, and castView
   * converts the found view to the field's declared type. The quoted string names the field in the
   * library's error message when the id is missing or the type does not match. The single local
   * view is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.apply_person_city, "field 'applyPersonCity'");
    target.applyPersonCity = finder.castView(view, R.id.apply_person_city, "field 'applyPersonCity'");
    view = finder.findRequiredView(source, R.id.apply_person_address, "field 'applyPersonAddress'");
    target.applyPersonAddress = finder.castView(view, R.id.apply_person_address, "field 'applyPersonAddress'");
    view = finder.findRequiredView(source, R.id.apply_person_name, "field 'applyPersonName'");
    target.applyPersonName = finder.castView(view, R.id.apply_person_name, "field 'applyPersonName'");
    view = finder.findRequiredView(source, R.id.apply_person_mobile, "field 'applyPersonMobile'");
    target.applyPersonMobile = finder.castView(view, R.id.apply_person_mobile, "field 'applyPersonMobile'");
    view = finder.findRequiredView(source, R.id.apply_person_mianji, "field 'applyPersonMianji'");
    target.applyPersonMianji = finder.castView(view, R.id.apply_person_mianji, "field 'applyPersonMianji'");
    view = finder.findRequiredView(source, R.id.apply_person_province_content, "field 'applyPersonProvinceContent'");
    target.applyPersonProvinceContent = finder.castView(view, R.id.apply_person_province_content, "field 'applyPersonProvinceContent'");
    view = finder.findRequiredView(source, R.id.apply_person_city_content, "field 'applyPersonCityContent'");
    target.applyPersonCityContent = finder.castView(view, R.id.apply_person_city_content, "field 'applyPersonCityContent'");
    view = finder.findRequiredView(source, R.id.apply_person_area_content, "field 'applyPersonAreaContent'");
    target.applyPersonAreaContent = finder.castView(view, R.id.apply_person_area_content, "field 'applyPersonAreaContent'");
    view = finder.findRequiredView(source, R.id.apply_person_apply, "field 'applyPersonApply'");
    target.applyPersonApply = finder.castView(view, R.id.apply_person_apply, "field 'applyPersonApply'");
  }

  /**
   * Nulling every field drops the fragment's references to views of a torn-down layout. The
   * fragment reaches this through ButterKnife.unbind in onDestroyView, so the fields must not be
   * read again until bind runs on a new layout.
   */
  @Override public void unbind(T target) {
    target.applyPersonCity = null;
    target.applyPersonAddress = null;
    target.applyPersonName = null;
    target.applyPersonMobile = null;
    target.applyPersonMianji = null;
    target.applyPersonProvinceContent = null;
    target.applyPersonCityContent = null;
    target.applyPersonAreaContent = null;
    target.applyPersonApply = null;
  }
}

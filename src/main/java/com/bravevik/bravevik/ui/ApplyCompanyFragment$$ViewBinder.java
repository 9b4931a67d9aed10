/*
 * Connects ApplyCompanyFragment's view fields to the views of an inflated layout, then clears them
 * again. bind looks up each view by its resource id through the Finder, which requires the view to
 * exist, and casts it to the field's declared type. The quoted field name goes with each lookup
 * and cast so that a failure names the field. unbind nulls the same ten fields. The fragment calls
 * bind in onCreateView and unbind through ButterKnife.unbind in onDestroyView, so the fields hold
 * views only between those two calls.
 */
package com.bravevik.bravevik.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravevik.bravevik.R;

/**
 * T is bounded by ApplyCompanyFragment so the binder can assign its package-private fields
 * directly, which also requires the binder to sit in the same package.
 */
public class ApplyCompanyFragment$$ViewBinder<T extends ApplyCompanyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is only needed until it has been cast and
    // stored.
    View view;
    // A missing id fails here with an error naming the field, rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.apply_company_province_content, "field 'applyCompanyProvinceContent'");
    target.applyCompanyProvinceContent = finder.castView(view, R.id.apply_company_province_content, "field 'applyCompanyProvinceContent'");
    view = finder.findRequiredView(source, R.id.apply_company_city_content, "field 'applyCompanyCityContent'");
    target.applyCompanyCityContent = finder.castView(view, R.id.apply_company_city_content, "field 'applyCompanyCityContent'");
    view = finder.findRequiredView(source, R.id.apply_company_area_content, "field 'applyCompanyAreaContent'");
    target.applyCompanyAreaContent = finder.castView(view, R.id.apply_company_area_content, "field 'applyCompanyAreaContent'");
    view = finder.findRequiredView(source, R.id.apply_company_city, "field 'applyCompanyCity'");
    target.applyCompanyCity = finder.castView(view, R.id.apply_company_city, "field 'applyCompanyCity'");
    view = finder.findRequiredView(source, R.id.apply_company_address, "field 'applyCompanyAddress'");
    target.applyCompanyAddress = finder.castView(view, R.id.apply_company_address, "field 'applyCompanyAddress'");
    view = finder.findRequiredView(source, R.id.apply_company_name, "field 'applyCompanyName'");
    target.applyCompanyName = finder.castView(view, R.id.apply_company_name, "field 'applyCompanyName'");
    view = finder.findRequiredView(source, R.id.apply_company_user_name, "field 'applyCompanyUserName'");
    target.applyCompanyUserName = finder.castView(view, R.id.apply_company_user_name, "field 'applyCompanyUserName'");
    view = finder.findRequiredView(source, R.id.apply_company_user_mobile, "field 'applyCompanyUserMobile'");
    target.applyCompanyUserMobile = finder.castView(view, R.id.apply_company_user_mobile, "field 'applyCompanyUserMobile'");
    view = finder.findRequiredView(source, R.id.linear_layout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linear_layout, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.apply_company_apply, "field 'applyCompanyApply'");
    target.applyCompanyApply = finder.castView(view, R.id.apply_company_apply, "field 'applyCompanyApply'");
  }

  /**
   * Nulling the fields drops the fragment's references to views that belong to a destroyed view
   * hierarchy.
   */
  @Override
  public void unbind(T target) {
    target.applyCompanyProvinceContent = null;
    target.applyCompanyCityContent = null;
    target.applyCompanyAreaContent = null;
    target.applyCompanyCity = null;
    target.applyCompanyAddress = null;
    target.applyCompanyName = null;
    target.applyCompanyUserName = null;
    target.applyCompanyUserMobile = null;
    target.linearLayout = null;
    target.applyCompanyApply = null;
  }
}

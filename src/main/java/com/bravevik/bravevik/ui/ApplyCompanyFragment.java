/*
 * Collects a company application and sends it to the server: province, city, area, street address,
 * company name, contact name and mobile. The location comes back from SelectCityProvinceActivity
 * through onActivityResult and is shown in three TextViews, while the other four values are typed
 * by the user. The apply button runs applyCompany, which checks the fields in a fixed order and
 * stops at the first empty one with a toast. Otherwise it builds a DecCompanyAddParameter,
 * serializes it with fastjson and posts it through BraveVikAPI.decCompanyApply. A reply code of
 * "TRUE" opens ApplySuccessActivity and finishes the host activity; any other code, or a failed
 * request, shows a toast.
 */
package com.bravevik.bravevik.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.bravevik.bravevik.R;
import com.bravevik.bravevik.base.BaseFragment;
import com.bravevik.bravevik.base.BaseParameter;
import com.bravevik.bravevik.bean.DecCompanyAddParameter;
import com.bravevik.bravevik.http.BraveVikAPI;
import com.bravevik.bravevik.utils.LogUtil;
import com.bravevik.bravevik.utils.StringUtils;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyCompanyFragment extends BaseFragment {
    private String TAG = "ApplyCompanyFragment";
    /**
     * Copied from the picker's result extras; applyCompany reads the names back from the
     * TextViews, not from these fields.
     */
    private String provinceName, cityName, areaName;
    private int provinceId, cityId, areaId;
    public static ApplyCompanyFragment newInstance(int page) {
        ApplyCompanyFragment pageFragment = new ApplyCompanyFragment();

        return pageFragment;
    }

    /**
     * Filled by ButterKnife.bind in onCreateView and nulled in onDestroyView, so they must not be
     * touched outside that window.
     */
    @Bind(R.id.apply_company_province_content)
    TextView applyCompanyProvinceContent;
    @Bind(R.id.apply_company_city_content)
    TextView applyCompanyCityContent;
    @Bind(R.id.apply_company_area_content)
    TextView applyCompanyAreaContent;
    @Bind(R.id.apply_company_city)
    RelativeLayout applyCompanyCity;
    @Bind(R.id.apply_company_address)
    EditText applyCompanyAddress;
    @Bind(R.id.apply_company_name)
    EditText applyCompanyName;
    @Bind(R.id.apply_company_user_name)
    EditText applyCompanyUserName;
    @Bind(R.id.apply_company_user_mobile)
    EditText applyCompanyUserMobile;
    @Bind(R.id.linear_layout)
    LinearLayout linearLayout;
    @Bind(R.id.apply_company_apply)
    Button applyCompanyApply;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_apply_company, container, false);
        // Binding has to come before setListener, which dereferences applyCompanyCity and
        // applyCompanyApply; both are null until bind runs.
        ButterKnife.bind(this, view);
        setListener();
        return view;
    }

    @Override
    public void initView(View view) {
        // 初始化 SpotsDialog
        initSpotsProgressDialog();
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
        applyCompanyCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentGetCity = new Intent(getActivity(), SelectCityProvinceActivity.class);
                intentGetCity.putExtra("type", "select");
                // Tags the pick as coming from this screen; onActivityResult accepts only the
                // matching result code START_TO_GET_CITY_FROM_APPLY_COMPANY.
                getApplication().setType(BaseParameter.START_TO_GET_CITY_FROM_APPLY_COMPANY);
                // Started from the fragment rather than the activity, so the result is delivered
                // to this fragment's onActivityResult with request code START_TO_GET_CITY.
                startActivityForResult(intentGetCity, BaseParameter.START_TO_GET_CITY);
            }
        });

        applyCompanyApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyCompany();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case BaseParameter.START_TO_GET_CITY:
                // The result code, not RESULT_OK, carries the caller's tag; any other code,
                // including a cancelled pick, leaves the fields and labels as they were.
                if (resultCode == BaseParameter.START_TO_GET_CITY_FROM_APPLY_COMPANY) {
                    Bundle bundle = data.getExtras();
                    provinceName = bundle.getString("provinceName");
                    // Bundle.getInt yields 0 for an absent key, so a missing id reads as 0 rather
                    // than failing.
                    provinceId = bundle.getInt("provinceId");
                    cityName = bundle.getString("cityName");
                    cityId = bundle.getInt("cityId");
                    areaName = bundle.getString("areaName");
                    areaId = bundle.getInt("areaId");

                    // The displayed text is what applyCompany validates and sends, so these labels
                    // are the real source of the submitted location.
                    applyCompanyProvinceContent.setText(provinceName);
                    applyCompanyCityContent.setText(cityName);
                    applyCompanyAreaContent.setText(areaName);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the view is torn down first, then the binder nulls every bound
        // field.
        ButterKnife.unbind(this);
    }

    /**
     * 申请入驻公司
     */
    private void applyCompany() {
        // Fixed values for every submission: method goes as its own request argument, and
        // applyType is placed inside the JSON body.
        String method = "add", applyType = "company";

        // The first empty field wins: with a province chosen but no city, only "请选择城市" is shown
        // and nothing is sent; the company-name check alone uses a long toast.
        if (StringUtils.isEmpty(applyCompanyProvinceContent.getText().toString())) {
            showShortToast("请选择省份");
        } else if (StringUtils.isEmpty(applyCompanyCityContent.getText().toString())) {
            showShortToast("请选择城市");
        } else if (StringUtils.isEmpty(applyCompanyAreaContent.getText().toString())) {
            showShortToast("请选择区县");
        } else if (StringUtils.isEmpty(applyCompanyAddress.getText().toString())) {
            showShortToast("请输入详细地址");
        } else if (StringUtils.isEmpty(applyCompanyName.getText().toString())) {
            showLongToast("请输入公司名称");
        } else if (StringUtils.isEmpty(applyCompanyUserName.getText().toString())) {
            showShortToast("请输入联系人名称");

        } else if (StringUtils.isEmpty(applyCompanyUserMobile.getText().toString())) {
            showShortToast("请输入联系人电话");

        } else {
            // Reached only when all seven values are non-empty, so none of the setters below
            // receives an empty string.
            String province = applyCompanyProvinceContent.getText().toString();
            String city = applyCompanyCityContent.getText().toString();
            String area = applyCompanyAreaContent.getText().toString();
            String address = applyCompanyAddress.getText().toString();
            String name = applyCompanyName.getText().toString();
            String userName = applyCompanyUserName.getText().toString();
            String userMobile = applyCompanyUserMobile.getText().toString();

            DecCompanyAddParameter decCompanyAddParameter = new DecCompanyAddParameter();
            decCompanyAddParameter.setProvince(province);
            decCompanyAddParameter.setCity(city);
            decCompanyAddParameter.setArea(area);
            decCompanyAddParameter.setCompanyName(name);
            decCompanyAddParameter.setAddress(address);
            decCompanyAddParameter.setPerson(userName);
            decCompanyAddParameter.setMobile(userMobile);
            decCompanyAddParameter.setApplyType(applyType);

            // fastjson serializes the parameter's properties into the JSON string that becomes the
            // request body.
            String data = JSON.toJSONString(decCompanyAddParameter);
            LogUtil.e(TAG,data);
            JSON.parseObject(data);
            // The dialog is dismissed in both onSuccess and onFailure, so it closes whichever way
            // the request ends while the screen is still there.
            showSpotsProgressDialog();
            // The serialized JSON travels as the data argument alongside the version and MN
            // constants from BaseParameter.
            BraveVikAPI.decCompanyApply(getActivity(), method, null, BaseParameter.VERSION
                    , BaseParameter.MN, data,new BaseJsonHttpResponseHandler() {
                        @Override
                        protected Object parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                            return null;
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
                            // A screen that was turned or closed meanwhile has no activity left.
                            if (getActivity() == null) {
                                return;
                            }
                            // Dismissed before parsing, so the dialog closes even when the body
                            // turns out not to be valid JSON.
                            dismissSpotsProgressDialog();
                            LogUtil.e(TAG,"login"+rawJsonResponse);
                            try {
                                // The body must carry "code" and "message". A missing key or a
                                // non-JSON body throws JSONException, which is printed and shown
                                // like a failed request.
                                JSONObject jsonObject = new JSONObject(rawJsonResponse);
                                String code = jsonObject.getString("code");
                                String message = jsonObject.getString("message");
                                // Exact, case-sensitive match; a code such as "true" or "1" takes
                                // the else branch and shows the server's message.
                                if(code.equals("TRUE")){
                                    LogUtil.e(TAG, "登陆成功");
                                    showShortToast(message);
                                    openActivity(ApplySuccessActivity.class);
                                    // Finishing the host activity removes the form from the back
                                    // stack, so going back from the success screen does not return
                                    // to it.
                                    getActivity().finish();
                                }else{
                                    showShortToast(message);
                                    LogUtil.e(TAG,"接口返回成功，效果失败，code="+code+"message="+message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Same toast as onFailure, so the user sees the status code and
                                // the raw body whenever the reply cannot be read.
                                showShortToast("状态码:" + statusCode + "错误信息:" + rawJsonResponse);
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Object errorResponse) {
                            // Same guard as onSuccess: the dialog and toast need an activity that
                            // may be gone by the time the request fails.
                            if (getActivity() == null) {
                                return;
                            }
                            dismissSpotsProgressDialog();
                            showShortToast("状态码:" + statusCode + "错误信息:" + rawJsonData);
                            // rawJsonData may be null for a transport error with no body, in which
                            // case the toast and log show "null".
                            LogUtil.e(TAG, "接口返回失败 code=" + statusCode + "rawJsonDate =" + rawJsonData);
                        }
                    }
            );
        }
    }

}

/*
 * Form screen for a person applying for cooperation: the user picks province, city and district in
 * another activity, then types address, contact name, phone and floor area and submits.
 * onCreateView binds the views and attaches listeners. The region pick comes back through
 * onActivityResult, which stores ids and names and fills the three text views. applyPerson checks
 * the seven inputs, parses the area, builds a DecCompanyAddParameter, serialises it to JSON and
 * posts it through BraveVikAPI behind a progress dialog. A server code of TRUE opens the success
 * screen and finishes the hosting activity.
 */
package com.bravevik.bravevik.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.bravevik.bravevik.utils.EditTextInputUtil;
import com.bravevik.bravevik.utils.JsonUtil;
import com.bravevik.bravevik.utils.LogUtil;
import com.bravevik.bravevik.utils.StringUtils;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyPersonFragment extends BaseFragment {

    private String TAG = "ApplyCompanyFragment";

    @Bind(R.id.apply_person_city)
    RelativeLayout applyPersonCity;//选择地址的布局
    @Bind(R.id.apply_person_mianji)
    EditText applyPersonMianji;//输入面积的输入框
    @Bind(R.id.apply_person_mobile)
    EditText applyPersonMobile;//输入个人电话
    @Bind(R.id.apply_person_name)
    EditText applyPersonName;//输入个人姓名
    @Bind(R.id.apply_person_address)
    EditText applyPersonAddress;//输入详细地址
    @Bind(R.id.apply_person_province_content)
    TextView applyPersonProvinceContent;//显示省份的文本
    @Bind(R.id.apply_person_city_content)
    TextView applyPersonCityContent;//显示市的文本
    @Bind(R.id.apply_person_area_content)
    TextView applyPersonAreaContent;//显示区的文本
    @Bind(R.id.apply_person_apply)
    Button applyPersonApply;//申请合作按钮

    /**
     * Set together by onActivityResult from the picker's result bundle; until a pick arrives the
     * ids stay 0 and the names null, and a later pick overwrites all six.
     */
    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;
    private int areaId;
    private String areaName;

    /**
     * Maximum count of digits after the decimal point, read by the input filter built in initView.
     */
    private static final int DECIMAL_DIGITS = 2;//小数的位数

    public static ApplyPersonFragment newInstance(int page) {
        ApplyPersonFragment pageFragment = new ApplyPersonFragment();
        return pageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching, because the fragment manager adds the returned
        // view to container itself.
        View view = inflater.inflate(R.layout.fragment_apply_person, container, false);
        // Binding has to come before setListener, which dereferences applyPersonCity and
        // applyPersonApply; in the reverse order both would still be null.
        ButterKnife.bind(this, view);
        setListener();
        return view;
    }

    @Override
    public void initView(View view) {
        // Prepares the progress dialog that applyPerson later shows and that its response
        // callbacks dismiss.
        initSpotsProgressDialog();
        //进行输入的筛选
        InputFilter pointFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String content = source.toString();
                // An empty source is a deletion, and returning null accepts the change unchanged.
                if ("".equals(content)) {
                    return null;
                } else {
                    // 分割已有内容，看小数点后的位数是否超出，超出则截掉多余的输入
                    String destString = dest.toString();
                    String[] splitArray = destString.split("//.");
                    if (splitArray.length > 1) {
                        String dotValue = splitArray[1];
                        int diff = dotValue.length() + 1 - DECIMAL_DIGITS;
                        if (diff > 0) {
                            // Returning a shorter subsequence of source keeps only the leading
                            // part of the typed text, so the extra digits never reach the field.
                            return source.subSequence(start, end - diff);
                        }
                    }
                    return null;
                }
            }
        };
        // The area box takes its input rules from EditTextInputUtil.setPricePoint.
        EditTextInputUtil.setPricePoint(applyPersonMianji);

    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
        // Tapping the address row opens the region picker with type "select" and records
        // START_TO_GET_CITY_FROM_APPLY_PERSON on the application object; onActivityResult accepts
        // an answer only when the result code equals that same constant.
        applyPersonCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentGetCity = new Intent(getActivity(), SelectCityProvinceActivity.class);
                intentGetCity.putExtra("type", "select");
                getApplication().setType(BaseParameter.START_TO_GET_CITY_FROM_APPLY_PERSON);
                // The fragment's own startActivityForResult is used, so the answer arrives in this
                // fragment's onActivityResult under request code START_TO_GET_CITY.
                startActivityForResult(intentGetCity, BaseParameter.START_TO_GET_CITY);
            }
        });
        applyPersonApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyPerson();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, which nulls the view fields once the layout is destroyed.
        ButterKnife.unbind(this);
    }

    /**
     * 选择省市区之后将省份，城市，区县填入界面上
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code, not RESULT_OK, tells whether the pick is for this form. Any other
        // result code leaves the stored ids, names and displayed text as they were.
        switch (requestCode) {
            case BaseParameter.START_TO_GET_CITY:
                if (resultCode == BaseParameter.START_TO_GET_CITY_FROM_APPLY_PERSON) {
                    Bundle bundle = data.getExtras();
                    provinceName = bundle.getString("provinceName");
                    // Bundle.getInt gives 0 and getString gives null for a key the picker did not
                    // put in.
                    provinceId = bundle.getInt("provinceId");
                    cityName = bundle.getString("cityName");
                    cityId = bundle.getInt("cityId");
                    areaName = bundle.getString("areaName");
                    areaId = bundle.getInt("areaId");
                    applyPersonProvinceContent.setText(provinceName);
                    applyPersonCityContent.setText(cityName);
                    applyPersonAreaContent.setText(areaName);
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 申请合作
     */
    private void applyPerson() {
        // Fixed values for this screen: the API method name and the apply type sent in the
        // payload.
        String method = "add";
        String applyType = "person";
        //防空判断
        if (StringUtils.isEmpty(applyPersonProvinceContent.getText().toString())) {
            showShortToast("请选择省份");
            return;
        }
        if (StringUtils.isEmpty(applyPersonCityContent.getText().toString())) {
            showShortToast("请选择城市");
            return;
        }
        if (StringUtils.isEmpty(applyPersonAreaContent.getText().toString())) {
            showShortToast("请选择区县");
            return;
        }
        if (StringUtils.isEmpty(applyPersonAddress.getText().toString())) {
            showShortToast("请输入详细地址");
            return;
        }
        if (StringUtils.isEmpty(applyPersonName.getText().toString())) {
            showShortToast("请输入联系人名称");
            return;
        }
        if (StringUtils.isEmpty(applyPersonMobile.getText().toString())) {
            showShortToast("请输入联系人电话");
            return;
        }
        if (StringUtils.isEmpty(applyPersonMianji.getText().toString())) {
            showShortToast("请输入房屋面积");
            return;
        }

        // The region is submitted as the displayed names read back from the text views, not as the
        // stored ids.
        String province = applyPersonProvinceContent.getText().toString();
        String city = applyPersonCityContent.getText().toString();
        String area = applyPersonAreaContent.getText().toString();
        String address = applyPersonAddress.getText().toString();
        String name = applyPersonName.getText().toString();
        String mobile = applyPersonMobile.getText().toString();
        double mianji;
        try {
            // Double.valueOf accepts input such as "12" or "12.5"; a lone "." throws
            // NumberFormatException and is reported as a missing area instead of crashing.
            mianji = Double.valueOf(applyPersonMianji.getText().toString());
        } catch (NumberFormatException e) { //只输入了小数点
            showShortToast("请输入房屋面积");
            return;
        }
        //提交到服务器上
        DecCompanyAddParameter decCompanyAddParameter = new DecCompanyAddParameter();
        decCompanyAddParameter.setProvince(province);
        decCompanyAddParameter.setCity(city);
        decCompanyAddParameter.setArea(area);
        decCompanyAddParameter.setAddress(address);
        decCompanyAddParameter.setPerson(name);
        decCompanyAddParameter.setMobile(mobile);
        decCompanyAddParameter.setApplyType(applyType);
        decCompanyAddParameter.setNumMianji(mianji);
        // JsonUtil.object2json turns the filled bean into the JSON string passed below as the
        // request data, and the log line prints that exact payload.
        String data = JsonUtil.object2json(decCompanyAddParameter);
        LogUtil.e(TAG, data);
        JSON.parseObject(data);
        // The dialog is dismissed in both onSuccess and onFailure, so every request path must end
        // in one of them; a screen that is gone by then is left alone.
        showSpotsProgressDialog();
        // After the activity come the method "add", a null argument, BaseParameter.VERSION,
        // BaseParameter.MN and the JSON payload. The handler's callbacks run once the request
        // completes.
        BraveVikAPI.decCompanyApply(getActivity(), method, null, BaseParameter.VERSION, BaseParameter.MN, data, new BaseJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
                // A screen that was turned or closed meanwhile has no activity left.
                if (getActivity() == null) {
                    return;
                }
                dismissSpotsProgressDialog();
                LogUtil.e(TAG, "login" + rawJsonResponse);
                try {
                    JSONObject jsonObject = new JSONObject(rawJsonResponse);
                    String code = jsonObject.getString("code");
                    String message = jsonObject.getString("message");
                    // The server signals success only with code equal to the string "TRUE". Any
                    // other value shows the server's message as a failure. If code or message is
                    // absent, getString throws JSONException, which is printed and shown like a
                    // failed request.
                    if (code.equals("TRUE")) {
                        LogUtil.e(TAG, "申请个人成功");
                        showShortToast(message);
                        // The success screen is started before this activity finishes, so it takes
                        // the form's place.
                        openActivity(ApplySuccessActivity.class);
                        //关闭申请页
                        getActivity().finish();
                    } else {
                        showShortToast(message);
                        LogUtil.e(TAG, "接口返回成功，效果失败，code=" + code + "message=" + message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showShortToast("状态码:" + statusCode + "错误信息:" + rawJsonResponse);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Object errorResponse) {
                if (getActivity() == null) {
                    return;
                }
                dismissSpotsProgressDialog();
                // Shows the HTTP status code and the raw body as they arrived, then logs the same
                // pair.
                showShortToast("状态码:" + statusCode + "错误信息:" + rawJsonData);
                LogUtil.e(TAG, "接口返回失败 code=" + statusCode + "rawJsonDate =" + rawJsonData);
            }

            @Override
            protected Object parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                // Because this returns null, the response argument of both callbacks is always
                // null, and both callbacks work from the raw string instead.
                return null;
            }
        });


    }
}

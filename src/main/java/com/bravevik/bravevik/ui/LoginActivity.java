/*
 * Checks that mobile and password are both filled, then sends the mobile and hashed password to
 * BraveVikAPI.decOfficer as a login request, waiting behind the spots dialog. On a TRUE code, the
 * returned session and user data go into AccountManager and the screen is replaced by
 * MainActivity. Any other code, or a failed request, leaves the user here with a toast.
 */
package com.bravevik.bravevik.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bravevik.bravevik.R;
import com.bravevik.bravevik.base.BaseActivity;
import com.bravevik.bravevik.base.BaseParameter;
import com.bravevik.bravevik.bean.LoginBack;
import com.bravevik.bravevik.http.BraveVikAPI;
import com.bravevik.bravevik.manager.AccountManager;
import com.bravevik.bravevik.utils.LogUtil;
import com.bravevik.bravevik.utils.MD5Utils;
import com.bravevik.bravevik.utils.StringUtils;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 登录: mobile and password; a newcomer can apply for cooperation from here.
 */
public class LoginActivity extends BaseActivity {

    private String TAG = "LoginActivity";
    private EditText loginMobile;
    private EditText loginPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initViews();
        setListener();
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.toolbar_center_tv)).setText("登录");
        // INVISIBLE hides the right slot but keeps its space in the layout.
        findViewById(R.id.toolbar_right_iv_rll).setVisibility(View.INVISIBLE);
        loginMobile = (EditText) findViewById(R.id.login_mobile);
        loginPassword = (EditText) findViewById(R.id.login_password);
        // The dialog must exist before login calls showSpotsProgressDialog; otherwise nothing
        // appears while waiting.
        initSpotsProgressDialog();
    }

    @Override
    protected void setListener() {
        findViewById(R.id.toolbar_left_iv_rl).setOnClickListener(this);
        findViewById(R.id.login_confirm).setOnClickListener(this);
        findViewById(R.id.login_apply).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_iv_rl:
                finish();
                break;
            case R.id.login_confirm:
                login();
                break;
            case R.id.login_apply:
                openActivity(ApplyActivity.class);
                break;
        }
    }

    private void login() {
        String mobile = loginMobile.getText().toString();
        String password = loginPassword.getText().toString();
        // Mobile is checked first, so with both fields empty only the mobile prompt shows.
        if (StringUtils.isEmpty(mobile)) {
            showShortToast("请输入手机号");
            return;
        }
        if (StringUtils.isEmpty(password)) {
            showShortToast("请输入密码");
            return;
        }
        JSONObject param = new JSONObject();
        param.put("mobile", mobile);
        // The password is sent as the digest from MD5Utils.getMD5ByGBK, not as typed.
        param.put("password", MD5Utils.getMD5ByGBK(password));
        showSpotsProgressDialog();
        // An empty string is passed as the session argument because none exists yet; the JSON
        // object goes as one string.
        BraveVikAPI.decOfficer(this, "login", "", BaseParameter.VERSION, BaseParameter.MN, param.toJSONString(), new BaseJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
                // Dismissed first, on either outcome, so the dialog never outlives the request.
                dismissSpotsProgressDialog();
                LogUtil.e(TAG, "login" + rawJsonResponse);
                // The raw text is parsed here with fastjson because parseResponse returns null,
                // which leaves the handler's response argument always null.
                LoginBack loginBack = JSON.parseObject(rawJsonResponse, LoginBack.class);
                // Only the exact code TRUE counts as success; any other code, lowercase true
                // included, shows the server's message.
                if ("TRUE".equals(loginBack.getCode())) {
                    AccountManager.getInstance().setSessionId(loginBack.getSession());
                    AccountManager.getInstance().setUserInfo(loginBack.getData());
                    openActivity(MainActivity.class);
                    // Finishing removes the login screen from the back stack, so pressing back in
                    // MainActivity does not return here.
                    finish();
                } else {
                    showShortToast(loginBack.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Object errorResponse) {
                dismissSpotsProgressDialog();
                // The toast shows the HTTP status code and the raw response body as received.
                showShortToast("状态码:" + statusCode + "错误信息:" + rawJsonData);
            }

            @Override
            protected Object parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                // Returning null means no parsed object is built, so both callbacks work from the
                // raw string instead.
                return null;
            }
        });
    }
}

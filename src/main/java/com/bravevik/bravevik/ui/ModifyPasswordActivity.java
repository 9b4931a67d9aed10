/*
 * Lets a signed-in user change their password. onCreate sets the layout, binds the views, then
 * initViews sets the title, progress dialog and unread-message badge, and setListener routes
 * clicks to onClick. The confirm button runs modifyPassword, which checks the three fields, hashes
 * the old and new passwords with MD5 over GBK bytes and sends them with the session id as the
 * "modifyPsw" method. The response handler closes the dialog, reads code and message from the raw
 * JSON and closes the screen only when code is "TRUE".
 */
package com.bravevik.bravevik.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.bravevik.bravevik.R;
import com.bravevik.bravevik.base.BaseActivity;
import com.bravevik.bravevik.base.BaseParameter;
import com.bravevik.bravevik.bean.ModifyPswParameter;
import com.bravevik.bravevik.http.BraveVikAPI;
import com.bravevik.bravevik.manager.AccountManager;
import com.bravevik.bravevik.utils.LogUtil;
import com.bravevik.bravevik.utils.MD5Utils;
import com.bravevik.bravevik.utils.StringUtils;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPasswordActivity extends BaseActivity {
    @Bind(R.id.toolbar_left_iv)
    ImageView toolbarLeftIv;
    @Bind(R.id.toolbar_left_iv_rl)
    RelativeLayout toolbarLeftIvRl;
    @Bind(R.id.toolbar_center_tv)
    TextView toolbarCenterTv;
    @Bind(R.id.toolbar_center_tv_rl)
    RelativeLayout toolbarCenterTvRl;
    @Bind(R.id.toolbar_right_iv)
    ImageView toolbarRightIv;
    @Bind(R.id.toolbar_right_iv_rl)
    RelativeLayout toolbarRightIvRl;
    @Bind(R.id.toolbar_right_iv_rll)
    RelativeLayout toolbarRightIvRLl;
    @Bind(R.id.modify_password_old_password)
    EditText modifyPasswordOldPassword;
    @Bind(R.id.modify_password_new_password)
    EditText modifyPasswordNewPassword;
    @Bind(R.id.modify_password_new_password_again)
    EditText modifyPasswordNewPasswordAgain;
    @Bind(R.id.modify_password_confirm)
    Button modifyPasswordConfirm;

    /**
     * Log tag for the messages written by the response handlers.
     */
    private String TAG = "ModifyPasswordActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        // Binding must follow setContentView, and initViews and setListener must follow binding,
        // because both read the bound fields.
        ButterKnife.bind(this);
        initViews();
        setListener();
    }

    @Override
    protected void initViews() {
        toolbarCenterTv.setText("修改密码");
        // Prepares the dialog that modifyPassword shows before the request and both response
        // callbacks dismiss.
        initSpotsProgressDialog();
        // The badge is anchored to the outer right toolbar container, while clicks are taken from
        // the inner one.
        initBadgeView(toolbarRightIvRLl);
        // 根据是否有未读消息显示或隐藏小红点
        if (AccountManager.getInstance().getIsHasUnReadMsg()) {
            showBadgeView();
        } else {
            hideBadgeView();
        }

    }

    @Override
    protected void setListener() {
        // The activity itself is the listener for all three views; onClick tells them apart by id.
        toolbarLeftIvRl.setOnClickListener(this);
        toolbarRightIvRl.setOnClickListener(this);

        modifyPasswordConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two toolbar containers and the confirm button are registered, so other ids
        // reach the empty default branch.
        switch (v.getId()) {
            case R.id.toolbar_left_iv_rl:
                finish();
                break;
            case R.id.toolbar_right_iv_rl:
                openActivity(MessageActivity.class);
                break;

            case R.id.modify_password_confirm:
                modifyPassword();
                break;

            default:
                break;
        }

    }

    /**
     * Reads the session id before checking input, then sends a request only when every check
     * passes.
     */
    private void modifyPassword() {
        String method = "modifyPsw";

        String session = AccountManager.getInstance().getSessionId() ;

        // Checks run in order and only the first failing one shows a toast, for example an empty
        // old password hides any mismatch message; mismatched new entries such as "abc" and "abd"
        // show the mismatch toast and send nothing.
        if (StringUtils.isEmpty(modifyPasswordOldPassword.getText().toString())) {
            showShortToast("请输入旧密码");
        } else if (StringUtils.isEmpty(modifyPasswordNewPassword.getText().toString())) {
            showShortToast("请输入新密码");
        } else if (StringUtils.isEmpty(modifyPasswordNewPasswordAgain.getText()
                .toString())) {
            showShortToast("请确认新密码");
        } else if (!(modifyPasswordNewPassword.getText().toString())
                .equals(modifyPasswordNewPasswordAgain.getText().toString())) {
            showShortToast("两次密码不一致");
        } else {

            // Both passwords are hashed before sending, so the server receives only MD5 digests of
            // the GBK-encoded text.
            String oldPassword = MD5Utils.getMD5ByGBK((modifyPasswordOldPassword.getText()
                    .toString()));
            String newPassword = MD5Utils.getMD5ByGBK((modifyPasswordNewPassword.getText()
                    .toString()));
            MD5Utils.getMD5ByGBK((modifyPasswordNewPasswordAgain.getText()
                    .toString()));

            ModifyPswParameter modifyPswParameter = new ModifyPswParameter();

            modifyPswParameter.setSession(session);
            modifyPswParameter.setCurPwd(oldPassword);
            modifyPswParameter.setNewPwd(newPassword);
            // The parameter object is serialized with fastjson into the string sent as the request
            // data.
            String data = JSON.toJSONString(modifyPswParameter);

            JSON.parseObject(data);

            showSpotsProgressDialog();
            // The session id travels twice, inside the serialized data and as its own argument.
            BraveVikAPI.decOfficer(this, method, session, BaseParameter.VERSION, BaseParameter.MN, data,
                    new BaseJsonHttpResponseHandler() {

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse,
                                              Object response) {
                            dismissSpotsProgressDialog();
                            LogUtil.e(TAG, "login" + rawJsonResponse);
                            JSONObject jsonObject;
                            try {
                                // The response argument is always null here because parseResponse
                                // returns null, so the raw string is parsed by hand.
                                jsonObject = new JSONObject(rawJsonResponse);
                                // A missing code or message key throws JSONException, which is
                                // only printed, so the screen stays open without a toast.
                                String code = jsonObject.getString("code");
                                String message = jsonObject.getString("message");
                                // Only the exact string "TRUE" counts as success; any other code
                                // shows the server's message and keeps the form open.
                                if (code.equals("TRUE")) {
                                    LogUtil.e(TAG, "修改密码成功");

                                    showShortToast(message);
                                    finish();
                                } else {
                                    showShortToast(message);
                                    LogUtil.e(TAG, "接口返回成功，效果失败，code=" + code
                                            + "message=" + message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                              String rawJsonData, Object errorResponse) {
                            // A failed request still dismisses the dialog and shows the HTTP
                            // status code together with the raw body text.
                            dismissSpotsProgressDialog();
                            showShortToast("状态码:" + statusCode + "错误信息:"
                                    + rawJsonData);
                            LogUtil.e(TAG, "接口返回失败 code=" + statusCode + "rawJsonDate ="
                                    + rawJsonData);

                        }

                        @Override
                        protected Object parseResponse(String rawJsonData, boolean isFailure)
                                throws Throwable {
                            // Returning null skips typed parsing, leaving onSuccess to work from
                            // rawJsonResponse.
                            return null;
                        }

                    });
        }

    }

}

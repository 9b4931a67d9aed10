/*
 * Collects a new work team's name, phone and password and sends them to the server as an add
 * request. onCreate inflates the layout and binds the fields, then sets the toolbar title,
 * progress dialog and message badge before wiring clicks. Ticking the checkbox only stores a flag
 * in isMaster, and nothing is sent until the save button runs saveWorkTeam. That method checks the
 * three fields, builds a DecOfficerAddParameter, serializes it with fastjson and posts it through
 * BraveVikAPI.decOfficer. The screen closes on a TRUE reply code and stays open showing the
 * server's message otherwise.
 */
package com.bravevik.bravevik.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.bravevik.bravevik.bean.DecOfficerAddParameter;
import com.bravevik.bravevik.http.BraveVikAPI;
import com.bravevik.bravevik.manager.AccountManager;
import com.bravevik.bravevik.utils.LogUtil;
import com.bravevik.bravevik.utils.MD5Utils;
import com.bravevik.bravevik.utils.StringUtils;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * *******************************************************
 * 功   能 添加施工队
 * *******************************************************
 */
public class WorkTeamAddActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    private String       TAG = "WorkTeamModifyActivity";
    @Bind(R.id.mange_work_team_name)
    EditText mangeWorkTeamName;
    @Bind(R.id.mange_work_team_phone)
    EditText mangeWorkTeamPhone;
    @Bind(R.id.mange_work_team_password)
    EditText mangeWorkTeamPassword;
    @Bind(R.id.mange_work_team_is_mater)
    CheckBox mangeWorkTeamIsMater;
    @Bind(R.id.mange_work_team_save)
    Button   mangeWorkTeamSave;

    /**
     * Mirrors the checkbox through onCheckedChanged and starts false, so a box that is never
     * touched sends deptName "normal".
     */
    private boolean isMaster;
    @Bind(R.id.toolbar_left_iv)
    ImageView      toolbarLeftIv;
    @Bind(R.id.toolbar_left_iv_rl)
    RelativeLayout toolbarLeftIvRl;
    @Bind(R.id.toolbar_center_tv)
    TextView       toolbarCenterTv;
    @Bind(R.id.toolbar_center_tv_rl)
    RelativeLayout toolbarCenterTvRl;
    @Bind(R.id.toolbar_right_iv)
    ImageView      toolbarRightIv;
    @Bind(R.id.toolbar_right_iv_rl)
    RelativeLayout toolbarRightIvRl;
    @Bind(R.id.toolbar_right_iv_rll)
    RelativeLayout toolbarRightIvRll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_team_add);
        // Must follow setContentView because binding looks up the ids in the inflated layout.
        // initViews and setListener below use the bound fields, so moving either call earlier
        // leaves them null.
        ButterKnife.bind(this);
        initViews();
        setListener();
    }

    @Override
    protected void initViews() {
        toolbarCenterTv.setText("新增施工队");
        initSpotsProgressDialog();
        // The badge is anchored on the right toolbar container and shown or hidden once here from
        // the account's unread-message flag.
        initBadgeView(toolbarRightIvRll);
        if (AccountManager.getInstance().getIsHasUnReadMsg()) {
            showBadgeView();
        } else {
            hideBadgeView();
        }
    }

    @Override
    protected void setListener() {
        // The activity itself is the click listener for all three views, so onClick tells them
        // apart by view id.
        toolbarLeftIvRl.setOnClickListener(this);
        toolbarRightIvRl.setOnClickListener(this);
        mangeWorkTeamSave.setOnClickListener(this);
        mangeWorkTeamIsMater.setOnCheckedChangeListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.toolbar_left_iv_rl:
                finish();
                break;
            case R.id.toolbar_right_iv_rl:
                openActivity(MessageActivity.class);
                // Finishing after opening MessageActivity takes this screen off the back stack.
                // Any typed input is dropped, and pressing back from messages does not return
                // here.
                finish();
                break;
            case R.id.mange_work_team_save:
                saveWorkTeam();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.isMaster = isChecked;
    }

    /**
     * The checks run in the order name, phone, password. The first empty one shows a toast and
     * returns before the progress dialog or any request, so at most one prompt appears per tap.
     */
    private void saveWorkTeam() {
        String method = "add";
        String session = AccountManager.getInstance().getSessionId();
        if (StringUtils.isEmpty(mangeWorkTeamName.getText().toString())) {
            showShortToast("请输入施工队名称");
            return;
        }
        if (StringUtils.isEmpty(mangeWorkTeamPhone.getText().toString())) {
            showShortToast("请输入施工队联系电话");
            return;
        }
        if (StringUtils.isEmpty(mangeWorkTeamPassword.getText().toString())) {
            showShortToast("请输入施工队密码");
            return;
        }
        String truename = mangeWorkTeamName.getText().toString();
        String mobile = mangeWorkTeamPhone.getText().toString();

        // Only the MD5Utils.getMD5ByGBK result of the typed password goes into the parameter
        // object; the plain text is not stored in it.
        String password = MD5Utils.getMD5ByGBK(mangeWorkTeamPassword.getText().toString());

        String deptName;

        // Example: a ticked checkbox gives deptName "master", and an unticked one gives "normal".
        if (isMaster) {
            deptName = "master";
        } else {
            deptName = "normal";
        }
        DecOfficerAddParameter decOfficerAddParameter = new DecOfficerAddParameter();
        decOfficerAddParameter.setSession(session);
        decOfficerAddParameter.setTruename(truename);
        decOfficerAddParameter.setMobile(mobile);
        decOfficerAddParameter.setPassword(password);
        decOfficerAddParameter.setDeptName(deptName);
        // data holds the whole parameter object as a JSON string, session included. The session is
        // also passed on its own to decOfficer, together with the version and MN values.
        String data = JSON.toJSONString(decOfficerAddParameter);
        JSON.parseObject(data);

        // Shown only after validation passes. Each callback below dismisses it first, so every
        // reply path clears it, including a parse error.
        showSpotsProgressDialog();

        BraveVikAPI.decOfficer(this, method, session, BaseParameter.VERSION, BaseParameter.MN, data, new BaseJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
                dismissSpotsProgressDialog();
                LogUtil.e(TAG, "login" + rawJsonResponse);
                try {
                    JSONObject jsonObject = new JSONObject(rawJsonResponse);
                    String code = jsonObject.getString("code");
                    String message = jsonObject.getString("message");
                    // Only the exact string "TRUE" in code counts as success and closes the
                    // screen. Any other code keeps the form filled so the user can retry after
                    // reading the message toast.
                    if (code.equals("TRUE")) {
                        LogUtil.e(TAG, "登陆成功");
                        showShortToast(message);
                        finish();
                    } else {
                        showShortToast(message);
                        LogUtil.e(TAG, "接口返回成功，效果失败，code=" + code + "message=" + message);
                    }
                } catch (JSONException e) {
                    // Reached when the body is not JSON or lacks "code" or "message"; the status
                    // code and raw body are shown instead.
                    e.printStackTrace();
                    showShortToast("状态码:" + statusCode + "错误信息:" + rawJsonResponse);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Object errorResponse) {
                // Network and HTTP errors land here. The form stays open, and the status code and
                // raw body are shown.
                dismissSpotsProgressDialog();
                showShortToast("状态码:" + statusCode + "错误信息:" + rawJsonData);
                LogUtil.e(TAG, "接口返回失败 code=" + statusCode + "rawJsonDate =" + rawJsonData);
            }

            @Override
            protected Object parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                return null;
            }
        });
    }
}

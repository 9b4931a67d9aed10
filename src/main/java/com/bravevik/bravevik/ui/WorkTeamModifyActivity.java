/*
 * Screen for editing or removing one construction-team member, passed in through the launching
 * intent. It shows the member's name and phone and an optional new-password field. A checkbox
 * records whether the member is "master" or "normal". Save sends a "modify" call to
 * BraveVikAPI.decOfficer, and delete sends a "del" call only after a confirmation dialog. Both
 * requests show the progress dialog until a callback arrives. Both close the screen only when the
 * server's "code" field is "TRUE".
 */
package com.bravevik.bravevik.ui;

import android.content.Intent;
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
import com.bravevik.bravevik.bean.DecOfficerDelParameter;
import com.bravevik.bravevik.bean.DecOfficerListBackDataData;
import com.bravevik.bravevik.bean.DecOfficerModifyParameter;
import com.bravevik.bravevik.http.BraveVikAPI;
import com.bravevik.bravevik.manager.AccountManager;
import com.bravevik.bravevik.utils.LogUtil;
import com.bravevik.bravevik.utils.MD5Utils;
import com.bravevik.bravevik.utils.StringUtils;
import com.bravevik.bravevik.widget.ChooseDialog;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkTeamModifyActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    private String TAG = "WorkTeamModifyActivity";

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
    RelativeLayout toolbarRightIvRll;
    @Bind(R.id.mange_work_team_name)
    TextView mangeWorkTeamName;
    @Bind(R.id.mange_work_team_phone)
    TextView mangeWorkTeamPhone;
    @Bind(R.id.mange_work_team_password)
    EditText mangeWorkTeamPassword;
    @Bind(R.id.mange_work_team_is_mater)
    CheckBox mangeWorkTeamIsMater;
    @Bind(R.id.mange_work_team_save)
    Button mangeWorkTeamSave;
    @Bind(R.id.mange_work_team_delete)
    Button mangeWorkTeamDelete;
    /**
     * Holds the checkbox state, kept current by onCheckedChanged. It is turned into a department
     * name only at save time.
     */
    private boolean isMaster;
    /**
     * Starts as "normal" and is replaced by the record's value in initViews. modifyWorkTeam then
     * rewrites it from isMaster.
     */
    String deptName = "normal";
    /**
     * The member record taken from the intent. Its id is the key for both the modify and delete
     * requests.
     */
    private DecOfficerListBackDataData decOfficerListBackDataData;
    /**
     * Kept in a field so the anonymous click listener can dismiss the same dialog it belongs to.
     */
    private ChooseDialog chooseDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_team_modify);
        // Must follow setContentView so the ids can be found. initViews and setListener must
        // follow it because they use the bound fields.
        ButterKnife.bind(this);
        initViews();
        setListener();
    }

    @Override
    protected void initViews() {
        toolbarCenterTv.setText("修改施工队");
        initSpotsProgressDialog();

        // The badge hangs on the outer right container and reflects the account's unread-message
        // flag at the moment the screen opens.
        initBadgeView(toolbarRightIvRll);
        if (AccountManager.getInstance().getIsHasUnReadMsg()) {
            showBadgeView();
        } else {
            hideBadgeView();
        }

        Intent intent = getIntent();
        // The launching intent must carry this extra, because the lines below call its getters
        // directly.
        decOfficerListBackDataData = (DecOfficerListBackDataData) intent.getSerializableExtra("decOfficerListBackDataData");
        LogUtil.e(TAG, "接收到的值" + intent.getSerializableExtra("decOfficerListBackDataData"));
        mangeWorkTeamName.setText(decOfficerListBackDataData.getTruename());
        mangeWorkTeamPhone.setText(decOfficerListBackDataData.getMobile());

        deptName = decOfficerListBackDataData.getDeptName();
        // Only the exact string "normal" leaves the box unchecked. Any other value, such as
        // "master", checks it.
        if (deptName.equals("normal")) {
            isMaster = false;
        } else {
            isMaster = true;
        }
        // This runs before setListener registers the change listener, so it does not fire
        // onCheckedChanged. isMaster is therefore set by hand just above.
        mangeWorkTeamIsMater.setChecked(isMaster);
    }

    @Override
    protected void setListener() {

        toolbarLeftIvRl.setOnClickListener(this);
        toolbarRightIvRl.setOnClickListener(this);
        mangeWorkTeamSave.setOnClickListener(this);
        mangeWorkTeamDelete.setOnClickListener(this);
        mangeWorkTeamIsMater.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {

        // Save and delete go to the network actions. The left toolbar area closes the screen, and
        // the right one swaps it for the message list.
        int id = v.getId();

        switch (id) {
            case R.id.mange_work_team_save:
                modifyWorkTeam();
                break;
            case R.id.mange_work_team_delete:
                isConfirmDel();
                break;
            case R.id.toolbar_left_iv_rl:
                finish();
                break;
            case R.id.toolbar_right_iv_rl:
                openActivity(MessageActivity.class);
                finish();
                break;
        }
    }

    /**
     * Every toggle overwrites isMaster, so the value sent on save is whatever the box shows at
     * that moment.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        isMaster = isChecked;
    }

    /**
     * 是否确定删除该施工队
     */
    private void isConfirmDel() {
        // Deletion starts only from doConfirm. Cancel just closes the dialog and sends nothing.
        chooseDialog = new ChooseDialog(WorkTeamModifyActivity.this, "确定删除该施工队？", "确定", "取消");
        chooseDialog.show();
        chooseDialog.setClickListener(new ChooseDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                chooseDialog.dismiss();
                deleteWorkTeam();
            }

            @Override
            public void doCancel() {
                chooseDialog.dismiss();
            }
        });
    }

    /**
     * 修改施工队
     */
    private void modifyWorkTeam() {
        String method = "modify";
        String session = AccountManager.getInstance().getSessionId();


        // Maps the checkbox back to the two values the record uses: checked gives "master",
        // unchecked gives "normal".
        if (isMaster) {
            deptName = "master";
        } else {
            deptName = "normal";
        }

        // 未输入新密码时沿用原密码
        String password;
        // A typed password is MD5-hashed with getMD5ByGBK before sending. The fallback sends the
        // record's stored value unchanged.
        if (!StringUtils.isEmpty(mangeWorkTeamPassword.getText().toString())) {
            password = MD5Utils.getMD5ByGBK(mangeWorkTeamPassword.getText().toString());
        } else {
            password = decOfficerListBackDataData.getPassword();
        }


        DecOfficerModifyParameter decOfficerModifyParameter = new DecOfficerModifyParameter();
        decOfficerModifyParameter.setSession(session);
        decOfficerModifyParameter.setDofficerId(decOfficerListBackDataData.getDofficerId());
        decOfficerModifyParameter.setPassword(password);
        decOfficerModifyParameter.setDeptName(deptName);
        // The parameter object is serialized to a JSON string and passed as data. The session is
        // also passed on its own to decOfficer.
        String data = JSON.toJSONString(decOfficerModifyParameter);
        JSON.parseObject(data);
        // Each of the two callbacks below dismisses this dialog first, so it closes whether the
        // request succeeds or fails.
        showSpotsProgressDialog();
        BraveVikAPI.decOfficer(WorkTeamModifyActivity.this, method, session, BaseParameter.VERSION, BaseParameter.MN, data, new BaseJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
                dismissSpotsProgressDialog();
                LogUtil.e(TAG, "login" + rawJsonResponse);
                try {
                    JSONObject jsonObject = new JSONObject(rawJsonResponse);
                    // A missing "code" or "message" field throws JSONException. The catch below
                    // only prints it, leaving the screen open with no toast.
                    String code = jsonObject.getString("code");
                    String message = jsonObject.getString("message");

                    // An HTTP success can still be a rejected change. Only the code "TRUE" shows
                    // the message and closes the screen; any other code shows the message and
                    // stays.
                    if (code.equals("TRUE")) {
                        LogUtil.e(TAG, "修改成功");
                        showShortToast(message);
                        finish();
                    } else {
                        showShortToast(message);
                        LogUtil.e(TAG, "接口返回成功，效果失败，code=" + code + "message=" + message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Object errorResponse) {
                dismissSpotsProgressDialog();

                // The toast shows the raw status code and response body, for example
                // "状态码:500错误信息:" followed by the body.
                showShortToast("状态码:" + statusCode + "错误信息:" + rawJsonData);

                LogUtil.e(TAG, "接口返回失败 code=" + statusCode + "rawJsonDate =" + rawJsonData);
            }

            // Returning null leaves the parsed response empty, which is why the callbacks read
            // rawJsonResponse themselves.
            @Override
            protected Object parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                return null;
            }
        });

    }


    /**
     * 删除施工队
     */
    private void deleteWorkTeam() {

        String method = "del";
        String session = AccountManager.getInstance().getSessionId();

        // Sends only the session and member id. Unlike modify, no password or department is
        // included.
        DecOfficerDelParameter decOfficerDelParameter = new DecOfficerDelParameter();
        decOfficerDelParameter.setSession(session);
        decOfficerDelParameter.setDofficerId(decOfficerListBackDataData.getDofficerId());
        String data = JSON.toJSONString(decOfficerDelParameter);
        JSON.parseObject(data);
        showSpotsProgressDialog();
        BraveVikAPI.decOfficer(WorkTeamModifyActivity.this, method, session, BaseParameter.VERSION, BaseParameter.MN, data, new BaseJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
                dismissSpotsProgressDialog();
                LogUtil.e(TAG, "login" + rawJsonResponse);
                try {
                    JSONObject jsonObject = new JSONObject(rawJsonResponse);
                    String code = jsonObject.getString("code");
                    String message = jsonObject.getString("message");

                    // On "TRUE" the screen closes without a toast. Only a rejected delete shows
                    // the server message.
                    if (code.equals("TRUE")) {
                        LogUtil.e(TAG, "登陆成功");
                        finish();
                    } else {
                        showShortToast(message);
                        LogUtil.e(TAG, "接口返回成功，效果失败，code=" + code + "message=" + message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Object errorResponse) {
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

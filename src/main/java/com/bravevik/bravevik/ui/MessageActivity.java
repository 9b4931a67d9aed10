/*
 * Shows the user's messages in a pull-to-refresh ListView and marks a message read when
 * MessageAdapter reports a tap through its ItemInsideClickCallback. onCreate binds the views with
 * ButterKnife, and initViews then sets the toolbar and starts the first load through an MVCHelper
 * that feeds MessageAsyncDataSource results into MessageAdapter. Marking a message read posts the
 * session and message id as JSON through BraveVikAPI.msgInfo; when the reply's code is TRUE, the
 * helper gets a fresh data source and refreshes. A progress dialog covers the request and is
 * dismissed on both success and failure.
 */
package com.bravevik.bravevik.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.bravevik.bravevik.R;
import com.bravevik.bravevik.adapter.MessageAdapter;
import com.bravevik.bravevik.base.BaseActivity;
import com.bravevik.bravevik.base.BaseParameter;
import com.bravevik.bravevik.bean.MsgInfoBackDataMsgInfo;
import com.bravevik.bravevik.bean.MsgInfoSetMsgReadParameter;
import com.bravevik.bravevik.bean.pagelistview.MessageAsyncDataSource;
import com.bravevik.bravevik.http.BraveVikAPI;
import com.bravevik.bravevik.manager.AccountManager;
import com.bravevik.bravevik.utils.LogUtil;
import com.shizhefei.mvc.MVCHelper;
import com.shizhefei.mvc.MVCSwipeRefreshHelper;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的消息
 */

public class MessageActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        MessageAdapter.ItemInsideClickCallback {

    /**
     * Filled by ButterKnife.bind in onCreate; null before that and after unbind.
     */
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
    @Bind(R.id.message_list)
    ListView messageList;
    @Bind(R.id.message_swipeRefreshLayout)
    SwipeRefreshLayout messageSwipeRefreshLayout;
    @Bind(R.id.toolbar_right_iv_rll)
    RelativeLayout toolbarRightIvRll;

    /**
     * Created in initData; setMessageRead replaces its data source and refreshes it after a
     * successful update.
     */
    private MVCHelper<List<MsgInfoBackDataMsgInfo>> mvcHelper;
    private String TAG = "MessageActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Binding must come before initViews, which reads toolbarCenterTv and toolbarRightIvRll.
        ButterKnife.bind(this);
        initViews();
        setListener();
    }


    @Override
    protected void initViews() {
        toolbarCenterTv.setText("我的消息");
        // INVISIBLE hides the view but keeps the space it takes in the toolbar layout.
        toolbarRightIvRll.setVisibility(View.INVISIBLE);
        // Creates the dialog that setMessageRead later shows and dismisses.
        initSpotsProgressDialog();
        initData();
    }



    @Override
    protected void setListener() {
        toolbarLeftIvRl.setOnClickListener(this);
        // The right button opens another MessageActivity on top of this one.
        toolbarRightIvRl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_iv_rl:
                finish();
                break;
            case R.id.toolbar_right_iv_rl:
                openActivity(MessageActivity.class);
                break;
        }
    }

    private void initData() {
        // Looked up again by id; this is the same view already bound to messageSwipeRefreshLayout.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.message_swipeRefreshLayout);
        mvcHelper = new MVCSwipeRefreshHelper<>(swipeRefreshLayout);
        mvcHelper.setDataSource(new MessageAsyncDataSource(this));
        // This activity is passed as both arguments; it implements
        // MessageAdapter.ItemInsideClickCallback, whose click method follows.
        mvcHelper.setAdapter(new MessageAdapter(this, MessageActivity.this));
        // The first refresh loads the initial list from the data source into the adapter.
        mvcHelper.refresh();
    }

    @Override
    public void click(View view) {
        // The message bean is read from the tapped view's tag under key R.id.select_city_ll; when
        // no tag is set there, nothing is sent.
        MsgInfoBackDataMsgInfo msgInfoBackDataMsgInfo = (MsgInfoBackDataMsgInfo) view.getTag(R.id.select_city_ll);
        if(msgInfoBackDataMsgInfo != null){
            int msgId = Integer.valueOf(msgInfoBackDataMsgInfo.getMsgId());
            setMessageRead(msgId);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Builds the request body from the session id and msgId, serializes it with fastjson, and
     * sends it with the method name updateMsgInfoSetRead. The session also goes to msgInfo as a
     * separate argument.
     */
    private void setMessageRead(int msgId) {
        String method = "updateMsgInfoSetRead";
        String session = AccountManager.getInstance().getSessionId();
        MsgInfoSetMsgReadParameter msgInfoSetMsgReadParameter = new MsgInfoSetMsgReadParameter();
        msgInfoSetMsgReadParameter.setSession(session);
        msgInfoSetMsgReadParameter.setMsgId(msgId);
        String data = JSON.toJSONString(msgInfoSetMsgReadParameter);
        LogUtil.e(TAG, "msgId=" + msgId);
        showSpotsProgressDialog();
        BraveVikAPI.msgInfo(this, method, session, BaseParameter.VERSION, BaseParameter.MN, data,
                new BaseJsonHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
                        dismissSpotsProgressDialog();
                        LogUtil.e(TAG, "login" + rawJsonResponse);
                        try {
                            JSONObject jsonObject = new JSONObject(rawJsonResponse);
                            String code = jsonObject.getString("code");
                            String message = jsonObject.getString("message");
                            if (code.equals("TRUE")) {
                                LogUtil.e(TAG, "设置成功");
                                showShortToast(message);
                                // After a successful update, the data source is replaced and the
                                // list is refreshed, reloading it from the server.
                                mvcHelper.setDataSource(new MessageAsyncDataSource(MessageActivity.this));
                                mvcHelper.refresh();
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
                        // The toast shows the HTTP status and the raw body text.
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

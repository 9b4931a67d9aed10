/*
 * Loads message records for a paged list view by posting to the "/msgInfo" endpoint with method
 * "searchMsgInfo" and a JSON param that carries only the session. refresh passes page 1 and
 * loadMore passes mPage + 1, but the page number is never put into the request; it only sets mPage
 * when a TRUE reply arrives. Every TRUE reply also sets mMaxPage to that page, so hasMore turns
 * false after the first successful load and the list acts as a single page. Rows and errors reach
 * the caller only through the ResponseSender.
 */
package com.bravevik.bravevik.bean.pagelistview;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.bravevik.bravevik.base.BaseParameter;
import com.bravevik.bravevik.bean.MsgInfoBack;
import com.bravevik.bravevik.bean.MsgInfoBackData;
import com.bravevik.bravevik.bean.MsgInfoBackDataMsgInfo;
import com.bravevik.bravevik.bean.MsgInfoParameter;
import com.bravevik.bravevik.http.BraveVikAPI;
import com.bravevik.bravevik.manager.AccountManager;
import com.bravevik.bravevik.utils.LogUtil;
import com.shizhefei.mvc.IAsyncDataSource;
import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息
 */
public class MessageAsyncDataSource implements IAsyncDataSource<List<MsgInfoBackDataMsgInfo>> {
    /**
     * Page recorded by the last TRUE reply; 0 before any reply.
     */
    private int mPage;
    private int limit = 5;
    private static AsyncHttpClient client = new AsyncHttpClient();
    /**
     * Starts at 10 so hasMore is true before the first load; each TRUE reply overwrites it with
     * mPage.
     */
    private int mMaxPage = 10;
    private Context context;



    public MessageAsyncDataSource() {
    }


    public MessageAsyncDataSource(Context context) {
        this.context = context;

    }


    @Override
    public RequestHandle refresh(final ResponseSender<List<MsgInfoBackDataMsgInfo>> sender) throws Exception {

        // mMaxPage is not reset here; the next TRUE reply sets it to 1.
        return loadMsgInfoBackDataMsgInfoSysCitys(sender, 1);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<MsgInfoBackDataMsgInfo>> sender) throws Exception {
        return loadMsgInfoBackDataMsgInfoSysCitys(sender, mPage + 1);
    }

    @Override
    public boolean hasMore() {
        Log.e("xxxx", "hasMore mMaxPage:" + mMaxPage + " mPage;" + mPage);
        // Trace: before any reply, 0 < 10 is true; after refresh succeeds, mPage and mMaxPage are
        // both 1, and 1 < 1 is false.
        return mPage < mMaxPage;
    }

    private RequestHandle loadMsgInfoBackDataMsgInfoSysCitys(final ResponseSender<List<MsgInfoBackDataMsgInfo>> sender, final int page) throws Exception {
        RequestParams params = new RequestParams();
        String url = BraveVikAPI.BASE_URI + "/msgInfo";
        params.put("method", "searchMsgInfo");
        params.put("session", AccountManager.getInstance().getSessionId());
        params.put("version", BaseParameter.VERSION);
        params.put("mn", BaseParameter.MN);
        MsgInfoParameter msgInfoParameter = new MsgInfoParameter();
        // Only the session goes into the param JSON, so page and limit never reach the server and
        // every page request sends the same body.
        msgInfoParameter.setSession(AccountManager.getInstance().getSessionId());
        String param = JSON.toJSONString(msgInfoParameter);
        params.put("param", param);
        return new AsyncRequestHandle(client.post(url, params, new BaseJsonHttpResponseHandler() {
            //接口调用成功
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
                LogUtil.e("返回数据", "onResponse= " + rawJsonResponse);
                try {
                    JSONObject jsonObject = new JSONObject(rawJsonResponse);
                    // A missing code or message throws JSONException, which is printed and sent as
                    // an error.
                    String code = jsonObject.getString("code");
                    String message = jsonObject.getString("message");
                    // Only code "TRUE" counts as success. Any other code is logged and its message
                    // sent as an error.
                    if (code.equals("TRUE")) {
                        // Parsed again into typed beans; the rows sit in data.data.
                        MsgInfoBack msgInfoBack = JSON.parseObject(rawJsonResponse, MsgInfoBack.class);
                        MsgInfoBackData msgInfoBackData = msgInfoBack.getData();
                        List<MsgInfoBackDataMsgInfo> decOfficerListBackDataDataList = msgInfoBackData.getData();
                        List<MsgInfoBackDataMsgInfo> decOfficerListBackDataDatas = new ArrayList<>();
                        // A null list and an empty list are handled the same way.
                        if (decOfficerListBackDataDataList == null || decOfficerListBackDataDataList.size() == 0) {
                            LogUtil.e("WorkPlaceList","size为零");
                            // Only when the server also reports a totalCount of 0 is the cap
                            // lowered to the page loaded before this one.
                            if(msgInfoBackData.getTotalCount()==0){
                                LogUtil.e("WorkPlaceList","totalcount为零");

                                mMaxPage = mPage;
                            }

                        } else {

                            // Six fields are copied into a fresh bean (content, id, status, create
                            // time, modify time and receive type); receiveId, createBy, modifyBy
                            // and version stay at 0 or null.
                            for(int i=0;i<decOfficerListBackDataDataList.size();i++){
                                MsgInfoBackDataMsgInfo msgInfoBackDataMsgInfo = new MsgInfoBackDataMsgInfo();
                                msgInfoBackDataMsgInfo.setMsgContent(decOfficerListBackDataDataList.get(i).getMsgContent());
                                msgInfoBackDataMsgInfo.setMsgId(decOfficerListBackDataDataList.get(i).getMsgId());
                                msgInfoBackDataMsgInfo.setMsgStatus(decOfficerListBackDataDataList.get(i).getMsgStatus());
                                msgInfoBackDataMsgInfo.setCreateTime(decOfficerListBackDataDataList.get(i).getCreateTime());
                                msgInfoBackDataMsgInfo.setModifyTime(decOfficerListBackDataDataList.get(i).getModifyTime());
                                msgInfoBackDataMsgInfo.setReceiveType(decOfficerListBackDataDataList.get(i).getReceiveType());
                                decOfficerListBackDataDatas.add(msgInfoBackDataMsgInfo);
                            }
                        }
                        mPage = page;
                        // Set after mPage, so it equals the page just loaded whatever the list
                        // size, which makes hasMore false.
                        mMaxPage = mPage;
                        // The list may be empty.
                        sender.sendData(decOfficerListBackDataDatas);
                    } else {
                        //接口返回成功，数据失败
                        LogUtil.e("MusicInfoOnlineListSource", "接口返回成功，数据失败，code=" + code + "message=" + message);
                        sender.sendError(new Exception(message));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    sender.sendError(e);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Object errorResponse) {
                // A failure is logged and handed to sender as an error.
                LogUtil.e("加载账户列表", "网络请求失败 = " + statusCode);
                // The status code goes into the message and the original throwable is kept as the
                // cause.
                sender.sendError(new Exception("网络请求失败 = " + statusCode, throwable));
            }

            @Override
            protected Object parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                // Returning null leaves the response argument of onSuccess null; the body is read
                // from rawJsonResponse.
                return null;
            }
        }));

    }
}

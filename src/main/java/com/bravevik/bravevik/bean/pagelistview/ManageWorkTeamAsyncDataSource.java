/*
 * Loads officer records page by page for a paged list view by posting to the "/decOfficer"
 * endpoint with method "list", the current session and a JSON param holding the page index and a
 * page size of 5. refresh asks for page 1 and loadMore for mPage + 1, and the answer comes back
 * only through the ResponseSender, as a copied list or as an error. mPage and mMaxPage change only
 * inside the success callback, so hasMore reflects the last reply that arrived, and a loadMore
 * sent before the previous reply lands asks for the same page again.
 */
package com.bravevik.bravevik.bean.pagelistview;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.bravevik.bravevik.base.BaseParameter;
import com.bravevik.bravevik.bean.DecOfficerListBack;
import com.bravevik.bravevik.bean.DecOfficerListBackData;
import com.bravevik.bravevik.bean.DecOfficerListBackDataData;
import com.bravevik.bravevik.bean.DecOfficerListParameter;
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

public class ManageWorkTeamAsyncDataSource implements IAsyncDataSource<List<DecOfficerListBackDataData>> {
    /**
     * Page last loaded with a TRUE code; 0 until the first reply, then set to the requested page
     * even when that page came back empty.
     */
    private int mPage;
    /**
     * Sent as pageSize in the param JSON.
     */
    private int limit = 5;
    /**
     * Static, so every instance of this class posts through the same client.
     */
    private static AsyncHttpClient client = new AsyncHttpClient();
    /**
     * Upper bound for hasMore. It starts at 10, drops when a page comes back empty and is set back
     * to 10 by refresh.
     */
    private int mMaxPage = 10;
    private Context context;

    public ManageWorkTeamAsyncDataSource() {
    }


    public ManageWorkTeamAsyncDataSource(Context context) {
        this.context = context;
    }

    @Override
    public RequestHandle refresh(final ResponseSender<List<DecOfficerListBackDataData>> sender) throws Exception {

        // Without this reset an earlier empty page would keep hasMore false after a refresh; for
        // example, if page 3 came back empty, mMaxPage was 2 and becomes 10 again here.
        mMaxPage = 10;
        return loadDecOfficerListBackDataDatas(sender, 1);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<DecOfficerListBackDataData>> sender) throws Exception {
        return loadDecOfficerListBackDataDatas(sender, mPage + 1);
    }

    @Override
    public boolean hasMore() {
        Log.d("xxxx", "hasMore mMaxPage:" + mMaxPage + " mPage;" + mPage);
        // Trace: pages 1 and 2 return rows and page 3 returns none, so mMaxPage becomes 2 and
        // mPage 3, and 3 < 2 gives false. With full pages the cap stays at 10, so this is also
        // false once page 10 has loaded.
        return mPage < mMaxPage;
    }

    private RequestHandle loadDecOfficerListBackDataDatas(final ResponseSender<List<DecOfficerListBackDataData>> sender, final int page) throws Exception {
        RequestParams params = new RequestParams();
        String url = BraveVikAPI.BASE_URI + "/decOfficer";
        params.put("method", "list");
        // The session goes both as a top-level field and inside the param JSON.
        params.put("session", AccountManager.getInstance().getSessionId());
        params.put("version", BaseParameter.VERSION);
        params.put("mn", BaseParameter.MN);
        DecOfficerListParameter decOfficerListParameter = new DecOfficerListParameter();
        decOfficerListParameter.setSession(AccountManager.getInstance().getSessionId());
        decOfficerListParameter.setPageIndex(page);
        decOfficerListParameter.setPageSize(limit);
        String param = JSON.toJSONString(decOfficerListParameter);
        JSON.parseObject(param);
        params.put("param", param);
        // The loopj handle returned by post is wrapped so the caller gets the RequestHandle type
        // that the IAsyncDataSource interface declares.
        return new AsyncRequestHandle(client.post(url, params, new BaseJsonHttpResponseHandler() {
            //接口调用成功
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
                LogUtil.e("返回数据", "onResponse= " + rawJsonResponse);
                try {
                    // getString throws JSONException if code or message is missing; the catch prints
                    // it and sends it as an error.
                    JSONObject jsonObject = new JSONObject(rawJsonResponse);
                    String code = jsonObject.getString("code");
                    String message = jsonObject.getString("message");
                    // Only code "TRUE" counts as success. Any other code is logged and its message
                    // sent as an error.
                    if (code.equals("TRUE")) {
                        // The body is parsed a second time, now into typed beans; a missing data
                        // object or inner list here throws an unchecked exception that the
                        // JSONException catch does not handle.
                        DecOfficerListBack decOfficerListBack = JSON.parseObject(rawJsonResponse, DecOfficerListBack.class);
                        DecOfficerListBackData decOfficerListBackData = decOfficerListBack.getData();
                        List<DecOfficerListBackDataData> decOfficerListBackDataDataList = decOfficerListBackData.getData();
                        List<DecOfficerListBackDataData> decOfficerListBackDataDatas = new ArrayList<>();
                        if (decOfficerListBackDataDataList.size() == 0) {
                            // mMaxPage takes mPage before mPage moves on, so the cap becomes the
                            // last page that had rows.
                            mMaxPage = mPage;
                        } else {
                            // Each row is copied into a fresh bean with five fields (dofficerId,
                            // truename, mobile, deptName and password); any other field keeps its
                            // default.
                            for(int i=0;i<decOfficerListBackDataDataList.size();i++){
                                DecOfficerListBackDataData decOfficerListBackDataData = new DecOfficerListBackDataData();
                                decOfficerListBackDataData.setDofficerId(decOfficerListBackDataDataList.get(i).getDofficerId());
                                decOfficerListBackDataData.setTruename(decOfficerListBackDataDataList.get(i).getTruename());
                                decOfficerListBackDataData.setMobile(decOfficerListBackDataDataList.get(i).getMobile());
                                decOfficerListBackDataData.setDeptName(decOfficerListBackDataDataList.get(i).getDeptName());
                                decOfficerListBackDataData.setPassword(decOfficerListBackDataDataList.get(i).getPassword());
                                decOfficerListBackDataDatas.add(decOfficerListBackDataData);
                            }
                        }
                        mPage = page;
                        // The list may be empty; an empty page still counts as success.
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
                sender.sendError(new Exception("网络请求失败 = " + statusCode, throwable));
            }

            @Override
            protected Object parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                // Returning null leaves the response argument of onSuccess null; the body is read
                // from rawJsonResponse instead.
                return null;
            }
        }));

    }
}

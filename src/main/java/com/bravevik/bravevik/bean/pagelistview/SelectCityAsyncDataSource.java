/*
 * Loads the cities under one area for a list view by posting to "/decCompanyApply" with method
 * "getCity" and a JSON param whose only field is the area id given at construction. refresh passes
 * page 1 and loadMore passes mPage + 1, but no page number or size is sent, so each request asks
 * for the same data. A TRUE reply sets mPage and mMaxPage to the requested page, which makes
 * hasMore false after the first success. The copied cities or any error reach the caller through
 * the ResponseSender.
 */
package com.bravevik.bravevik.bean.pagelistview;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.bravevik.bravevik.base.BaseParameter;
import com.bravevik.bravevik.bean.DecCompanyGetCityBack;
import com.bravevik.bravevik.bean.DecCompanyGetCityBackData;
import com.bravevik.bravevik.bean.DecCompanyGetCityParameter;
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

public class SelectCityAsyncDataSource implements IAsyncDataSource<List<DecCompanyGetCityBackData>> {
    /**
     * Page recorded by the last TRUE reply; 0 before any reply.
     */
    private int mPage = 0;
    private int limit = 5;
    private static AsyncHttpClient client = new AsyncHttpClient();
    /**
     * Starts at 10 so hasMore is true before the first load; each TRUE reply sets it to mPage.
     */
    private int mMaxPage = 10;
    private Context context;
    /**
     * The one value sent in the param JSON; the no-argument constructor leaves it at 0.
     */
    private int areaId = 0;

    public SelectCityAsyncDataSource() {
    }


    public SelectCityAsyncDataSource(Context context,int areaId) {
        this.context = context;
        this.areaId = areaId;

    }


    @Override
    public RequestHandle refresh(final ResponseSender<List<DecCompanyGetCityBackData>> sender) throws Exception {

        // mMaxPage is not reset here; the next TRUE reply sets it to 1.
        return loadDecCompanyGetCityBackDataSysCitys(sender, 1);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<DecCompanyGetCityBackData>> sender) throws Exception {
        return loadDecCompanyGetCityBackDataSysCitys(sender, mPage + 1);
    }

    @Override
    public boolean hasMore() {
        Log.e("xxxx", "hasMore mMaxPage:" + mMaxPage + " mPage;" + mPage);
        // Trace: before any reply, 0 < 10 is true; after refresh succeeds both are 1, and 1 < 1 is
        // false.
        return mPage < mMaxPage;
    }

    /**
     * Builds the POST parameters, starts the request and returns its handle at once; results
     * arrive later through sender.
     */
    private RequestHandle loadDecCompanyGetCityBackDataSysCitys(final ResponseSender<List<DecCompanyGetCityBackData>> sender, final int page) throws Exception {
        RequestParams params = new RequestParams();
        String url = BraveVikAPI.BASE_URI + "/decCompanyApply";
        params.put("method", "getCity");
        // The session is sent only as a top-level field; the param JSON holds just the area id.
        params.put("session", AccountManager.getInstance().getSessionId());
        params.put("version", BaseParameter.VERSION);
        params.put("mn", BaseParameter.MN);
        DecCompanyGetCityParameter decCompanyGetCityParameter = new DecCompanyGetCityParameter();
        decCompanyGetCityParameter.setAreaId(areaId);
        String param = JSON.toJSONString(decCompanyGetCityParameter);
        JSON.parseObject(param);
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
                    // Only code "TRUE" counts as success. Other codes are logged and their message
                    // sent as an error.
                    if (code.equals("TRUE")) {
                        // The city list sits directly under data, without the inner data wrapper
                        // that the other two sources read.
                        DecCompanyGetCityBack decCompanyGetCityBack = JSON.parseObject(rawJsonResponse, DecCompanyGetCityBack.class);
                        List<DecCompanyGetCityBackData> decOfficerListBackDataDataList = decCompanyGetCityBack.getData();
                        List<DecCompanyGetCityBackData> decOfficerListBackDataDatas = new ArrayList<>();
                        // An absent data field counts as no cities.
                        if (decOfficerListBackDataDataList == null) {
                            decOfficerListBackDataDataList = new ArrayList<>();
                        }
                        // Each city is copied into a fresh bean with seven fields: areaId,
                        // areaName, id, areaType, parentAreaId, bravevikStatus and version.
                        for(int i=0;i<decOfficerListBackDataDataList.size();i++){
                            DecCompanyGetCityBackData decCompanyGetCityBackData = new DecCompanyGetCityBackData();
                            decCompanyGetCityBackData.setAreaId(decOfficerListBackDataDataList.get(i).getAreaId());
                            decCompanyGetCityBackData.setAreaName(decOfficerListBackDataDataList.get(i).getAreaName());
                            decCompanyGetCityBackData.setId(decOfficerListBackDataDataList.get(i).getId());
                            decCompanyGetCityBackData.setAreaType(decOfficerListBackDataDataList.get(i).getAreaType());
                            decCompanyGetCityBackData.setParentAreaId(decOfficerListBackDataDataList.get(i).getParentAreaId());
                            decCompanyGetCityBackData.setBravevikStatus(decOfficerListBackDataDataList.get(i).getBravevikStatus());
                            decCompanyGetCityBackData.setVersion(decOfficerListBackDataDataList.get(i).getVersion());
                            decCompanyGetCityBackData.setVersion(decOfficerListBackDataDataList.get(i).getVersion());
                            decOfficerListBackDataDatas.add(decCompanyGetCityBackData);
                        }
                        mPage = page;
                        // Set after mPage, so hasMore is false after any successful reply,
                        // whatever the number of cities.
                        mMaxPage = mPage;
                        // An empty list is sent when the server returned no cities.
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

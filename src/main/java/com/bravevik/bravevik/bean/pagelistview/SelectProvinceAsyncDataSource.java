/*
 * Loads the child areas of one area for a paged list. Refresh and loadMore post the same getCity
 * request, which carries only the area id from the constructor. The success callback copies each
 * returned area into a new list and hands it to the sender. The callback also sets both the
 * current page and the page cap to the page just loaded, so after the first successful load
 * hasMore reports false. Server error codes, JSON errors and network failures all reach the sender
 * as exceptions.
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

public class SelectProvinceAsyncDataSource implements IAsyncDataSource<List<DecCompanyGetCityBackData>> {
    /**
     * The HTTP client is static, so every instance of this source sends its requests through the
     * same client.
     */
    private static AsyncHttpClient client = new AsyncHttpClient(); //创建网络请求
    private Context context;
    private int mPage=0;
    private int limit=5;
    private int mMaxPage=10;
    /**
     * Only the first constructor sets this; with the no-argument constructor it stays 0, and 0 is
     * the area id that gets sent.
     */
    private int areaId=0; //地址Id


    public SelectProvinceAsyncDataSource(Context context,int areaId) {
        this.context=context;
        this.areaId=areaId;
    }

    public SelectProvinceAsyncDataSource() {

    }

    /**
     * 刷新
     */
    @Override
    public RequestHandle refresh(ResponseSender<List<DecCompanyGetCityBackData>> sender) throws Exception {
        // 下载数据的时候, 在Httphandler  完成回调
        return loadDecCompanyGetCityBackDataSysCitys(sender, 1);
    }

    /**
     * @see #refresh(ResponseSender)
     */
    @Override
    public RequestHandle loadMore(ResponseSender<List<DecCompanyGetCityBackData>> sender) throws Exception {
        // The page number only decides what mPage becomes on success; the request carries no page,
        // so the server gets the same parameters as on refresh.
        return loadDecCompanyGetCityBackDataSysCitys(sender, mPage + 1);
    }

    /**
     * 是否有更多的数据
     */
    @Override
    public boolean hasMore() {
        Log.e("xxxx","hasMore mMaxPage:"+mMaxPage+" mPage;"+mPage);
        // This starts true because mPage is 0 and mMaxPage is 10. A successful load of page 1 sets
        // both to 1, and 1 < 1 is false. A failed load changes neither value.
        return mPage < mMaxPage;
    }

    /**
     * 请求城市
     */
    private RequestHandle loadDecCompanyGetCityBackDataSysCitys(final ResponseSender<List<DecCompanyGetCityBackData>> sender, final int page) throws Exception {
        RequestParams params = new RequestParams();
        String url = BraveVikAPI.BASE_URI + "/decCompanyApply";
        String KeyMethod="getCity";
        params.put("method", KeyMethod);
        params.put("session",AccountManager.getInstance().getSessionId());
        params.put("version",BaseParameter.VERSION);
        params.put("mn",BaseParameter.MN);
        DecCompanyGetCityParameter decCompanyGetCityParameter=new DecCompanyGetCityParameter();
        decCompanyGetCityParameter.setAreaId(areaId);
        // The area id is serialized with fastjson and sent as the param field, next to method,
        // session, version and mn.
        String param = JSON.toJSONString(decCompanyGetCityParameter);
        JSON.parseObject(param);
        params.put("param",param);

        // The callbacks below run asynchronously; the caller gets a RequestHandle wrapping the one
        // that client.post returns.
        return new AsyncRequestHandle(client.post(url, params, new BaseJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
                LogUtil.e("返回数据", "onResponse= " + rawJsonResponse);
                String url=getRequestURI().toString();
                LogUtil.e("SelectProvinceUrl","="+url);

                try {
                    // The body is read with org.json first to check code and message. getString
                    // throws JSONException when either key is missing; that exception is caught
                    // below and sent as an error.
                    JSONObject jsonObject = new JSONObject(rawJsonResponse);
                    String code = jsonObject.getString("code");
                    String message = jsonObject.getString("message");
                    if (code.equals("TRUE")) {
                        // The body is mapped with fastjson onto the response class only when code
                        // is the string TRUE. Any other code goes to the sender as an error with
                        // the server message.
                        DecCompanyGetCityBack decCompanyGetCityBack= JSON.parseObject(rawJsonResponse, DecCompanyGetCityBack.class);
                        List<DecCompanyGetCityBackData> decOfficerListBackDataDataList = decCompanyGetCityBack.getData();
                        List<DecCompanyGetCityBackData> decOfficerListBackDataDatas = new ArrayList<>();
                        if (decOfficerListBackDataDataList == null) { //没有下级城市
                            decOfficerListBackDataDataList = new ArrayList<>();
                        }
                        // Each entry is copied field by field into a new object, so the sender
                        // gets fresh instances. An absent data list becomes an empty list and
                        // still counts as success.
                        for (int i=0; i<decOfficerListBackDataDataList.size(); i++) {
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
                        // Setting both to the loaded page is what makes hasMore return false after
                        // any success.
                        mPage = page;
                        mMaxPage = mPage;
                        sender.sendData(decOfficerListBackDataDatas);
                    } else {
                        LogUtil.e("MusicInfoOnlineListSource", "接口返回成功，数据失败，code="+code+"message="+message);
                        sender.sendError(new Exception(message));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    sender.sendError(e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Object errorResponse) {
                LogUtil.e("加载账户列表", "网络请求失败 = " + statusCode);
                // The error message keeps the status code, and the original throwable is kept as
                // the cause. Paging state does not change.
                sender.sendError(new Exception("网络请求失败 = " + statusCode, throwable));
            }

            @Override
            protected Object parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                // Returning null makes the response argument of onSuccess null, so all parsing
                // works from rawJsonResponse.
                return null;
            }
        }));
    }



}

/*
 * Supplies a paged list of work sites with the company profile attached. Refresh first requests
 * the profile and stores it in a field, and only on success requests page 1 of the site list.
 * LoadMore skips the profile call and requests the next page directly, reusing the profile from
 * the constructor or the last refresh. The list callback turns each site into a row object,
 * attaches the profile, and updates mPage and mMaxPage, which hasMore compares. A non-TRUE server
 * code, a JSON error or a network failure reaches the sender as an exception.
 */
package com.bravevik.bravevik.bean.pagelistview;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.bravevik.bravevik.base.BaseParameter;
import com.bravevik.bravevik.bean.CompanyIndexBack;
import com.bravevik.bravevik.bean.CompanyIndexBackData;
import com.bravevik.bravevik.bean.CompanyIndexParameter;
import com.bravevik.bravevik.bean.DecHouseListBack;
import com.bravevik.bravevik.bean.DecHouseListBackData;
import com.bravevik.bravevik.bean.DecHouseListBackDataData;
import com.bravevik.bravevik.bean.DecHouseListBackDataDataAddTop;
import com.bravevik.bravevik.bean.DecHouseListParameter;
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

public class WorkPlaceListAsyncDataSource implements IAsyncDataSource<List<DecHouseListBackDataDataAddTop>> {
    private String TAG="WorkPlaceListAsyncDataSource";
    /**
     * The HTTP client is static, so all instances of this source share it.
     */
    private static AsyncHttpClient client = new AsyncHttpClient(); //创建网络请求
    /**
     * These three filters are sent unchanged with every list request. Only the first constructor
     * sets them; otherwise they stay null.
     */
    private String status;//是否成交
    private String decOfficerName;//名字
    private String address; //地址
    /**
     * This is the page size sent with each request. With mMaxPage at 10, at most 10 pages of 20
     * rows (200 sites) load before hasMore turns false.
     */
    private int limit=20;
    private int mPage;
    private int mMaxPage=10;
    /**
     * This is assigned only inside the profile success callback and is returned by getUserInfo.
     */
    private RequestHandle requestHandle;
    private Context context;
    /**
     * The profile attached to rows. Each successful profile reply replaces it, and while it is
     * null no profile row is built.
     */
    private CompanyIndexBackData companyIndexBackData;


    public WorkPlaceListAsyncDataSource(Context context,String status,String decOfficerName,String address,CompanyIndexBackData companyIndexBackData) {
        this.context=context;
        this.status=status;
        this.decOfficerName=decOfficerName;
        this.address=address;
        this.companyIndexBackData=companyIndexBackData;
    }

    public WorkPlaceListAsyncDataSource() {

    }

    /**
     * 刷新
     */
    @Override
    public RequestHandle refresh(ResponseSender<List<DecHouseListBackDataDataAddTop>> sender) throws Exception {
        // 下载数据的时候, 在Httphandler  完成回调
        LogUtil.e(TAG,"刷新");
        // Resetting the cap lets paging resume after an earlier empty page lowered mMaxPage to
        // that page number.
        mMaxPage=10;
        // Refresh goes through the profile request, which starts the page 1 list request only when
        // the profile reply succeeds.
        return getUserInfo(sender,1);
    }

    /**
     * @see #refresh(ResponseSender)
     */
    @Override
    public RequestHandle loadMore(ResponseSender<List<DecHouseListBackDataDataAddTop>> sender) throws Exception {
        // This uses the profile already held; no profile request is made here.
        return loadDecHouseListBackDataDatas(sender, mPage + 1);
    }

    /**
     * 是否有更多的数据
     */
    @Override
    public boolean hasMore() {
        LogUtil.e("WorkPlaceListAsyncDataSource","hasMore mMaxPage:"+mMaxPage+" mPage;"+mPage);
        // Example: refresh returns 20 rows, so mPage is 1 and mMaxPage is 10, and this returns
        // true. Page 2 comes back empty, so both become 2, and this returns false.
        return mPage < mMaxPage;
    }


    /**
     * 获取工地列表
     */
    private RequestHandle loadDecHouseListBackDataDatas(final ResponseSender<List<DecHouseListBackDataDataAddTop>> sender, final int page) throws Exception {
        RequestParams params = new RequestParams();
        String url = BraveVikAPI.BASE_URI + "/decHouse";
        String KeyMethod="list";
        params.put("method", KeyMethod);
        params.put("session",AccountManager.getInstance().getSessionId());
        params.put("version",BaseParameter.VERSION);
        params.put("mn",BaseParameter.MN);
        DecHouseListParameter decHouseListParameter=new DecHouseListParameter();
        decHouseListParameter.setSession(AccountManager.getInstance().getSessionId());
        // pageIndex starts at 1: refresh passes 1, and each loadMore passes the last successful
        // page plus one.
        decHouseListParameter.setPageIndex(page);
        decHouseListParameter.setAddress(address);
        decHouseListParameter.setDofficerName(decOfficerName);
        decHouseListParameter.setStatus(status);
        decHouseListParameter.setPageSize(limit);
        // The filters and paging go in the JSON param field. The session appears both there and as
        // its own form field.
        String param = JSON.toJSONString(decHouseListParameter);
        JSON.parseObject(param);
        params.put("param",param);
        LogUtil.e(TAG,"请求工地列表的数据");
        return new AsyncRequestHandle(client.post(url, params, new BaseJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
                LogUtil.e("请求工地列表返回数据", "onResponse= " + rawJsonResponse);

                try {
                    JSONObject jsonObject = new JSONObject(rawJsonResponse);
                    String code = jsonObject.getString("code");
                    String message = jsonObject.getString("message");
                    if (code.equals("TRUE")) {
                        DecHouseListBack decHouseListBack = JSON.parseObject(rawJsonResponse, DecHouseListBack.class);
                        DecHouseListBackData decHouseListBackData=decHouseListBack.getData();
                        List<DecHouseListBackDataData> decHouseListBackDataDataList = decHouseListBackData.getData();
                        List<DecHouseListBackDataDataAddTop> decHouseListBackDataDataAddTops = new ArrayList<>();

                        // An empty page ends paging by setting mMaxPage to this page. A
                        // profile-only row is sent only when the server reports no sites at all
                        // (totalCount 0); an empty later page sends an empty list.
                        if (decHouseListBackDataDataList.size()==0){ //当工地列表为空的时候，直接在顶部加上用户信息
                            LogUtil.e("WorkPlaceList","size为零");

                            if (decHouseListBackData.getTotalCount()==0){
                                LogUtil.e("WorkPlaceList","totalcount为零");
                                DecHouseListBackDataDataAddTop decHouseListBackDataDataAddTop=new DecHouseListBackDataDataAddTop();
                                if (companyIndexBackData!=null){
                                    decHouseListBackDataDataAddTop.setCompanyIndexBackData(companyIndexBackData);

                                    decHouseListBackDataDataAddTops.add(decHouseListBackDataDataAddTop);
                                }
                            }

                            mMaxPage=page;
                        }else {
                            for (int i=0; i<decHouseListBackDataDataList.size(); i++) {

                                DecHouseListBackDataDataAddTop decHouseListBackDataDataAddTop=new DecHouseListBackDataDataAddTop();
                                // On the first item of page 1, the same instance is added here and
                                // again at the end of this iteration. So the first two entries
                                // point to one object that holds both the profile and the first
                                // site.
                                if (i==0 && page==1){  //第一页的第一个添加个人信息
                                    if (companyIndexBackData!=null){
                                        decHouseListBackDataDataAddTop.setCompanyIndexBackData(companyIndexBackData);
                                        decHouseListBackDataDataAddTops.add(decHouseListBackDataDataAddTop);
                                    }

                                }


                                // The fields are copied one by one from the parsed site into the
                                // row type the list uses.
                                decHouseListBackDataDataAddTop.setAddress(decHouseListBackDataDataList.get(i).getAddress());
                                decHouseListBackDataDataAddTop.setArea(decHouseListBackDataDataList.get(i).getArea());
                                decHouseListBackDataDataAddTop.setCity(decHouseListBackDataDataList.get(i).getCity());
                                decHouseListBackDataDataAddTop.setCreateBy(decHouseListBackDataDataList.get(i).getCreateBy());
                                decHouseListBackDataDataAddTop.setCreateTime(decHouseListBackDataDataList.get(i).getCreateTime());
                                decHouseListBackDataDataAddTop.setDofficerName(decHouseListBackDataDataList.get(i).getDofficerName());
                                decHouseListBackDataDataAddTop.setDofficerPhone(decHouseListBackDataDataList.get(i).getDofficerPhone());
                                decHouseListBackDataDataAddTop.setModifyTime(decHouseListBackDataDataList.get(i).getModifyTime());
                                decHouseListBackDataDataAddTop.setProvince(decHouseListBackDataDataList.get(i).getProvince());
                                decHouseListBackDataDataAddTop.setStatus(decHouseListBackDataDataList.get(i).getStatus());
                                decHouseListBackDataDataAddTop.setUserMobile(decHouseListBackDataDataList.get(i).getUserMobile());
                                decHouseListBackDataDataAddTop.setUserName(decHouseListBackDataDataList.get(i).getUserName());
                                decHouseListBackDataDataAddTop.setUserLogo(decHouseListBackDataDataList.get(i).getUserLogo());
                                decHouseListBackDataDataAddTop.setDcompanyId(decHouseListBackDataDataList.get(i).getDcompanyId());
                                decHouseListBackDataDataAddTop.setDhouseId(decHouseListBackDataDataList.get(i).getDhouseId());
                                decHouseListBackDataDataAddTop.setNumChu(decHouseListBackDataDataList.get(i).getNumChu());
                                decHouseListBackDataDataAddTop.setNumFang(decHouseListBackDataDataList.get(i).getNumFang());
                                decHouseListBackDataDataAddTop.setNumMianji(decHouseListBackDataDataList.get(i).getNumMianji());
                                decHouseListBackDataDataAddTop.setNumTing(decHouseListBackDataDataList.get(i).getNumTing());
                                decHouseListBackDataDataAddTop.setNumWei(decHouseListBackDataDataList.get(i).getNumWei());
                                decHouseListBackDataDataAddTop.setNumYangtai(decHouseListBackDataDataList.get(i).getNumYangtai());
                                decHouseListBackDataDataAddTop.setVersion(decHouseListBackDataDataList.get(i).getVersion());
                                decHouseListBackDataDataAddTop.setPicUrl(decHouseListBackDataDataList.get(i).getPicUrl());
                                decHouseListBackDataDataAddTop.setPayStatus(decHouseListBackDataDataList.get(i).getPayStatus());
                                // Every row gets the profile when one is held, not only the first.
                                if (companyIndexBackData!=null){
                                    decHouseListBackDataDataAddTop.setCompanyIndexBackData(companyIndexBackData);
                                }
                                decHouseListBackDataDataAddTops.add(decHouseListBackDataDataAddTop);
                            }
                        }
                        // mPage advances even when the page is empty; together with the mMaxPage
                        // update above, this makes hasMore return false.
                        mPage = page;
                        sender.sendData(decHouseListBackDataDataAddTops);
                    } else {
                        LogUtil.e("MusicInfoOnlineListSource", "接口返回成功，数据失败，code="+code+"message="+message);
                        // A non-TRUE code sends the server message as the error and leaves mPage
                        // and mMaxPage unchanged.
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
                // The error message keeps the HTTP status, and the original throwable is kept as
                // the cause; paging state does not change.
                sender.sendError(new Exception("网络请求失败 = " + statusCode, throwable));
            }

            @Override
            protected Object parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                // Returning null makes the response argument of onSuccess null, so parsing works
                // only from rawJsonResponse.
                return null;
            }
        }));
    }


    /**
     * 获取个人信息，成功后再请求工地列表
     */
    private RequestHandle getUserInfo(final ResponseSender<List<DecHouseListBackDataDataAddTop>> sender, final int page) throws Exception {
        // The profile call uses the companyIndex method, and its JSON data holds only the session.
        String KeyMethod="companyIndex";
        String session= AccountManager.getInstance().getSessionId();
        CompanyIndexParameter companyIndexParameter=new CompanyIndexParameter();
        companyIndexParameter.setSession(session);
        String data = JSON.toJSONString(companyIndexParameter);
        LogUtil.e(TAG,data);
        JSON.parseObject(data);
        LogUtil.e(TAG,"请求个人信息");
        // decCompany sends the request; the callback below runs when the reply arrives.
        BraveVikAPI.decCompany(context, KeyMethod, session, BaseParameter.VERSION, BaseParameter.MN, data, new BaseJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
                LogUtil.e(TAG,"请求个人信息返回"+rawJsonResponse);
                try {
                    JSONObject   jsonObject=new JSONObject(rawJsonResponse);
                    String code = jsonObject.getString("code");
                    String message = jsonObject.getString("message");

                    if (code.equals("TRUE")){
                        LogUtil.e(TAG,"获取个人信息成功");
                        CompanyIndexBack companyIndexBack=JSON.parseObject(rawJsonResponse, CompanyIndexBack.class);

                        // The profile stored here is the one the list callback attaches to rows of
                        // this page and of later loadMore pages.
                        companyIndexBackData=companyIndexBack.getData();
                        LogUtil.e(TAG,"数目="+companyIndexBackData.getHouseStatus().getNo_order());
                        try {
                            // The list request starts only after a TRUE profile reply. An
                            // exception thrown while building it is sent to the sender as an
                            // error.
                            requestHandle   =loadDecHouseListBackDataDatas(sender, page);
                        } catch (Exception e) {
                            e.printStackTrace();
                            sender.sendError(e);
                        }
                    }else {
                        LogUtil.e(TAG,"接口返回成功，效果失败，code="+code+"message="+message);
                        // When the profile reply has any other code, an error is sent and the site
                        // list is not requested.
                        sender.sendError(new Exception(message));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    sender.sendError(e);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Object errorResponse) {
                LogUtil.e(TAG,"接口返回失败 code="+statusCode+"rawJsonDate ="+rawJsonData);
                sender.sendError(new Exception("网络请求失败 = " + statusCode, throwable));
            }

            @Override
            protected Object parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                return null;
            }
        });

      // Returns the field as it stands when decCompany returns. The field is assigned only inside
      // the success callback above.
      return   requestHandle;
    }

}

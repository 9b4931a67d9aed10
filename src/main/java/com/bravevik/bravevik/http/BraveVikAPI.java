/*
 * Builds form-encoded POST requests for the app's server and passes them to
 * BraveVikHttpRestClient.post, together with the caller's JSON response handler. Each endpoint URL
 * is BASE_URI plus a fixed path. Five of the methods send the same five fields (method, session,
 * version, mn, param) in the request body. fileUpload is different: it puts the file in the body
 * and writes the other fields into the query string, with method fixed to addPic and param left
 * empty. None of the methods return anything, so results reach the caller only through the
 * handler.
 */
package com.bravevik.bravevik.http;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.bravevik.bravevik.utils.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 与服务器进行数据交互的Api
 */
public class BraveVikAPI {


    /**
     * The API's address; the system property bravevik.api points it elsewhere (the stand-in server).
     */
    public static final String BASE_URI = System.getProperty("bravevik.api", "https://open.service-host.example/open");

    /**
     * These URLs are concatenated once, when the class is initialised, so the bravevik.api
     * property has to be set before first use to take effect.
     */
    private static String DEC_COMPANY_APPLY = BASE_URI + "/decCompanyApply";
    private static String DEC_OFFICER = BASE_URI + "/decOfficer";
    private static String DEC_COMPANY = BASE_URI + "/decCompany";
    private static String MSG_INFO = BASE_URI + "/msgInfo";
    private static String DEC_HOUSE = BASE_URI + "/decHouse";
    private static String FILE_UPLOAD = BASE_URI + "/fileUpload";

    /**
     * 获取office
     */
    public static void decOfficer(Context context, String method, String session, String version, String mn, String param, BaseJsonHttpResponseHandler jsonResponseHandler) {
        // Each field goes into the POST body under its own name, and the server action is picked
        // by the method value rather than by the URL alone.
        RequestParams params = new RequestParams();
        params.put("method",method);
        params.put("session",session);
        params.put("version", version);
        params.put("mn", mn);
        params.put("param",param);
        // The response, or a failure, is delivered to jsonResponseHandler.
        BraveVikHttpRestClient.post(context, DEC_OFFICER, params, jsonResponseHandler);
    }

    public static void decCompanyApply(Context context, String method, String session, String version, String mn, String param, BaseJsonHttpResponseHandler jsonResponseHandler) {
        RequestParams params = new RequestParams();
        params.put("method",method);
        params.put("session",session);
        params.put("version", version);
        params.put("mn", mn);
        params.put("param",param);
        BraveVikHttpRestClient.post(context, DEC_COMPANY_APPLY, params, jsonResponseHandler);
    }

    /**
     * 获取公司列表
     */
    public static void decCompany(Context context, String method, String session, String version, String mn, String param, BaseJsonHttpResponseHandler jsonResponseHandler) {
        RequestParams params = new RequestParams();
        params.put("method",method);
        params.put("session",session);
        params.put("version", version);
        params.put("mn", mn);
        params.put("param",param);
        BraveVikHttpRestClient.post(context, DEC_COMPANY, params, jsonResponseHandler);
    }

    public static void msgInfo(Context context,String method, String session, String version, String mn, String param, BaseJsonHttpResponseHandler jsonResponseHandler) {
        RequestParams params = new RequestParams();
        params.put("method",method);
        params.put("session",session);
        params.put("version", version);
        params.put("mn", mn);
        params.put("param",param);
        BraveVikHttpRestClient.post(context, MSG_INFO, params, jsonResponseHandler);
    }

    public static void decHouse(Context context,String method, String session, String version, String mn, String param, BaseJsonHttpResponseHandler jsonResponseHandler) {
        RequestParams params = new RequestParams();
        params.put("method",method);
        params.put("session",session);
        params.put("version", version);
        params.put("mn", mn);
        params.put("param",param);
        BraveVikHttpRestClient.post(context, DEC_HOUSE, params, jsonResponseHandler);
    }

    public static void fileUpload(Context context,File file,String session,String version,String mn, BaseJsonHttpResponseHandler jsonResponseHandler){
        RequestParams params=new RequestParams();
        try {
            // A missing file raises FileNotFoundException, which is caught and printed here; the
            // post further down runs in either case.
            params.put("file",file);
            Log.e("Http",file.toString());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Values are appended exactly as given, so session "ab", version "1" and mn "x" produce
        // FILE_UPLOAD + "?method=addPic&session=ab&version=1&mn=x&param=".
        String url=FILE_UPLOAD+"?method=addPic&session="+session+"&version="+version+"&mn="+mn+"&param=";
        LogUtil.e("上传图片的Url=","url="+url);
        BraveVikHttpRestClient.post(context,url,params,jsonResponseHandler);
    }



}

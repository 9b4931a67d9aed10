/*
 * Hosts the home screen as a WebView page inside MainActivity, loading whatever URL the activity
 * reports when the views are built and again on every resume. A WebViewClient records each
 * navigation in nowUrl, sends the user to LoginActivity when no session id is stored, swaps this
 * fragment for UserInfoListFragment on the xuancai.jsp page, and reloads ygb.jsp with the session
 * id appended as a query parameter. The host activity calls onBackPressed, which strips any query
 * from nowUrl and then decides per page whether to go back in history, replace the fragment, or
 * exit on a second press within two seconds.
 */
package com.bravevik.bravevik.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.bravevik.bravevik.R;
import com.bravevik.bravevik.base.BaseMainFragment;
import com.bravevik.bravevik.manager.AccountManager;
import com.bravevik.bravevik.utils.LogUtil;
import com.bravevik.bravevik.utils.StringUtils;

import other.JavaScriptObject;

/**
 * 首页
 */

public class MainFragment extends BaseMainFragment {

    /**
     * Null until initViews runs; onResume checks for that before reloading.
     */
    private WebView mWebView;

    RelativeLayout home;
    RelativeLayout refresh;
    RelativeLayout message;
    /**
     * Time in milliseconds of the last "press again to exit" prompt. It starts at 0, so the first
     * back press on an exit page always shows the prompt, because the current time minus 0 is far
     * above 2000.
     */
    private long mExitTime;
    MainActivity mainActivity;

    /**
     * Page the WebView is taken to be on. MainActivity.getUrl() replaces this default in initViews
     * and onResume, each navigation overwrites it, and onBackPressed trims its query so that the
     * switch can match exact page URLs.
     */
    String nowUrl = "http://trade.shop.example/app/index.jsp";

    @Override
    public void onClick(View v) {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching, because the fragment manager adds the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // 若视图已有父容器，先将其移除
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        initViews(view);

        return view;
    }

    private void initViews(View view) {
        // The cast assumes the host is MainActivity; the URL and fragment-swap calls below depend
        // on it.
        mainActivity = (MainActivity) getActivity();
        mWebView = (WebView) view.findViewById(R.id.webView);
        // The activity's URL replaces the default before the first load.
        nowUrl = mainActivity.getUrl();

        WebSettings webSettings = mWebView.getSettings();
        //保存密码数据
        webSettings.setSavePassword(false);
        //保存表单数据
        webSettings.setSaveFormData(false);
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        //滑动条
        mWebView.setVerticalScrollbarOverlay(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        // LOAD_NO_CACHE makes every load ignore cached copies and go to the network.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        //WebView加载Web资源
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.e("MainFragment", "Url=" + url);
                nowUrl = url;
                String sessionId = AccountManager.getInstance().getSessionId();
                // With a session, xuancai.jsp swaps in UserInfoListFragment but still returns
                // false, so the WebView loads it too. ygb.jsp is reloaded as
                // ygb.jsp?appSessionId=<id>. That string no longer equals the plain ygb.jsp URL,
                // so the reload does not re-enter this branch.
                if (!StringUtils.isEmpty(sessionId)) {
                    if (url.equals("http://trade.shop.example/app/xuancai.jsp")) {
                        showShortToast("请选择相应工地");
                        UserInfoListFragment userInfoFragment = new UserInfoListFragment();
                        // The swap is the same three steps used in onBackPressed: remove the tag
                        // "mainFragment", add the new fragment as "userInfoFragment", then record
                        // that tag as current on the activity.
                        mainActivity.removeFragment("mainFragment");
                        mainActivity.addFragment(userInfoFragment, "userInfoFragment");
                        mainActivity.setFragmentTag("userInfoFragment");
                    } else if (url.equals("http://trade.shop.example/app/ygb.jsp")) {
                        nowUrl = "http://trade.shop.example/app/ygb.jsp?appSessionId=" + sessionId;
                        view.loadUrl(nowUrl);
                        return true;
                    }
                    return false;
                }
                // With no stored session, it shows a prompt, opens LoginActivity and finishes the
                // host activity.
                showShortToast("请先登陆");
                openActivity(LoginActivity.class);
                getActivity().finish();
                return false;
            }
        });
        // Exposes the object to page scripts under the name returned by its toString().
        JavaScriptObject javaScriptObject = new JavaScriptObject(mainActivity);
        mWebView.addJavascriptInterface(javaScriptObject, javaScriptObject.toString());
        mWebView.loadUrl(nowUrl);
        // These toolbar containers are found in the activity layout, not in this fragment's view;
        // they are stored but get no listeners here.
        home = (RelativeLayout) getActivity().findViewById(R.id.toolbar_left_iv_rl);
        refresh = (RelativeLayout) getActivity().findViewById(R.id.toolbar_right_iv_rl);
        message = (RelativeLayout) getActivity().findViewById(R.id.toolbar_right_iv_rll);
    }

    @Override
    public void onResume() {
        // Each resume reloads the activity's current URL rather than the last page visited in the
        // WebView.
        LogUtil.e("MainFragment", "getActivityUrl=" + mainActivity.getUrl());
        nowUrl = mainActivity.getUrl();
        if (mWebView != null) {
            mWebView.loadUrl(nowUrl);
        }
        super.onResume();
    }

    /**
     * This is not a fragment callback, so the host activity must call it. initViews must have run
     * first so that mWebView and nowUrl are set.
     */
    public void onBackPressed() {
        String sessionId = AccountManager.getInstance().getSessionId();
        LogUtil.e("MainFragment", "nowUrl=" + nowUrl);
        // Keeps only the part before the '?'; for example, ygb.jsp?appSessionId=abc becomes
        // ygb.jsp, so the cases below compare bare page URLs.
        if (nowUrl.indexOf("?") != -1) {
            String[] urlArray = StringUtils.convertStrToArray(nowUrl, "\\?", 2);
            nowUrl = urlArray[0];
            LogUtil.e("Main", "nowUrl=" + nowUrl);
        }
        // With history, index.jsp applies the double-press rule and also goes back one step. The
        // xuancai, order and zhucai pages swap to UserInfoListFragment when the session id is
        // non-empty. Any other page just goes back one step.
        if (mWebView.canGoBack()) {
            LogUtil.e("MainFragment", "可以回退");
            UserInfoListFragment userInfoFragment = new UserInfoListFragment();
            switch (nowUrl) {
                case "http://trade.shop.example/app/index.jsp":
                    // Example: a prompt at t=10000 sets mExitTime; a press at t=11500 gives 1500,
                    // which is not above 2000, so the activity finishes. A press at t=12500 gives
                    // 2500 and only re-prompts.
                    if (System.currentTimeMillis() - mExitTime > 2000) {
                        showShortToast("再按一次退出程序");
                        mExitTime = System.currentTimeMillis();
                    } else {
                        getActivity().finish();
                    }
                    mWebView.goBack();
                    break;

                case "http://trade.shop.example/app/xuancai.jsp":
                    if (!sessionId.isEmpty()) {
                        mainActivity.removeFragment("mainFragment");
                        mainActivity.addFragment(userInfoFragment, "userInfoFragment");
                        mainActivity.setFragmentTag("userInfoFragment");
                    }
                    break;

                case "http://trade.shop.example/app/order.jsp":
                    if (!sessionId.isEmpty()) {
                        mainActivity.removeFragment("mainFragment");
                        mainActivity.addFragment(userInfoFragment, "userInfoFragment");
                        mainActivity.setFragmentTag("userInfoFragment");
                    }
                    break;

                case "http://trade.shop.example/app/zhucai.jsp":
                    if (!sessionId.isEmpty()) {
                        mainActivity.removeFragment("mainFragment");
                        mainActivity.addFragment(userInfoFragment, "userInfoFragment");
                        mainActivity.setFragmentTag("userInfoFragment");
                    }
                    break;

                default:
                    mWebView.goBack();
                    break;
            }

        } else {
            LogUtil.e("MainFragment", "不可以回退");
            // Without history, only the listed pages react. index.jsp and ygb.jsp need two presses
            // within 2000 ms to finish the activity, and xuancai.jsp swaps fragments. There is no
            // default case, so a back press on any other URL does nothing.
            switch (nowUrl) {
                case "http://trade.shop.example/app/index.jsp":
                    if (System.currentTimeMillis() - mExitTime > 2000) {
                        showShortToast("再按一次退出程序");
                        mExitTime = System.currentTimeMillis();
                    } else {
                        mainActivity.finish();
                    }
                    break;
                case "http://trade.shop.example/app/ygb.jsp":
                    if (System.currentTimeMillis() - mExitTime > 2000) {
                        showShortToast("再按一次退出程序");
                        mExitTime = System.currentTimeMillis();
                    } else {
                        mainActivity.finish();
                    }
                    break;
                case "http://trade.shop.example/app/xuancai.jsp":
                    if (!sessionId.isEmpty()) {
                        UserInfoListFragment userInfoFragment = new UserInfoListFragment();
                        mainActivity.removeFragment("mainFragment");
                        mainActivity.addFragment(userInfoFragment, "userInfoFragment");
                        mainActivity.setFragmentTag("userInfoFragment");
                    }
                    break;
            }
        }
    }
}

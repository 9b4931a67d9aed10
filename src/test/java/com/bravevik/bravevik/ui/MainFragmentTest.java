/*
 * Exercises MainFragment inside MainActivity by feeding links straight to the WebView's client.
 * The client either loads a shop page with the session appended, opens the site list fragment, or
 * sends the user to login. The tests also cover back handling on the index page and from a site's
 * shop page, and a page-script call through the object registered as injectedObject. The activity
 * field is set by start and read by shown, so start must run first.
 */
package com.bravevik.bravevik.ui;

import static com.bravevik.bravevik.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.ListView;

import com.bravevik.bravevik.R;
import com.bravevik.bravevik.StubServerRule;
import com.bravevik.bravevik.manager.AccountManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import other.JavaScriptObject;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    private static final String SHOP = "http://trade.shop.example/app/";

    @Rule
    public StubServerRule serverRule = new StubServerRule();

    private MainActivity activity;

    private WebView start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        return (WebView) activity.findViewById(R.id.webView);
    }

    /**
     * Calls shouldOverrideUrlLoading directly instead of loading a page. It then idles the main
     * looper so that fragment transactions and toasts posted by the client have run before the
     * asserts, and returns the client's answer.
     */
    private boolean clickLink(WebView webView, String url) {
        boolean handled = shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url);
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }

    private Fragment shown(String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void aLinkWithoutSessionLeadsToLogin() {
        WebView webView = start();
        clickLink(webView, SHOP + "ygb.jsp");
        assertEquals("请先登陆", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signedInXuancaiShowsTheSiteListAndYgbCarriesTheSession() {
        StubServerRule.signIn(StubServerRule.MASTER_MOBILE, StubServerRule.MASTER_PASSWORD);
        WebView webView = start();
        // When signed in, the client takes over ygb.jsp (returns true) and reloads it with
        // appSessionId set to the current session id.
        assertTrue(clickLink(webView, SHOP + "ygb.jsp"));
        assertEquals(SHOP + "ygb.jsp?appSessionId=" + AccountManager.getInstance().getSessionId(), shadowOf(webView).getLastLoadedUrl());
        clickLink(webView, SHOP + "xuancai.jsp");
        assertTrue(shown("userInfoFragment") instanceof UserInfoListFragment);
        assertEquals("userInfoFragment", activity.getFragmentTag());
    }

    @Test
    public void backTwiceOnTheIndexPageCloses() {
        start();
        // The first back press only shows a toast. A second press straight after finishes the
        // activity.
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backFromASitesShopPageReturnsToTheSiteList() {
        StubServerRule.signIn(StubServerRule.MASTER_MOBILE, StubServerRule.MASTER_PASSWORD);
        clickLink(start(), SHOP + "xuancai.jsp");
        ListView list = (ListView) shown("userInfoFragment").getView().findViewById(R.id.select_city_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        // Position 1 is the first house, because position 0 is the header row. Clicking its layout
        // opens the shop page with dHouseId=1 added after the session id.
        list.getAdapter().getView(1, null, list).findViewById(R.id.work_place_list_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView shopPage = (WebView) shown("mainFragment").getView().findViewById(R.id.webView);
        assertEquals(SHOP + "xuancai.jsp?appSessionId=" + AccountManager.getInstance().getSessionId() + "&dHouseId=1",
                shadowOf(shopPage).getLastLoadedUrl());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown("userInfoFragment") instanceof UserInfoListFragment);
        // Back removes the shop page fragment and the site list is shown again.
        assertEquals(null, shown("mainFragment"));
    }

    @Test
    public void pageScriptsReachTheRegisteredObject() {
        WebView webView = start();
        JavaScriptObject bridge = (JavaScriptObject) shadowOf(webView).getJavascriptInterface("injectedObject");
        bridge.fun1FromAndroid("来自页面");
        assertEquals("来自页面", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Starts MainActivity under Robolectric with StubServerRule in place. It checks that MainFragment
 * is shown under the tag mainFragment and that the WebView's last loaded URL is the shop's index
 * page.
 */
package com.bravevik.bravevik.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.bravevik.bravevik.R;
import com.bravevik.bravevik.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the launcher activity under Robolectric, with the app pointed at the stand-in server
 * (run alone with: mvn test -Dtest=MainActivityStartTest).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @Rule
    public StubServerRule serverRule = new StubServerRule();

    @Test
    public void launcherShowsTheShopIndexPage() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The fragment is found by its tag string, so this fails if the activity adds it under
        // another tag.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("mainFragment") instanceof MainFragment);
        WebView webView = (WebView) activity.findViewById(R.id.webView);
        assertEquals("http://trade.shop.example/app/index.jsp", shadowOf(webView).getLastLoadedUrl());
    }
}

/*
 * Hosts the app's main screen: onCreate sets the layout, wires the toolbar and, on a fresh start
 * only, adds MainFragment under the tag "mainFragment" into main_container. addFragment and
 * removeFragment let callers swap screens, and fragmentTag records which one shows; onBackPressed
 * reads it to decide whether MainFragment or the default handling takes Back. The toolbar's right
 * icon opens MessageActivity and carries an unread badge, set from AccountManager when the views
 * are set up. url is only held here, behind a getter and setter.
 */
package com.bravevik.bravevik.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;

import com.bravevik.bravevik.R;
import com.bravevik.bravevik.base.BaseActivity;
import com.bravevik.bravevik.manager.AccountManager;

/**
 * 主界面: holds MainFragment (the shop's pages) or UserInfoListFragment (the site list).
 */
public class MainActivity extends BaseActivity {

    private String url = "http://trade.shop.example/app/index.jsp";
    /**
     * Must equal "mainFragment" for Back to reach MainFragment; any other value set through
     * setFragmentTag gives the default Back.
     */
    private String fragmentTag = "mainFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initViews();
        setListener();
        // On a re-creation the fragment manager restores the fragments it had, so adding
        // MainFragment again would put a second copy in the container.
        if (savedInstanceState == null) {
            addFragment(new MainFragment(), "mainFragment");
        }
    }

    @Override
    protected void initViews() {
        // INVISIBLE rather than GONE, so the hidden left icon still keeps its space in the
        // toolbar.
        findViewById(R.id.toolbar_left_iv_rl).setVisibility(View.INVISIBLE);
        initBadgeView(findViewById(R.id.toolbar_right_iv_rll));
        // The badge shows the unread flag as it stands when the views are set up.
        if (AccountManager.getInstance().getIsHasUnReadMsg()) {
            showBadgeView();
        } else {
            hideBadgeView();
        }
    }

    @Override
    protected void setListener() {
        ((RelativeLayout) findViewById(R.id.toolbar_right_iv_rl)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.toolbar_right_iv_rl) {
            openActivity(MessageActivity.class);
        }
    }

    /**
     * While the shop's page shows, MainFragment decides what Back does.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("mainFragment");
        // Both checks are needed: the tag field says the main page is showing, and instanceof also
        // rejects null when no fragment holds that tag.
        if ("mainFragment".equals(fragmentTag) && fragment instanceof MainFragment) {
            ((MainFragment) fragment).onBackPressed();
        } else {
            // Default handling, which finishes the activity when nothing is on the back stack.
            super.onBackPressed();
        }
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFragmentTag() {
        return fragmentTag;
    }

    public void setFragmentTag(String fragmentTag) {
        this.fragmentTag = fragmentTag;
    }

    public void addFragment(Fragment fragment, String tag) {
        // Adds rather than replaces, so fragments pile up in main_container, and no back-stack
        // entry is made, so Back does not undo it; commit runs later on the main thread and throws
        // if called after the state is saved.
        getSupportFragmentManager().beginTransaction().add(R.id.main_container, fragment, tag).commit();
    }

    public void removeFragment(String tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        // An unknown tag is ignored.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }
}

/*
 * Shows a tabbed screen: a toolbar titled with apply_vip, and a ViewPager of ApplyAdapter pages
 * connected to a TabLayout. The toolbar's left button closes the screen, and its right button
 * opens MessageActivity and then closes this one. City-picking results are passed on to page 0 or
 * page 1, depending on the request code.
 */
package com.bravevik.bravevik.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravevik.bravevik.R;
import com.bravevik.bravevik.adapter.ApplyAdapter;
import com.bravevik.bravevik.base.BaseActivity;
import com.bravevik.bravevik.base.BaseParameter;

public class ApplyActivity extends BaseActivity {

    @Bind(R.id.toolbar_left_iv)
    ImageView toolbarLeftIv;
    @Bind(R.id.toolbar_left_iv_rl)
    RelativeLayout toolbarLeftIvRl;
    @Bind(R.id.toolbar_center_tv)
    TextView toolbarCenterTv;
    @Bind(R.id.toolbar_center_tv_rl)
    RelativeLayout toolbarCenterTvRl;
    @Bind(R.id.toolbar_right_iv)
    ImageView toolbarRightIv;
    @Bind(R.id.toolbar_right_iv_rl)
    RelativeLayout toolbarRightIvRl;
    @Bind(R.id.toolbar_right_iv_rll)
    RelativeLayout toolbarRightIvRll;


    private ViewPager viewPager;
    private ApplyAdapter pagerAdapter;
    private TabLayout tabLayout;

    private String TAG = "ApplyActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply);

        // Must run after setContentView and before initViews and setListener, because both use the
        // bound toolbar fields.
        ButterKnife.bind(this);

        initViews();
        setListener();
    }

    @Override
    protected void initViews() {

        // 加载等待框
        initSpotsProgressDialog();

        toolbarCenterTv.setText(getString(R.string.apply_vip));
        toolbarRightIvRll.setVisibility(View.INVISIBLE);


        viewPager = (ViewPager) findViewById(R.id.apply_viewpager);
        pagerAdapter = new ApplyAdapter(getSupportFragmentManager(),this);
        viewPager.setAdapter(pagerAdapter);
        tabLayout = (TabLayout) findViewById(R.id.apply_sliding_tabs);
        // Ties the tabs to the pager, so selecting a tab changes the page and swiping updates the
        // tab.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);


    }

    @Override
    protected void setListener() {
        // The activity is the listener for both buttons, and onClick dispatches on the clicked
        // view's id.
        toolbarLeftIvRl.setOnClickListener(this);
        toolbarRightIvRl.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id=v.getId();
        switch (id){
            case R.id.toolbar_left_iv_rl:
                finish();
                break;
            case R.id.toolbar_right_iv_rl:
                openActivity(MessageActivity.class);
                // Finishing after opening MessageActivity means Back from there does not return to
                // this screen.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 将结果转交给对应页的Fragment
        switch (requestCode){
            case BaseParameter.START_TO_GET_CITY_FROM_APPLY_COMPANY:
                // Results are passed on only when resultCode equals the request constant, so a
                // cancelled pick or any other code is dropped.
                if (resultCode == BaseParameter.START_TO_GET_CITY_FROM_APPLY_COMPANY){
                    Fragment f = pagerAdapter.getItem(0);
                    f.onActivityResult(requestCode, resultCode, data);
                }
                break;
            case BaseParameter.START_TO_GET_CITY_FROM_APPLY_PERSON:
                if (resultCode == BaseParameter.START_TO_GET_CITY_FROM_APPLY_PERSON){
                    Fragment f = pagerAdapter.getItem(1);
                    f.onActivityResult(requestCode, resultCode, data);
                }
                break;
            default:
                break;
        }
    }
}

/*
 * Confirmation screen shown after a successful application, with a toolbar and a button back to
 * the main screen. onCreate sets the layout, binds the views, sets the title and the message
 * badge, then sends clicks from three views to the activity's own onClick.
 */
package com.bravevik.bravevik.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravevik.bravevik.R;
import com.bravevik.bravevik.base.BaseActivity;
import com.bravevik.bravevik.manager.AccountManager;
import com.bravevik.bravevik.manager.ActivityManager;

public class ApplySuccessActivity extends BaseActivity {

    @Bind(R.id.apply_success_back_main)
    Button applySuccessBackMain;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_success);
        // Binding has to follow setContentView, because the views are looked up in the layout it
        // installs, and it has to precede initViews and setListener, which use the bound fields.
        ButterKnife.bind(this);
        initViews();
        setListener();
    }

    @Override
    protected void initViews() {
        toolbarCenterTv.setText("申请合作");
        // INVISIBLE hides the right toolbar area but keeps its space in the layout.
        toolbarRightIvRll.setVisibility(View.INVISIBLE);
        initBadgeView(toolbarRightIvRll);
        // The badge on that area is shown or hidden according to the unread-message flag held by
        // AccountManager.
        if (AccountManager.getInstance().getIsHasUnReadMsg()) {
            showBadgeView();
        } else {
            hideBadgeView();
        }
    }

    @Override
    protected void setListener() {
        // Passing this compiles only because the activity is a View.OnClickListener, and all three
        // clicks are handled by onClick below.
        toolbarLeftIvRl.setOnClickListener(this);
        toolbarRightIvRll.setOnClickListener(this);
        applySuccessBackMain.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are dispatched on the clicked view's id.
        switch (v.getId()) {
            case R.id.toolbar_left_iv_rl:
                finish();
                break;
            case R.id.toolbar_right_iv_rl:
                openActivity(MessageActivity.class);
                finish();
                break;
            case R.id.apply_success_back_main:
                // The back button opens MainActivity and finishes this screen. It then asks
                // ActivityManager to finish a LoginActivity if one is registered; the null check
                // skips that step when none is found.
                openActivity(MainActivity.class);
                finish();
                if (ActivityManager.getActivity(LoginActivity.class) != null) {
                    ActivityManager.getAppManager().finishActivity(ActivityManager.getActivity(LoginActivity.class));
                }
                break;
        }
    }
}

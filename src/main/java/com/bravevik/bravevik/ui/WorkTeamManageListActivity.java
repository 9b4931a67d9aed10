/*
 * Shows a pull-to-refresh list of work teams and lets the user pick one, open one for editing, or
 * go add a new one. initData builds an MVCSwipeRefreshHelper that pairs
 * ManageWorkTeamAsyncDataSource with ManageWorkTeamAdapter. onResume reloads the list through a
 * fresh data source each time the screen comes to the front. Row taps arrive through the adapter's
 * click callback. The "type" intent extra read in initViews decides whether a tap returns the team
 * to the caller or opens WorkTeamModifyActivity.
 */
package com.bravevik.bravevik.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravevik.bravevik.R;
import com.bravevik.bravevik.adapter.ManageWorkTeamAdapter;
import com.bravevik.bravevik.base.BaseActivity;
import com.bravevik.bravevik.base.BaseParameter;
import com.bravevik.bravevik.bean.DecOfficerListBackDataData;
import com.bravevik.bravevik.bean.pagelistview.ManageWorkTeamAsyncDataSource;
import com.bravevik.bravevik.manager.AccountManager;
import com.bravevik.bravevik.utils.LogUtil;
import com.shizhefei.mvc.MVCHelper;
import com.shizhefei.mvc.MVCSwipeRefreshHelper;

import java.util.List;

/**
 * *******************************************************
 * 功   能 管理施工队列表页面
 * *******************************************************
 */
public class WorkTeamManageListActivity extends BaseActivity implements AdapterView.OnItemClickListener, ManageWorkTeamAdapter.ItemInsideClickCallback {

    private String TAG  = "WorkTeamManageListActivity";
    @Bind(R.id.toolbar_left_iv)
    ImageView      toolbarLeftIv;
    @Bind(R.id.toolbar_left_iv_rl)
    RelativeLayout toolbarLeftIvRl;
    @Bind(R.id.toolbar_center_tv)
    TextView       toolbarCenterTv;
    @Bind(R.id.toolbar_center_tv_rl)
    RelativeLayout toolbarCenterTvRl;
    @Bind(R.id.toolbar_right_iv)
    ImageView      toolbarRightIv;
    @Bind(R.id.toolbar_right_iv_rl)
    RelativeLayout toolbarRightIvRl;
    @Bind(R.id.manage_work_team_list_view)
    ListView       manageWorkTeamListView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.manage_work_team_add_new_team)
    Button         manageWorkTeamAddNewTeam;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_work_team_list);
        // Binding must follow setContentView, because initViews then relies on bound fields such
        // as toolbarCenterTv and toolbarRightIvRll.
        ButterKnife.bind(this);

        initViews();
        setListener();

    }

    @Bind(R.id.toolbar_right_iv_rll)
    RelativeLayout                             toolbarRightIvRll;
    /**
     * Created once in initData and then used by reFreshData and onDestroy; it is null only until
     * onCreate reaches initData.
     */
    private MVCHelper<List<DecOfficerListBackDataData>> mvcHelper;

    @Override
    protected void initViews() {
        toolbarCenterTv.setText("管理施工队");
        initSpotsProgressDialog();
        // initData runs before type is read below. This order works because type is only read
        // later, when a row is tapped.
        initData();
        initBadgeView(toolbarRightIvRll);
        if (AccountManager.getInstance().getIsHasUnReadMsg()) {
            showBadgeView();
        } else {
            hideBadgeView();
        }
        // getStringExtra returns null when the extra is absent, which replaces the "" default. In
        // that case click matches neither mode and row taps do nothing.
        type = getIntent().getStringExtra("type");

    }

    @Override
    protected void setListener() {
        toolbarLeftIvRl.setOnClickListener(this);
        toolbarRightIvRl.setOnClickListener(this);
        manageWorkTeamAddNewTeam.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.toolbar_left_iv_rl:
                finish();
                break;
            case R.id.toolbar_right_iv_rl:
                openActivity(MessageActivity.class);
                // Finishing after opening MessageActivity removes the list from the back stack.
                finish();
                break;
            case R.id.manage_work_team_add_new_team:
                openActivity(WorkTeamAddActivity.class);
                // The list finishes too, so closing WorkTeamAddActivity does not come back to this
                // list.
                finish();
                break;
            default:

                break;
        }
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so on first display the list is requested by
        // initData and again here. On later returns, such as back from WorkTeamModifyActivity,
        // this reload picks up edits.
        reFreshData();

        super.onResume();
    }

    private void initData() {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        mvcHelper = new MVCSwipeRefreshHelper<List<DecOfficerListBackDataData>>(swipeRefreshLayout);
        mvcHelper.setDataSource(new ManageWorkTeamAsyncDataSource(this));
        mvcHelper.setAdapter(new ManageWorkTeamAdapter(this, this));
        mvcHelper.refresh();
    }

    /**
     * Swaps in a new ManageWorkTeamAsyncDataSource before refreshing, so each reload starts from a
     * new source rather than the one built in initData. The null check covers a call made before
     * initData has run.
     */
    private void reFreshData() {
        if (mvcHelper != null) {
            mvcHelper.setDataSource(new ManageWorkTeamAsyncDataSource(this));
            mvcHelper.refresh();
            // invalidate only asks for a redraw; the new rows come from the helper's refresh.
            manageWorkTeamListView.invalidate();
        }
    }

    private String type = "";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Assumes initData ran in onCreate. The helper is released after the base class teardown.
        mvcHelper.destory();
    }

    @Override
    public void click(View view) {
        // Reads the row object that the adapter stored on the tapped view under the
        // manage_work_team_ll key. A view without that tag yields null, and the tap is ignored.
        DecOfficerListBackDataData decOfficerListBackDataData = (DecOfficerListBackDataData) view.getTag(R.id.manage_work_team_ll);
        if (decOfficerListBackDataData != null) {
            if ("select".equals(type)) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("decOfficerListBackDataData", decOfficerListBackDataData);
                intent.putExtras(bundle);
                // The caller receives START_TO_WORK_PLACE_SELECT as the result code and the team
                // under "decOfficerListBackDataData"; finish then delivers it.
                setResult(BaseParameter.START_TO_WORK_PLACE_SELECT, intent);
                finish();
            } else if ("manage".equals(type)) {
                // Manage mode keeps the list open underneath, and onResume reloads it when the
                // modify screen closes.
                Intent intent = new Intent(this, WorkTeamModifyActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("decOfficerListBackDataData", decOfficerListBackDataData);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Logs the tapped item's deptName only; no navigation happens here.
        DecOfficerListBackDataData item = (DecOfficerListBackDataData) parent.getItemAtPosition(position);
        LogUtil.e("点击", item.getDeptName());
    }
}

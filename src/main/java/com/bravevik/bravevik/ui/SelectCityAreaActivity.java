/*
 * Shows the counties or districts of one area and returns the chosen one to the screen that opened
 * it. initViews reads the area id from the intent, then initData builds a swipe-refresh helper
 * with a data source for that id and an adapter, and starts the first load. A tapped row comes
 * back through click, which reads the row's data from the view tag and, depending on the type
 * stored in the application object, sets a result with the name and id and finishes. onDestroy
 * releases the helper.
 */
package com.bravevik.bravevik.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravevik.bravevik.BraveVikApplication;
import com.bravevik.bravevik.R;
import com.bravevik.bravevik.adapter.SelectCityAdapter;
import com.bravevik.bravevik.base.BaseActivity;
import com.bravevik.bravevik.base.BaseParameter;
import com.bravevik.bravevik.bean.DecCompanyGetCityBackData;
import com.bravevik.bravevik.bean.pagelistview.SelectCityAsyncDataSource;
import com.bravevik.bravevik.manager.AccountManager;
import com.shizhefei.mvc.MVCHelper;
import com.shizhefei.mvc.MVCSwipeRefreshHelper;

import java.util.List;

public class SelectCityAreaActivity extends BaseActivity implements
        AdapterView.OnItemClickListener, SelectCityAdapter.ItemInsideClickCallback {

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
    @Bind(R.id.select_city_list)
    ListView selectCityList;
    @Bind(R.id.toolbar_right_iv_rll)
    RelativeLayout toolbarRightIvRll;

    /**
     * Area whose counties are listed; 0 when the intent carries no "areaId" extra.
     */
    private int requestAreaId;
    /**
     * Created in initData and released in onDestroy.
     */
    private MVCHelper<List<DecCompanyGetCityBackData>> mvcHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);
        initViews();
        setListener();
    }

    @Override
    protected void initViews() {

        toolbarCenterTv.setText("选择区县");

        // The outer right container is hidden, yet the badge is still set up and shown or hidden
        // on it.
        toolbarRightIvRll.setVisibility(View.INVISIBLE);
        initBadgeView(toolbarRightIvRll);
        // 根据是否有未读消息显示或隐藏小红点
        if (AccountManager.getInstance().getIsHasUnReadMsg()) {
            showBadgeView();
        } else {
            hideBadgeView();
        }
        // Must be read before initData, because the data source is built with this id.
        requestAreaId = getIntent().getIntExtra("areaId", 0);

        initData();
    }

    @Override
    protected void setListener() {
        // Only toolbar clicks go through onClick; list row taps arrive through the adapter's click
        // callback.
        toolbarLeftIvRl.setOnClickListener(this);
        toolbarRightIvRl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_iv_rl:
                finish();
                break;

            case R.id.toolbar_right_iv_rl:
                openActivity(MessageActivity.class);
                break;

            default:
                break;
        }

    }


    /**
     * [获取区县列表方法]
     */
    private void initData() {
        // The refresh layout is looked up directly instead of through a bound field.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        mvcHelper = new MVCSwipeRefreshHelper<List<DecCompanyGetCityBackData>>(swipeRefreshLayout);

        mvcHelper.setDataSource(new SelectCityAsyncDataSource(this, requestAreaId));

        // The activity is passed twice, once as context and once as the callback that receives row
        // clicks.
        mvcHelper.setAdapter(new SelectCityAdapter(this, this));
        // Starts the first load, so the list fills without the user having to swipe.
        mvcHelper.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mvcHelper is set during onCreate through initViews and initData, so it is present here.
        mvcHelper.destory();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void click(View view) {
        // Row data is read from the tag stored under R.id.select_city_ll; a view without that tag
        // does nothing.
        DecCompanyGetCityBackData decCompanyGetCityBackData = (DecCompanyGetCityBackData) view
                .getTag(R.id.select_city_ll);
        if (decCompanyGetCityBackData != null) {

            String areaName = decCompanyGetCityBackData.getAreaName();

            int areaId = decCompanyGetCityBackData.getAreaId();
            Bundle bundle = new Bundle();
            Intent intent = new Intent();
            BraveVikApplication braveVikApplication = (BraveVikApplication) getApplication();
            // Each case returns the same extras, areaName and areaId, but uses the type value as
            // the result code, so the caller can tell which flow asked.
            switch (braveVikApplication.getType()) {
                case BaseParameter.START_TO_GET_CITY:

                    bundle.putString("areaName", areaName);
                    bundle.putInt("areaId", areaId);
                    intent.putExtras(bundle);
                    setResult(BaseParameter.START_TO_GET_CITY, intent);
                    finish();
                    break;
                case BaseParameter.START_TO_GET_CITY_FROM_APPLY_COMPANY:
                    bundle.putString("areaName", areaName);
                    bundle.putInt("areaId", areaId);
                    intent.putExtras(bundle);
                    setResult(BaseParameter.START_TO_GET_CITY_FROM_APPLY_COMPANY, intent);
                    finish();
                    break;

                case BaseParameter.START_TO_GET_CITY_FROM_APPLY_PERSON:
                    bundle.putString("areaName", areaName);
                    bundle.putInt("areaId", areaId);
                    intent.putExtras(bundle);
                    setResult(BaseParameter.START_TO_GET_CITY_FROM_APPLY_PERSON, intent);
                    finish();
                    break;

                // An unknown type sets no result and leaves the screen open.
                default:
                    break;
            }


        }
    }
}

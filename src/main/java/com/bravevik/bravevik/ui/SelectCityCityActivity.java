/*
 * Lists the areas under the parent id passed in the "areaId" extra on a pull-to-refresh list
 * driven by an MVCHelper, and opens SelectCityAreaActivity for the entry the user taps. The tapped
 * entry's id and name are kept in fields until that child returns. If it returns extras with one
 * of three known result codes under the START_TO_GET_CITY request, the activity adds cityId and
 * cityName, passes the bundle back to its own caller with the same result code, and finishes.
 * Setup runs in order: layout, view binding, initViews, which reads the extra and starts loading,
 * then listeners.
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

import com.bravevik.bravevik.R;
import com.bravevik.bravevik.adapter.SelectCityAdapter;
import com.bravevik.bravevik.base.BaseActivity;
import com.bravevik.bravevik.base.BaseParameter;
import com.bravevik.bravevik.bean.DecCompanyGetCityBackData;
import com.bravevik.bravevik.bean.pagelistview.SelectCityAsyncDataSource;
import com.bravevik.bravevik.manager.AccountManager;
import com.bravevik.bravevik.utils.LogUtil;
import com.shizhefei.mvc.MVCHelper;
import com.shizhefei.mvc.MVCSwipeRefreshHelper;

import java.util.List;

public class SelectCityCityActivity extends BaseActivity implements AdapterView.OnItemClickListener, SelectCityAdapter.ItemInsideClickCallback {

    /**
     * Set by click for the tapped entry and copied into the returned bundle by onActivityResult;
     * if no entry was tapped they keep their defaults, 0 and null.
     */
    private int cityId;
    private String cityName;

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
     * Parent id read from the "areaId" extra, 0 when the extra is missing; it must be set before
     * initData builds the data source.
     */
    private int requestAreaId;

    /**
     * 这里的MVCHelper用于控制下拉刷新,和加载更多.
     */
    private MVCHelper<List<DecCompanyGetCityBackData>> mvcHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding because the binder looks up views in it, and
        // binding must come before initViews, which reads the bound fields.
        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);
        initViews();
        setListener();
    }

    @Override
    protected void initViews() {
        toolbarCenterTv.setText("选择城市");
        // INVISIBLE hides the container but keeps its space in the toolbar; the badge is still
        // attached to it and toggled from the account's unread-message flag.
        toolbarRightIvRll.setVisibility(View.INVISIBLE);
        initBadgeView(toolbarRightIvRll);
        if(AccountManager.getInstance().getIsHasUnReadMsg()){
            showBadgeView();
        }else {
            hideBadgeView();
        }
        // Read here, before initData, which passes this id to SelectCityAsyncDataSource.
        requestAreaId = getIntent().getIntExtra("areaId", 0);
        initData();
    }

    @Override
    protected void setListener() {
        toolbarLeftIvRl.setOnClickListener(this);
        toolbarRightIvRl.setOnClickListener(this);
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
                break;
            default:
                break;
        }
    }

    private void initData() {
        // 这里的 R.id.swipeRefreshLayout是SwipeRefreshLayout的id
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.swipeRefreshLayout);
        // Data source and adapter are both set before refresh, which starts the first load.
        mvcHelper = new MVCSwipeRefreshHelper<>(swipeRefreshLayout);
        //设置数据源
        mvcHelper.setDataSource(new SelectCityAsyncDataSource(this, requestAreaId));
        // 设置适配器
        mvcHelper.setAdapter(new SelectCityAdapter(this, this));
        // 加载数据.
        mvcHelper.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mvcHelper is created during onCreate through initViews, so it is already set when this
        // runs.
        mvcHelper.destory();
    }

    @Override
    public void click(View view) {
        // The adapter delivers the row view through this callback; the row's data is stored in its
        // tag under R.id.select_city_ll, and a null tag leaves the screen unchanged.
        DecCompanyGetCityBackData decCompanyGetCityBackData = (DecCompanyGetCityBackData) view.getTag(R.id.select_city_ll);
        if(decCompanyGetCityBackData != null){
            String areaName = decCompanyGetCityBackData.getAreaName();
            cityName = areaName;
            int areaId = decCompanyGetCityBackData.getAreaId();
            cityId = areaId;
            Intent intent = new Intent(this, SelectCityAreaActivity.class);
            intent.putExtra("areaId", areaId);
            // START_TO_GET_CITY is the only request code that onActivityResult handles.
            startActivityForResult(intent, BaseParameter.START_TO_GET_CITY);
        }
    }

    /**
     * Row taps arrive through click instead, so this does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e("selectCity=", "requestCode="+requestCode+"requestCode"+requestCode);
        // Without extras there is nothing to forward, so the screen stays open.
        if(data == null ||data.getExtras() == null){
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        switch (requestCode){
            case BaseParameter.START_TO_GET_CITY:
                Bundle bundle = data.getExtras();
                Intent intent = new Intent();
                // The three handled cases differ only in the result code they echo back. For
                // example, a child result of START_TO_GET_CITY_FROM_APPLY_COMPANY with extras gets
                // cityId and cityName added and is returned with
                // START_TO_GET_CITY_FROM_APPLY_COMPANY. Any other result code leaves this activity
                // open.
                switch(resultCode){
                    case BaseParameter.START_TO_GET_CITY:
                        bundle.putInt("cityId", cityId);
                        bundle.putString("cityName", cityName);
                        intent.putExtras(bundle);
                        setResult(BaseParameter.START_TO_GET_CITY, intent);
                        finish();
                        break;
                    case BaseParameter.START_TO_GET_CITY_FROM_APPLY_COMPANY:
                        bundle.putInt("cityId", cityId);
                        bundle.putString("cityName", cityName);
                        intent.putExtras(bundle);
                        setResult(BaseParameter.START_TO_GET_CITY_FROM_APPLY_COMPANY, intent);
                        finish();
                        break;
                    case BaseParameter.START_TO_GET_CITY_FROM_APPLY_PERSON:
                        bundle.putInt("cityId", cityId);
                        bundle.putString("cityName", cityName);
                        intent.putExtras(bundle);
                        setResult(BaseParameter.START_TO_GET_CITY_FROM_APPLY_PERSON, intent);
                        finish();
                        break;
                    default:break;
                }
                break;
            default:break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}

/*
 * Top level of the area picker: it loads the list for the fixed requestAreaId through an MVCHelper
 * on a pull-to-refresh list, and opens SelectCityCityActivity with the tapped entry's id. When
 * that screen finishes with extras and one of three known result codes, this activity adds
 * provinceId and provinceName to the returned bundle. That bundle already holds the lower levels'
 * keys, such as cityId and cityName, and is handed back to this activity's caller with the same
 * result code. Views are bound in onCreate before initViews, which starts the load.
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
import com.shizhefei.mvc.MVCHelper;
import com.shizhefei.mvc.MVCSwipeRefreshHelper;

import java.util.List;

public class SelectCityProvinceActivity extends BaseActivity implements AdapterView.OnItemClickListener, SelectCityAdapter.ItemInsideClickCallback {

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
     * 这里的MVCHelper用于控制下拉刷新,和加载更多.
     */
    private MVCHelper<List<DecCompanyGetCityBackData>> mvcHelper;

    /**
     * provinceName and provinceId are set from the tapped entry in click and added to the returned
     * bundle in onActivityResult.
     */
    private String provinceName;
    private String areaName;
    private int provinceId;

    private int requestAreaId = 1;//请求省份列表，areaId==1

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
        toolbarCenterTv.setText("选择省份");
        // INVISIBLE hides the right container but keeps its space; the unread badge is still
        // attached to it below.
        toolbarRightIvRll.setVisibility(View.INVISIBLE);
        initBadgeView(toolbarRightIvRll);
        if(AccountManager.getInstance().getIsHasUnReadMsg()){
            showBadgeView();
        }else {
            hideBadgeView();
        }
        initData();
    }

    @Override
    protected void setListener() {
        // Both toolbar containers route to onClick, which tells them apart by view id: the left
        // one closes the screen and the right one opens MessageActivity.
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
        // The helper drives the SwipeRefreshLayout and gets requestAreaId, which nothing here
        // reassigns; refresh runs only after the source and adapter are set.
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
        // Releases the helper created in initData.
        mvcHelper.destory();
    }

    @Override
    public void click(View view) {
        // The row's data is stored in its tag under R.id.select_city_ll; a row without that tag is
        // ignored.
        DecCompanyGetCityBackData decCompanyGetCityBackData = (DecCompanyGetCityBackData) view.getTag(R.id.select_city_ll);
        if(decCompanyGetCityBackData != null){
            String areaName = decCompanyGetCityBackData.getAreaName();
            provinceName = areaName;
            int areaId = decCompanyGetCityBackData.getAreaId();
            provinceId = areaId;
            Intent intent = new Intent(this, SelectCityCityActivity.class);
            // The child reads this "areaId" extra as the parent id for its own list.
            intent.putExtra("areaId", areaId);
            // This request code matches the only case that onActivityResult forwards.
            startActivityForResult(intent, BaseParameter.START_TO_GET_CITY);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without extras, such as the city screen closing through its back button without
        // setting a result, goes to super and leaves this screen open.
        if(data == null || data.getExtras() == null){
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        switch (requestCode){
            case BaseParameter.START_TO_GET_CITY:
                Bundle bundle = data.getExtras();
                Intent intent = new Intent();
                // Example: the city screen returns START_TO_GET_CITY_FROM_APPLY_PERSON with cityId
                // and cityName in its extras; this case adds provinceId and provinceName and
                // returns the bundle with the same code. Unlisted result codes fall to default and
                // the screen stays open.
                switch(resultCode){
                    case BaseParameter.START_TO_GET_CITY:
                        bundle.putInt("provinceId", provinceId);
                        bundle.putString("provinceName", provinceName);
                        intent.putExtras(bundle);
                        setResult(BaseParameter.START_TO_GET_CITY, intent);
                        finish();
                        break;
                    case BaseParameter.START_TO_GET_CITY_FROM_APPLY_COMPANY:
                        bundle.putInt("provinceId", provinceId);
                        bundle.putString("provinceName", provinceName);
                        intent.putExtras(bundle);
                        setResult(BaseParameter.START_TO_GET_CITY_FROM_APPLY_COMPANY, intent);
                        finish();
                        break;
                    case BaseParameter.START_TO_GET_CITY_FROM_APPLY_PERSON:
                        bundle.putInt("provinceId", provinceId);
                        bundle.putString("provinceName", provinceName);
                        intent.putExtras(bundle);
                        setResult(BaseParameter.START_TO_GET_CITY_FROM_APPLY_PERSON, intent);
                        finish();
                        break;
                    default:break;
                }
                break;
            default:break;
        }
        // super also runs for the forwarded cases, after finish has been requested.
        super.onActivityResult(requestCode, resultCode, data);
    }
}

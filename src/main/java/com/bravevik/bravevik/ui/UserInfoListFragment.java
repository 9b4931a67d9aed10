/*
 * Shows the signed-in account's work sites in a swipe-to-refresh list and lets the user filter it
 * by status and by team name. Each onResume posts a company-index request. Only a reply with code
 * TRUE stores its payload and starts the team-list request. That reply fills the team names, then
 * either builds the list helper once (guarded by inited) or gives it a new data source. The chosen
 * status label, team name and address are kept in the application object, and setWorkPlaceStatusId
 * turns the label into the server status id in workPlaceStatusId. Taps arrive in click(), which
 * opens other screens, starts logout, or hands the host activity a page address and swaps in
 * MainFragment.
 */
package com.bravevik.bravevik.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.bravevik.bravevik.R;
import com.bravevik.bravevik.adapter.WorkPlaceListAdapter;
import com.bravevik.bravevik.base.BaseMainFragment;
import com.bravevik.bravevik.base.BaseParameter;
import com.bravevik.bravevik.bean.CompanyIndexBack;
import com.bravevik.bravevik.bean.CompanyIndexBackData;
import com.bravevik.bravevik.bean.CompanyIndexBackDataHouseList;
import com.bravevik.bravevik.bean.CompanyIndexBackDataHouseListData;
import com.bravevik.bravevik.bean.CompanyIndexParameter;
import com.bravevik.bravevik.bean.DecHouseListBackDataData;
import com.bravevik.bravevik.bean.DecHouseListBackDataDataAddTop;
import com.bravevik.bravevik.bean.DecOfficerListBack;
import com.bravevik.bravevik.bean.DecOfficerListBackData;
import com.bravevik.bravevik.bean.DecOfficerListBackDataData;
import com.bravevik.bravevik.bean.DecOfficerListParameter;
import com.bravevik.bravevik.bean.LogoutParameter;
import com.bravevik.bravevik.bean.pagelistview.WorkPlaceListAsyncDataSource;
import com.bravevik.bravevik.http.BraveVikAPI;
import com.bravevik.bravevik.manager.AccountManager;
import com.bravevik.bravevik.utils.LogUtil;
import com.bravevik.bravevik.utils.StringUtils;
import com.bravevik.bravevik.widget.ChooseDialog;
import com.rey.material.app.Dialog;
import com.rey.material.app.DialogFragment;
import com.rey.material.app.SimpleDialog;
import com.rey.material.app.ThemeManager;
import com.shizhefei.mvc.MVCHelper;
import com.shizhefei.mvc.MVCSwipeRefreshHelper;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ItemInsideClickCallback because it passes itself to the adapter built in initData, so
 * taps inside list rows come back to click(). The AdapterView listener method is present but
 * empty.
 */
public class UserInfoListFragment extends BaseMainFragment implements AdapterView.OnItemClickListener, WorkPlaceListAdapter.ItemInsideClickCallback {

    /**
     * Created only in initData. The status and name handlers in click() call setHashMap on it, so
     * they depend on the first team-list reply having arrived.
     */
    private WorkPlaceListAdapter workPlaceListAdapter;

    private String TAG = "UserInfoListFragment";
    @Bind(R.id.select_city_list)
    ListView selectCityList;
    /**
     * Company-index payload from the last TRUE reply. reFreshData returns early while it is null,
     * and each new data source is built with it.
     */
    CompanyIndexBackData companyIndexBackData;
    ChooseDialog chooseDialog;
    @Bind(R.id.user_info_swipeRefreshLayout)
    SwipeRefreshLayout userInfoSwipeRefreshLayout;
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Assigned on each row tap from getActivity(). It receives the page address and performs the
     * fragment swap.
     */
    private MainActivity mainActivity;

    /**
     * Team entries from the last TRUE team-list reply, copied field by field. The team-name dialog
     * opens only when this holds at least one entry. Its order fixes the dialog indexes that
     * follow the leading all-label.
     */
    List<DecOfficerListBackDataData> decOfficerListBackDataDatas;

    /**
     * Owns the paged list. It is built once in initData around userInfoSwipeRefreshLayout;
     * reFreshData then reuses it and swaps only the data source.
     */
    private MVCHelper<List<DecHouseListBackDataDataAddTop>> mvcHelper;

    /**
     * Server-side status filter. Every assignment in this class uses one of seven ids, and it
     * starts at "all" until setWorkPlaceStatusId reads the stored label.
     */
    private String workPlaceStatusId = "all";

    /**
     * Stays false until the first team-list reply has built mvcHelper. Nothing here resets it, so
     * every later reply, including those after each onResume, goes through reFreshData.
     */
    private boolean inited = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_userinfo, container, false);
        // Fills the two @Bind fields through the generated view binder; onDestroyView clears them
        // again.
        ButterKnife.bind(this, rootView);
        ViewGroup parent = (ViewGroup) rootView.getParent();

        // detach the view from any previous parent before returning it
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Runs during view creation, which the lifecycle places before onResume. That is before
        // getWorkTeamList or logout first call showSpotsProgressDialog.
        initViews();
        return rootView;
    }

    protected void initViews() {
        // 初始化系统提示框
        initSpotsProgressDialog();
    }

    @Override
    public void onClick(View v) {
    }

    private void showByDeptName() {
        if (AccountManager.getInstance().getUserInfo() != null) {
            if (!StringUtils.isEmpty(AccountManager.getInstance().getUserInfo().getDeptName())) {
                AccountManager.getInstance().getUserInfo().getDeptName();
            }
        }
    }

    /**
     * Posts a companyIndex request through the decCompany endpoint, carrying only the session id
     * serialised to JSON. The handler reads the raw body itself, since parseResponse yields null.
     * A TRUE code stores the payload and chains to getWorkTeamList. Any other code shows the
     * server message as a toast. A body without code or message is only printed, and no list load
     * follows.
     */
    private void getUserInfo() {
        String method = "companyIndex";
        String session = AccountManager.getInstance().getSessionId();
        CompanyIndexParameter companyIndexParameter = new CompanyIndexParameter();
        companyIndexParameter.setSession(session);
        String param = JSON.toJSONString(companyIndexParameter);
        JSON.parseObject(param);
        BraveVikAPI.decCompany(getActivity(), method, session, BaseParameter.VERSION, BaseParameter.MN, param, new BaseJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
                // Skips the reply once the fragment is detached, since the later steps need
                // resources and the application object.
                if (UserInfoListFragment.this.getActivity() != null) {
                    LogUtil.e(TAG, "login" + rawJsonResponse);

                    try {
                        JSONObject jsonObject = new JSONObject(rawJsonResponse);
                        // getString throws JSONException when either key is absent. The catch
                        // below only prints it, so nothing else happens for such a body.
                        String code = jsonObject.getString("code");
                        String message = jsonObject.getString("message");
                        if (code.equals("TRUE")) {
                            LogUtil.e(TAG, "获取个人信息成功");
                            CompanyIndexBack companyIndexBack = JSON.parseObject(rawJsonResponse, CompanyIndexBack.class);
                            // Kept in the field because initData and reFreshData build every data
                            // source from it.
                            companyIndexBackData = companyIndexBack.getData();

                            companyIndexBackData.getDecCompany();
                            companyIndexBackData.getHouseStatus();
                            CompanyIndexBackDataHouseList companyIndexBackDataHouseList = companyIndexBackData.getHouseList();
                            List<CompanyIndexBackDataHouseListData> companyIndexBackDataHouseListList = companyIndexBackDataHouseList.getData();
                            List<String> decOfficer = new ArrayList<>();
                            for (int j = 0; j < companyIndexBackDataHouseListList.size(); j++) {
                                String decOfficerName = companyIndexBackDataHouseListList.get(j).getDofficerName();
                                decOfficer.add(decOfficerName);
                            }

                            String[] mItems = getResources().getStringArray(R.array.work_place_status);
                            List<String> statusList = new ArrayList<>();
                            for (int j = 0; j < mItems.length; j++) {
                                String status = mItems[j];
                                statusList.add(status);
                            }

                            // The site list load hangs off this call, so it only starts after
                            // companyIndexBackData has been assigned.
                            getWorkTeamList();


                        } else {
                            showShortToast(message);
                            LogUtil.e(TAG, "接口返回成功，效果失败，code=" + code + "message=" + message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonDate, Object errorResponse) {
                showShortToast("状态码:" + statusCode + "错误信息:" + rawJsonDate);
                LogUtil.e(TAG, "接口返回失败 code=" + statusCode + "rawJsonDate =" + rawJsonDate);
            }

            @Override
            protected Object parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                return null;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
    }

    /**
     * Builds the helper, the adapter and the first data source, then starts the first load. A team
     * name equal to the all-label is passed on as an empty string. For example, ("all", "全部", "")
     * creates a source with ("all", "", "").
     */
    private void initData(String status, String dec, String add) {

        // Binding to userInfoSwipeRefreshLayout requires that ButterKnife already filled that
        // field in onCreateView.
        mvcHelper = new MVCSwipeRefreshHelper<List<DecHouseListBackDataDataAddTop>>(userInfoSwipeRefreshLayout);
        workPlaceListAdapter = new WorkPlaceListAdapter(getActivity(), this);
        if (dec.equals("全部")) {
            dec = "";
        }
        mvcHelper.setDataSource(new WorkPlaceListAsyncDataSource(getActivity(), status, dec, add, companyIndexBackData));
        mvcHelper.setAdapter(workPlaceListAdapter);
        mvcHelper.refresh();
    }

    /**
     * Replaces the data source with one built from the given filters and reloads, keeping the
     * existing helper and adapter. It returns without loading before the first TRUE company reply
     * or before initData has run. The all-label becomes an empty team name, as in initData.
     */
    private void reFreshData(String status, String dec, String add) {
        LogUtil.e(TAG, "dec" + dec + "add" + add);
        if (dec.equals("全部")) {
            dec = "";
        }
        if (companyIndexBackData == null) {
            return;
        }
        if (mvcHelper == null) {
            return;
        }
        mvcHelper.setDataSource(new WorkPlaceListAsyncDataSource(getActivity(), status, dec, add, companyIndexBackData));
        mvcHelper.refresh();
        // Asks the list view to redraw once the reload has been started.
        selectCityList.invalidate();
    }

    /**
     * Dispatches taps by view id. Status and team-name changes reset the adapter's map and the
     * stored address before reloading. The search button reloads with the current status id, team
     * name and address unchanged. The row ids read a DecHouseListBackDataData stored as a view tag
     * under the same id.
     */
    @Override
    public void click(View v) {
        int id = v.getId();
        // Theme index 0 selects the light dialog style for both chooser dialogs.
        boolean lightTheme = ThemeManager.getInstance().getCurrentTheme() == 0;
        // Used by the six status shortcut cases below. Each puts key 0 mapped to an empty string
        // and hands the map to the adapter.
        HashMap<Integer, String> hashMap = new HashMap<>();
        switch (id) {

            case R.id.user_info_work_place_status_ll:
                LogUtil.e(TAG, "状态");
                // Status chooser. On confirm the chosen label maps to an index 0..6, and that
                // index maps to a server id, a stored label and a reload.
                Dialog.Builder builder = new SimpleDialog.Builder(lightTheme ? R.style.SimpleDialogLight : R.style.SimpleDialog) {
                    @Override
                    public void onPositiveActionClicked(DialogFragment fragment) {
                        showShortToast("选择:" + getSelectedValue());
                        HashMap<Integer, String> hashMap = new HashMap<>();
                        hashMap.put(0, "");
                        // The map is handed over before the label is checked, so an unknown label
                        // still resets it even though no reload follows.
                        workPlaceListAdapter.setHashMap(hashMap);

                        String value = getSelectedValue().toString();
                        // Stays -1 when the label matches none of the seven cases, and the second
                        // switch then does nothing.
                        int valueType = -1;
                        switch (value) {
                            case "全部":
                                valueType = 0;
                                break;
                            case "选材中":
                                valueType = 1;
                                break;
                            case "待审中":
                                valueType = 2;
                                break;
                            case "待付首款":
                                valueType = 3;
                                break;
                            case "待付尾款":
                                valueType = 4;
                                break;
                            case "配送中":
                                valueType = 5;
                                break;
                            case "已完成":
                                valueType = 6;
                                break;
                        }

                        // Each case clears the stored address, reloads with the new id and the
                        // stored team name, then saves the id and the label. For example, the
                        // fourth item gives valueType 3: the list reloads with "wait_buyer_pay",
                        // and that label is stored for setWorkPlaceStatusId to read on the next
                        // team-list reply.
                        switch (valueType) {
                            case 0:
                                getApplication().setAddress("");
                                reFreshData("all", getApplication().getWorkName(), getApplication().getAddress());
                                workPlaceStatusId = "all";
                                getApplication().setWorkStatus("全部");
                                break;
                            case 1:
                                getApplication().setAddress("");
                                reFreshData("no_order", getApplication().getWorkName(), getApplication().getAddress());
                                workPlaceStatusId = "no_order";
                                getApplication().setWorkStatus("选材中");
                                break;
                            case 2:
                                getApplication().setAddress("");
                                reFreshData("wait_confirm", getApplication().getWorkName(), getApplication().getAddress());
                                workPlaceStatusId = "wait_confirm";
                                getApplication().setWorkStatus("待审中");
                                break;
                            case 3:
                                getApplication().setAddress("");
                                reFreshData("wait_buyer_pay", getApplication().getWorkName(), getApplication().getAddress());
                                workPlaceStatusId = "wait_buyer_pay";
                                getApplication().setWorkStatus("待付首款");
                                break;
                            case 4:
                                getApplication().setAddress("");
                                reFreshData("first_had_pay", getApplication().getWorkName(), getApplication().getAddress());
                                workPlaceStatusId = "first_had_pay";
                                getApplication().setWorkStatus("待付尾款");
                                break;
                            case 5:
                                getApplication().setAddress("");
                                reFreshData("wait_send", getApplication().getWorkName(), getApplication().getAddress());
                                workPlaceStatusId = "wait_send";
                                getApplication().setWorkStatus("配送中");
                                break;
                            case 6:
                                getApplication().setAddress("");
                                reFreshData("trade_finish", getApplication().getWorkName(), getApplication().getAddress());
                                workPlaceStatusId = "trade_finish";
                                getApplication().setWorkStatus("已完成");
                                break;
                        }
                        super.onPositiveActionClicked(fragment);
                    }

                    @Override
                    public void onNegativeActionClicked(DialogFragment fragment) {
                        showShortToast("取消");
                        super.onNegativeActionClicked(fragment);
                    }
                };
                // Preselects the stored status. Its order must match the items array below and the
                // valueType switch above. A label that matches no case leaves the index at 0.
                String status = getApplication().getWorkStatus();
                int statusIndex = 0;
                switch (status) {
                    case "全部":
                        statusIndex = 0;
                        break;
                    case "选材中":
                        statusIndex = 1;
                        break;
                    case "待审中":
                        statusIndex = 2;
                        break;
                    case "待付首款":
                        statusIndex = 3;
                        break;
                    case "待付尾款":
                        statusIndex = 4;
                        break;
                    case "配送中":
                        statusIndex = 5;
                        break;
                    case "已完成":
                        statusIndex = 6;
                        break;
                }
                ((SimpleDialog.Builder) builder).items(new String[]{"全部", "选材中", "待审中", "待付首款", "待付尾款", "配送中", "已完成"}, statusIndex)
                        .title("请选择工地状态")
                        .positiveAction("确定");
                // The chosen value is handled in the builder's callbacks above, not at this point.
                DialogFragment fragment_status = DialogFragment.newInstance(builder);
                fragment_status.show(getFragmentManager(), null);

                break;
            // -----------------》施工队
            case R.id.user_info_work_team:
                // Opens team management with the extra type = "manage" for the target activity to
                // read.
                Intent intent = new Intent(getActivity(), WorkTeamManageListActivity.class);
                intent.putExtra("type", "manage");
                startActivity(intent);
                break;

            case R.id.user_info_search_work_place:
                // Reloads with all current filters as they are, including the address, which the
                // status and name handlers clear instead.
                reFreshData(workPlaceStatusId, getApplication().getWorkName(), getApplication().getAddress());
                break;
            case R.id.user_info_add_work_place:
                openActivity(WorkPlaceAddActivity.class);
                break;

            case R.id.user_info_modify_password:
                openActivity(ModifyPasswordActivity.class);
                break;
            case R.id.user_info_icon:
                // The account icon asks for confirmation before logging out.
                isConfirmLogout();
                break;
            case R.id.user_info_work_place_name_ll:
                LogUtil.e(TAG, "名字");
                // Team-name chooser. On confirm it stores the selected label and its index, clears
                // the address, resets the adapter map and reloads with the current status id.
                Dialog.Builder builder_name = new SimpleDialog.Builder(lightTheme ? R.style.SimpleDialogLight : R.style.SimpleDialog) {
                    @Override
                    public void onPositiveActionClicked(DialogFragment fragment) {
                        showShortToast("选择:" + getSelectedValue());
                        getApplication().setWorkName(getSelectedValue().toString());
                        // The index counts the leading all-label, so it is the position to
                        // preselect when the dialog reopens. For example, with teams A and B,
                        // choosing B stores index 2.
                        getApplication().setWorkNameIndex(getSelectedIndex());
                        getApplication().setAddress("");
                        HashMap<Integer, String> hashMap = new HashMap<>();
                        hashMap.put(0, "");
                        workPlaceListAdapter.setHashMap(hashMap);
                        reFreshData(workPlaceStatusId, getApplication().getWorkName(), getApplication().getAddress());
                        super.onPositiveActionClicked(fragment);
                    }

                    @Override
                    public void onNegativeActionClicked(DialogFragment fragment) {
                        showShortToast("取消");
                        super.onNegativeActionClicked(fragment);
                    }
                };
                // Returns from click without showing a dialog while no team list has arrived or
                // the list is empty.
                if (decOfficerListBackDataDatas == null || decOfficerListBackDataDatas.size() == 0) {
                    return;
                } else {
                    // One extra slot holds the all-label at index 0, and team i goes to slot i +
                    // 1. For example, three teams give a four-entry array.
                    String[] mStrings = new String[decOfficerListBackDataDatas.size() + 1];
                    mStrings[0] = "全部";
                    if (decOfficerListBackDataDatas != null && decOfficerListBackDataDatas.size() != 0) {
                        for (int i = 0; i < decOfficerListBackDataDatas.size(); i++) {
                            mStrings[i + 1] = decOfficerListBackDataDatas.get(i).getTruename();
                        }
                    }
                    // Preselection reuses the stored position, which refers to the team order in
                    // use when it was stored.
                    int index = getApplication().getWorkNameIndex();
                    ((SimpleDialog.Builder) builder_name).items(mStrings, index)
                            .title("请选择施工队名称")
                            .positiveAction("确定");
                }

                DialogFragment fragment_name = DialogFragment.newInstance(builder_name);
                fragment_name.show(getFragmentManager(), null);
                break;
            // This and the following shortcuts repeat the status dialog's steps without a dialog:
            // reset the adapter map, clear the address, reload with a fixed id, then store the id
            // and label.
            case R.id.user_info_wait_confirm_ll:

                hashMap.put(0, "");
                workPlaceListAdapter.setHashMap(hashMap);
                getApplication().setAddress("");
                reFreshData("wait_confirm", getApplication().getWorkName(), getApplication().getAddress());
                workPlaceStatusId = "wait_confirm";
                getApplication().setWorkStatus("待审中");
                break;
            case R.id.user_info_wait_buyer_pay_ll:

                hashMap.put(0, "");
                workPlaceListAdapter.setHashMap(hashMap);
                getApplication().setAddress("");
                reFreshData("wait_buyer_pay", getApplication().getWorkName(), getApplication().getAddress());
                workPlaceStatusId = "wait_buyer_pay";
                getApplication().setWorkStatus("待付首款");
                break;
            case R.id.user_info_first_had_pay_ll:

                hashMap.put(0, "");
                workPlaceListAdapter.setHashMap(hashMap);
                getApplication().setAddress("");
                reFreshData("first_had_pay", getApplication().getWorkName(), getApplication().getAddress());
                workPlaceStatusId = "first_had_pay";
                getApplication().setWorkStatus("待付尾款");
                break;
            case R.id.user_info_wait_send_ll:
                hashMap.put(0, "");
                workPlaceListAdapter.setHashMap(hashMap);
                getApplication().setAddress("");
                reFreshData("wait_send", getApplication().getWorkName(), getApplication().getAddress());
                workPlaceStatusId = "wait_send";
                getApplication().setWorkStatus("配送中");
                break;
            case R.id.user_info_no_order_ll:
                hashMap.put(0, "");
                workPlaceListAdapter.setHashMap(hashMap);
                getApplication().setAddress("");
                reFreshData("no_order", getApplication().getWorkName(), getApplication().getAddress());
                getApplication().setWorkStatus("选材中");
                workPlaceStatusId = "no_order";
                break;
            case R.id.user_info_finish_ll:

                hashMap.put(0, "");
                workPlaceListAdapter.setHashMap(hashMap);
                getApplication().setAddress("");
                reFreshData("trade_finish", getApplication().getWorkName(), getApplication().getAddress());
                workPlaceStatusId = "trade_finish";
                getApplication().setWorkStatus("已完成");
                break;
            // -----------------》------------------工地Item----------------------------------------------------------------------------------

            case R.id.work_place_list_ll:
                // Reads the row's site object from the tag keyed by this view id. The icon and
                // modify cases below use the same scheme with their own ids.
                DecHouseListBackDataData data = (DecHouseListBackDataData) v.getTag(R.id.work_place_list_ll);
                String appSessionId = AccountManager.getInstance().getSessionId();
                int dHouseId = data.getDhouseId();
                mainActivity = (MainActivity) getActivity();
                // Builds a page address that carries the session id and the site's house id as
                // query parameters. It is handed to the host activity before any fragment swap.
                String url = "http://trade.shop.example/app/xuancai.jsp?appSessionId=" + appSessionId + "&dHouseId=" + dHouseId;
                mainActivity.setUrl(url);
                // Swaps fragments only when this screen holds the current tag: it removes this
                // screen, adds a new MainFragment and records the new tag. Otherwise only the
                // stored address changes.
                if (mainActivity.getFragmentTag().equals("userInfoFragment")) {
                    LogUtil.e("移除UserInfo", "移除");
                    mainActivity.removeFragment("userInfoFragment");
                    MainFragment fragment = new MainFragment();
                    mainActivity.addFragment(fragment, "mainFragment");
                    mainActivity.setFragmentTag("mainFragment");
                }
                break;
            case R.id.work_place_list_item_icon:
                // The icon and modify cases both open WorkPlaceModifyActivity with the row object
                // under the same extra key.
                DecHouseListBackDataData decHouseListBackDataData = (DecHouseListBackDataData) v.getTag(R.id.work_place_list_item_icon);

                Bundle bundleIcon = new Bundle();
                bundleIcon.putSerializable("decHouseListBackDataData", decHouseListBackDataData);
                Intent intentIcon = new Intent(getActivity(), WorkPlaceModifyActivity.class);
                intentIcon.putExtras(bundleIcon);
                startActivity(intentIcon);
                break;
            case R.id.work_place_list_item_modify:
                DecHouseListBackDataData dataModify = (DecHouseListBackDataData) v.getTag(R.id.work_place_list_item_modify);

                Bundle bundle = new Bundle();
                bundle.putSerializable("decHouseListBackDataData", dataModify);
                Intent intent1 = new Intent(getActivity(), WorkPlaceModifyActivity.class);
                intent1.putExtras(bundle);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    }


    /**
     * The listener is set after show(). Both buttons dismiss the dialog, and only confirm goes on
     * to logout().
     */
    private void isConfirmLogout() {
        chooseDialog = new ChooseDialog(getActivity(), "退出该账号？", "确定", "取消");
        chooseDialog.show();
        chooseDialog.setClickListener(new ChooseDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                chooseDialog.dismiss();
                logout();
            }

            @Override
            public void doCancel() {
                chooseDialog.dismiss();
            }
        });
    }

    /**
     * Posts a logout request with the session id through the decOfficer endpoint while the spinner
     * shows. A TRUE code clears the stored user, opens MainActivity and finishes the current
     * activity. Any other code shows the server message as a toast. The success and failure paths
     * both dismiss the spinner first.
     */
    private void logout() {
        String method = "logout";
        String session = AccountManager.getInstance().getSessionId();
        LogoutParameter logoutParameter = new LogoutParameter();
        logoutParameter.setSession(session);
        String param = JSON.toJSONString(logoutParameter);
        JSON.parseObject(param);
        showSpotsProgressDialog();
        BraveVikAPI.decOfficer(getActivity(), method, session, BaseParameter.VERSION, BaseParameter.MN, param, new BaseJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
                dismissSpotsProgressDialog();
                LogUtil.e(TAG, "登陆" + rawJsonResponse);

                try {
                    JSONObject jsonObject = new JSONObject(rawJsonResponse);
                    String code = jsonObject.getString("code");
                    String message = jsonObject.getString("message");
                    if (code.equals("TRUE")) {
                        LogUtil.e(TAG, "退出成功");
                        //清除用户信息
                        AccountManager.getInstance().clearUser();
                        // The user is cleared first, so the stored account is already gone when
                        // MainActivity starts.
                        openActivity(MainActivity.class);
                        getActivity().finish();
                    } else {
                        showShortToast(message);
                        LogUtil.e(TAG, "接口返回成功，效果失败，code=" + code + "message=" + message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonDate, Object errorResponse) {
                dismissSpotsProgressDialog();
                showShortToast("状态码:" + statusCode + "错误信息:" + rawJsonDate);
                LogUtil.e(TAG, "接口返回失败 code=" + statusCode + "rawJsonDate =" + rawJsonDate);
            }

            @Override
            protected Object parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                return null;
            }
        });
    }

    /**
     * Requests page 1 with a page size of 50 teams, then loads or refreshes the site list. The
     * list load follows any reply that parses, whether its code is TRUE or not, and uses the
     * status label stored in the application object. Only a body missing code or message stops it.
     * The team dialog therefore offers at most what that single page returns.
     */
    private void getWorkTeamList() {
        String method = "list";
        String session = AccountManager.getInstance().getSessionId();
        int pageIndex = 1;
        int pageSize = 50;
        DecOfficerListParameter decOfficerListParameter = new DecOfficerListParameter();
        decOfficerListParameter.setSession(AccountManager.getInstance().getSessionId());
        decOfficerListParameter.setPageIndex(pageIndex);
        decOfficerListParameter.setPageSize(pageSize);
        String param = JSON.toJSONString(decOfficerListParameter);
        // In onSuccess the spinner is dismissed only while the fragment is attached; onFailure
        // always dismisses it.
        showSpotsProgressDialog();
        BraveVikAPI.decOfficer(getActivity(), method, session, BaseParameter.VERSION, BaseParameter.MN, param, new BaseJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
                if (UserInfoListFragment.this.getActivity() != null) {
                    dismissSpotsProgressDialog();
                    LogUtil.e(TAG, "获取施工队列表" + rawJsonResponse);

                    try {
                        JSONObject jsonObject = new JSONObject(rawJsonResponse);
                        String code = jsonObject.getString("code");
                        String message = jsonObject.getString("message");
                        if (code.equals("TRUE")) {
                            LogUtil.e(TAG, "获取成功");
                            // 施工队总数据
                            DecOfficerListBack decOfficerListBack = JSON.parseObject(rawJsonResponse, DecOfficerListBack.class);
                            // 施工队列表
                            DecOfficerListBackData decOfficerListBackData = decOfficerListBack.getData();
                            // 施工队数组
                            List<DecOfficerListBackDataData> decOfficerListBackDataDataList = decOfficerListBackData.getData();
                            // The list is replaced on every successful reply. With zero teams it
                            // stays empty, and the site list still loads below.
                            decOfficerListBackDataDatas = new ArrayList<>();

                            // Copies the id, name, mobile and department of each entry into new
                            // objects. No other fields of the reply entries are kept.
                            for (int j = 0; j < decOfficerListBackDataDataList.size(); j++) {
                                DecOfficerListBackDataData data = new DecOfficerListBackDataData();
                                data.setDofficerId(decOfficerListBackDataDataList.get(j).getDofficerId());
                                data.setTruename(decOfficerListBackDataDataList.get(j).getTruename());
                                data.setMobile(decOfficerListBackDataDataList.get(j).getMobile());
                                data.setDeptName(decOfficerListBackDataDataList.get(j).getDeptName());
                                decOfficerListBackDataDatas.add(data);
                            }

                        } else {
                            // On a non-TRUE code the previous team list stays as it was, and the
                            // site list still loads below.
                            LogUtil.e(TAG, "接口返回成功，效果失败，code=" + code + "message=" + message);
                        }

                        // Turns the stored status label into the server id before loading, so a
                        // status chosen earlier survives a resume.
                        setWorkPlaceStatusId();
                        // The first reply builds the helper and the adapter; later replies only
                        // swap the data source.
                        if (!inited) {
                            initData(workPlaceStatusId, getApplication().getWorkName(), getApplication().getAddress());
                            inited = true;
                        } else {
                            reFreshData(workPlaceStatusId, getApplication().getWorkName(), getApplication().getAddress());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonDate, Object errorResponse) {
                dismissSpotsProgressDialog();
                showShortToast("状态码:" + statusCode + "错误信息:" + rawJsonDate);
                LogUtil.e(TAG, "接口返回失败 code=" + statusCode + "rawJsonDate =" + rawJsonDate);
            }

            @Override
            protected Object parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                return null;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Maps the stored status label to its server id, in the same order as the status dialog. For
     * example, "待付尾款" gives "first_had_pay". A label that matches no case leaves workPlaceStatusId
     * at its previous value, which starts as "all".
     */
    private void setWorkPlaceStatusId() {
        String status = getApplication().getWorkStatus();
        switch (status) {
            case "全部":
                workPlaceStatusId = "all";
                break;
            case "选材中":
                workPlaceStatusId = "no_order";
                break;
            case "待审中":
                workPlaceStatusId = "wait_confirm";
                break;
            case "待付首款":
                workPlaceStatusId = "wait_buyer_pay";
                break;
            case "待付尾款":
                workPlaceStatusId = "first_had_pay";
                break;
            case "配送中":
                workPlaceStatusId = "wait_send";
                break;
            case "已完成":
                workPlaceStatusId = "trade_finish";
                break;
        }
    }
}

/*
 * Tests the site list that MainActivity shows after the shop's xuancai.jsp link. It has a header
 * row at adapter position 0 with the company name, order counts and filter controls, followed by
 * one row per house on the server. openSiteList signs in, follows the link and caches the ListView
 * and header view in fields. reloadsTo runs a filter action and then re-inflates the header from
 * the reloaded adapter. Tests that change the server's house list do so before openSiteList, so
 * the first load sees the change.
 */
package com.bravevik.bravevik.ui;

import static com.bravevik.bravevik.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bravevik.bravevik.R;
import com.bravevik.bravevik.Screens;
import com.bravevik.bravevik.StubServerRule;
import com.bravevik.bravevik.bean.DecHouseListBackDataData;
import com.bravevik.bravevik.manager.AccountManager;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserInfoListFragmentTest {

    @Rule
    public StubServerRule serverRule = new StubServerRule();

    private MainActivity activity;
    private ListView list;
    private View header;

    /**
     * Signs in, opens the main screen and follows the shop's xuancai.jsp link to the site list.
     */
    private void openSiteList(String mobile, String password) {
        StubServerRule.signIn(mobile, password);
        activity = Robolectric.setupActivity(MainActivity.class);
        WebView webView = (WebView) activity.findViewById(R.id.webView);
        // The link goes straight to the WebViewClient, and the looper is idled so that
        // userInfoFragment has been added before it is looked up.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://trade.shop.example/app/xuancai.jsp");
        shadowOf(Looper.getMainLooper()).idle();
        list = (ListView) activity.getSupportFragmentManager().findFragmentByTag("userInfoFragment").getView().findViewById(R.id.select_city_list);
        // A count above 0 only needs the header row, which is present even when no house matches.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        header = list.getAdapter().getView(0, null, list);
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Collects the user names of all rows after the header, in adapter order. An empty list means
     * only the header remains.
     */
    private List<String> owners() {
        List<String> owners = new ArrayList<>();
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            owners.add(((DecHouseListBackDataData) list.getAdapter().getItem(i)).getUserName());
        }
        return owners;
    }

    /**
     * Runs the action on the header, then waits until the reloaded list holds just those owners.
     */
    private void reloadsTo(Runnable action, String... expectedOwners) {
        action.run();
        // List.equals also compares order, so the expected owners must be given in the order the
        // server returns them.
        waitFor(() -> owners().equals(List.of(expectedOwners)));
        header = list.getAdapter().getView(0, null, list);
    }

    @Test
    public void headerCountsAndRows() {
        openSiteList(StubServerRule.MASTER_MOBILE, StubServerRule.MASTER_PASSWORD);
        // Five items are the header plus the four seeded houses.
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("勇维装饰", text(header, R.id.user_info_name));
        assertEquals("1", text(header, R.id.user_info_no_order));
        assertEquals("1", text(header, R.id.user_info_wait_confirm));
        assertEquals("0", text(header, R.id.user_info_wait_buyer_pay));
        assertEquals("1", text(header, R.id.user_info_wait_send));
        assertEquals(View.VISIBLE, header.findViewById(R.id.user_info_add_work_place).getVisibility());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("赵先生", text(row, R.id.work_place_list_item_name));
        assertEquals("90", text(row, R.id.work_place_list_item_size_content));
        assertEquals("3", text(row, R.id.work_place_list_item_fang_xing_fang));
        assertEquals("文一路10号", text(row, R.id.work_place_place_content));
        assertEquals("张师傅施工队", text(row, R.id.work_place_list_item_work_team_content));
        assertEquals("选材中", text(row, R.id.work_place_list_item_status));
        // The first-payment marker is hidden for a site still choosing materials and shown for the
        // site in delivery at position 3.
        assertEquals(View.GONE, row.findViewById(R.id.work_place_list_item_first_had_pay).getVisibility());
        View delivering = list.getAdapter().getView(3, null, list);
        assertEquals("配送中", text(delivering, R.id.work_place_list_item_status));
        assertEquals(View.VISIBLE, delivering.findViewById(R.id.work_place_list_item_first_had_pay).getVisibility());
    }

    @Test
    public void aNormalAccountSeesNoAddSiteOrTeams() {
        openSiteList(StubServerRule.NORMAL_MOBILE, StubServerRule.NORMAL_PASSWORD);
        // A normal account gets both controls as INVISIBLE, not GONE, so they still take up their
        // layout space.
        assertEquals(View.INVISIBLE, header.findViewById(R.id.user_info_add_work_place).getVisibility());
        assertEquals(View.INVISIBLE, header.findViewById(R.id.user_info_work_team).getVisibility());
    }

    @Test
    public void statusDialogAndStatusTilesFilterTheList() {
        openSiteList(StubServerRule.MASTER_MOBILE, StubServerRule.MASTER_PASSWORD);
        // Choosing the delivery status in the picker dialog leaves one house. The finished tile
        // afterwards replaces that filter rather than narrowing it.
        reloadsTo(() -> {
            header.findViewById(R.id.user_info_work_place_status_ll).performClick();
            Screens.chooseInDialog(activity, "配送中");
        }, "孙先生");
        assertEquals("配送中", text(header, R.id.user_info_work_place_status));
        reloadsTo(() -> header.findViewById(R.id.user_info_finish_ll).performClick(), "周女士");
        assertEquals("已完成", text(header, R.id.user_info_work_place_status));
    }

    @Test
    public void teamDialogFiltersByTeam() {
        openSiteList(StubServerRule.MASTER_MOBILE, StubServerRule.MASTER_PASSWORD);
        // Choosing a team keeps only its two houses and writes the team name into the header.
        reloadsTo(() -> {
            header.findViewById(R.id.user_info_work_place_name_ll).performClick();
            Screens.chooseInDialog(activity, "陈师傅施工队");
        }, "钱女士", "周女士");
        assertEquals("陈师傅施工队", text(header, R.id.user_info_work_place_name));
    }

    @Test
    public void addressSearchFiltersOnTheFirstTap() {
        openSiteList(StubServerRule.MASTER_MOBILE, StubServerRule.MASTER_PASSWORD);
        // Typing and searching happen in one action, so the filter must take effect on this first
        // click.
        reloadsTo(() -> {
            ((EditText) header.findViewById(R.id.user_info_work_place_address)).setText("中山路");
            header.findViewById(R.id.user_info_search_work_place).performClick();
        }, "孙先生", "周女士");
    }

    @Test
    public void anEmptyResultStillShowsTheHeader() {
        openSiteList(StubServerRule.MASTER_MOBILE, StubServerRule.MASTER_PASSWORD);
        // With no owners expected, the action must leave zero house rows, yet the header is still
        // built with the company name.
        reloadsTo(() -> header.findViewById(R.id.user_info_wait_buyer_pay_ll).performClick());
        assertEquals("勇维装饰", text(header, R.id.user_info_name));
    }

    @Test
    public void theIconAndModifyOpenTheSitesChangeScreen() {
        openSiteList(StubServerRule.MASTER_MOBILE, StubServerRule.MASTER_PASSWORD);
        // Position 2 is the second house, with dhouseId 2. Both the modify button and the icon
        // pass it in the decHouseListBackDataData extra.
        View row = list.getAdapter().getView(2, null, list);
        row.findViewById(R.id.work_place_list_item_modify).performClick();
        Intent modify = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkPlaceModifyActivity.class.getName(), modify.getComponent().getClassName());
        assertEquals("钱女士", ((DecHouseListBackDataData) modify.getSerializableExtra("decHouseListBackDataData")).getUserName());
        row.findViewById(R.id.work_place_list_item_icon).performClick();
        assertEquals(2, ((DecHouseListBackDataData) shadowOf(activity).getNextStartedActivity()
                .getSerializableExtra("decHouseListBackDataData")).getDhouseId());
    }

    @Test
    public void logoutAfterConfirming() {
        openSiteList(StubServerRule.MASTER_MOBILE, StubServerRule.MASTER_PASSWORD);
        String session = AccountManager.getInstance().getSessionId();
        // The header icon asks for confirmation in a dialog. Confirming clears the session id,
        // finishes this activity and starts a new MainActivity.
        header.findViewById(R.id.user_info_icon).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("退出该账号？", text(dialog.getWindow().getDecorView(), R.id.choose_dialog_title));
        dialog.findViewById(R.id.choose_dialog_confirm).performClick();
        waitFor(activity::isFinishing);
        assertEquals("", AccountManager.getInstance().getSessionId());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        StubServerRule.signIn(StubServerRule.MASTER_MOBILE, StubServerRule.MASTER_PASSWORD);
        // Signing in again gives a session id different from the one held before logout.
        assertTrue(!session.equals(AccountManager.getInstance().getSessionId()));
    }

    @Test
    public void aSecondPageDoesNotRepeatTheHeader() {
        // Adds 25 copies of the first house with ids 500 to 524 and owner suffixes 0 to 24, for 29
        // houses in all.
        for (int i = 0; i < 25; i++) {
            JSONObject house = (JSONObject) StubServerRule.server().houses().getJSONObject(0).clone();
            house.put("dhouseId", 500 + i);
            house.put("userName", "业主" + i);
            StubServerRule.server().houses().add(house);
        }
        openSiteList(StubServerRule.MASTER_MOBILE, StubServerRule.MASTER_PASSWORD);
        // The first load shows 20 houses plus the header, making 21 items. Scrolling to position
        // 20 fetches the remaining 9 houses, reaching 30 with no second header.
        assertEquals(21, list.getAdapter().getCount());
        list.setSelection(20);
        waitFor(() -> list.getAdapter().getCount() > 21);
        assertEquals(30, list.getAdapter().getCount());
        // Page one held the four seeded houses plus suffixes 0 to 15, so item 21, the first on
        // page two, is the copy with suffix 16.
        assertEquals("业主16", ((DecHouseListBackDataData) list.getAdapter().getItem(21)).getUserName());
    }

    @Test
    public void aRecycledRowWithoutALogoDropsThePreviousRowsPicture() {
        // Only the first house gets a logo URL, served from the server's base URI.
        StubServerRule.server().houses().getJSONObject(0).put("userLogo", StubServerRule.server().baseUri() + "/pic/logo.jpg");
        openSiteList(StubServerRule.MASTER_MOBILE, StubServerRule.MASTER_PASSWORD);
        View row = list.getAdapter().getView(1, null, list);
        SimpleDraweeView icon = (SimpleDraweeView) row.findViewById(R.id.work_place_list_item_icon);
        assertTrue(icon.getController().toString().contains("ImageRequest"));
        // Position 2 is rendered into position 1's row view. That house has no logo, so the icon's
        // controller must no longer carry an image request.
        list.getAdapter().getView(2, row, list);
        assertFalse(icon.getController().toString().contains("ImageRequest"));
    }

    @Test
    public void aCompanyWithoutTeamsStillGetsItsHeaderAndList() {
        // This company's adapter holds only the header, yet the team control still opens the team
        // management list.
        openSiteList("13800000009", "new123");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("新起点装饰", text(header, R.id.user_info_name));
        header.findViewById(R.id.user_info_work_team).performClick();
        assertEquals(WorkTeamManageListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

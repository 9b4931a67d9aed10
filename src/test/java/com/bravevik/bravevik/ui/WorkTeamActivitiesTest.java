package com.bravevik.bravevik.ui;

import static com.bravevik.bravevik.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bravevik.bravevik.R;
import com.bravevik.bravevik.Screens;
import com.bravevik.bravevik.StubServerRule;
import com.bravevik.bravevik.bean.DecOfficerListBackDataData;
import com.bravevik.bravevik.manager.AccountManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WorkTeamActivitiesTest {

    @Rule
    public StubServerRule serverRule = new StubServerRule();

    private Activity activity;

    @Before
    public void signIn() {
        StubServerRule.signIn(StubServerRule.MASTER_MOBILE, StubServerRule.MASTER_PASSWORD);
    }

    private ActivityController<WorkTeamManageListActivity> openList(String type) {
        ActivityController<WorkTeamManageListActivity> controller = Robolectric.buildActivity(WorkTeamManageListActivity.class,
                new Intent().putExtra("type", type)).setup();
        activity = controller.get();
        return controller;
    }

    private ListView list() {
        return (ListView) activity.findViewById(R.id.manage_work_team_list_view);
    }

    /**
     * Opens the manage list, taps the team at that position and opens the change screen it asks for.
     */
    private WorkTeamModifyActivity openChange(int position) {
        openList("manage");
        Screens.tapRow(list(), position, 0);
        WorkTeamModifyActivity modify = Screens.next(activity);
        activity = modify;
        return modify;
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Whether the mobile and password log in, through LoginActivity.
     */
    private boolean logsIn(String mobile, String password) {
        AccountManager.getInstance().setSessionId("");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        int toasts = ShadowToast.shownToastCount();
        login.findViewById(R.id.login_confirm).performClick();
        waitFor(() -> login.isFinishing() || ShadowToast.shownToastCount() > toasts);
        return login.isFinishing();
    }

    @Test
    public void manageModeOpensTheTeamAndTheListReloadsOnReturn() {
        ActivityController<WorkTeamManageListActivity> controller = openList("manage");
        Screens.tapRow(list(), 1, 0);
        WorkTeamModifyActivity change = Screens.next(activity);
        assertEquals("张师傅施工队", ((TextView) change.findViewById(R.id.mange_work_team_name)).getText().toString());
        change.findViewById(R.id.mange_work_team_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_dialog_confirm).performClick();
        waitFor(change::isFinishing);
        controller.pause().resume();
        waitFor(() -> "陈师傅施工队".equals(((DecOfficerListBackDataData) list().getAdapter().getItem(1)).getTruename()));
        activity.findViewById(R.id.manage_work_team_add_new_team).performClick();
        assertEquals(WorkTeamAddActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void selectModeHandsTheTeamBack() {
        openList("select");
        Screens.tapRow(list(), 2, 0);
        assertTrue(activity.isFinishing());
        assertEquals(101, shadowOf(activity).getResultCode());
        DecOfficerListBackDataData team = (DecOfficerListBackDataData) shadowOf(activity).getResultIntent().getSerializableExtra("decOfficerListBackDataData");
        assertEquals("13900000004", team.getMobile());
    }

    @Test
    public void addATeamThatCanThenLogIn() {
        activity = Robolectric.setupActivity(WorkTeamAddActivity.class);
        activity.findViewById(R.id.mange_work_team_save).performClick();
        assertEquals("请输入施工队名称", ShadowToast.getTextOfLatestToast());
        type(R.id.mange_work_team_name, "新施工队");
        activity.findViewById(R.id.mange_work_team_save).performClick();
        assertEquals("请输入施工队联系电话", ShadowToast.getTextOfLatestToast());
        type(R.id.mange_work_team_phone, "13900000099");
        activity.findViewById(R.id.mange_work_team_save).performClick();
        assertEquals("请输入施工队密码", ShadowToast.getTextOfLatestToast());
        type(R.id.mange_work_team_password, "newteam1");
        ((CheckBox) activity.findViewById(R.id.mange_work_team_is_mater)).setChecked(true);
        activity.findViewById(R.id.mange_work_team_save).performClick();
        waitFor(activity::isFinishing);
        assertTrue(logsIn("13900000099", "newteam1"));
        assertEquals("master", AccountManager.getInstance().getUserInfo().getDeptName());
    }

    @Test
    public void changeATeamsPasswordAndMasterFlag() {
        openChange(1);
        assertEquals("张师傅施工队", text(R.id.mange_work_team_name));
        assertEquals("13900000003", text(R.id.mange_work_team_phone));
        assertFalse(((CheckBox) activity.findViewById(R.id.mange_work_team_is_mater)).isChecked());
        type(R.id.mange_work_team_password, "changed1");
        ((CheckBox) activity.findViewById(R.id.mange_work_team_is_mater)).setChecked(true);
        activity.findViewById(R.id.mange_work_team_save).performClick();
        waitFor(activity::isFinishing);
        assertTrue(logsIn("13900000003", "changed1"));
        assertEquals("master", AccountManager.getInstance().getUserInfo().getDeptName());
    }

    @Test
    public void aTeamSavedWithoutANewPasswordKeepsItsOldOne() {
        openChange(2);
        ((CheckBox) activity.findViewById(R.id.mange_work_team_is_mater)).setChecked(true);
        activity.findViewById(R.id.mange_work_team_save).performClick();
        waitFor(activity::isFinishing);
        assertTrue(logsIn("13900000004", "team123"));
    }

    @Test
    public void deleteATeamAfterConfirming() {
        openChange(1);
        activity.findViewById(R.id.mange_work_team_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定删除该施工队？", ((TextView) dialog.findViewById(R.id.choose_dialog_title)).getText().toString());
        dialog.findViewById(R.id.choose_dialog_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(activity::isFinishing);
        assertFalse(logsIn("13900000003", "team123"));
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
    }
}

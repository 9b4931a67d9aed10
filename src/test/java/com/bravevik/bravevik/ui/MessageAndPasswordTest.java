/*
 * Covers the message list, the change-password form and the toolbar's unread dot, each starting
 * from the account signed in by the @Before method. Message rows are read by building a fresh view
 * from the adapter, so a status label reflects the adapter's current data. changePassword fills
 * and submits the form, and dot reads the toolbar slot's last child.
 */
package com.bravevik.bravevik.ui;

import static com.bravevik.bravevik.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bravevik.bravevik.R;
import com.bravevik.bravevik.Screens;
import com.bravevik.bravevik.StubServerRule;
import com.bravevik.bravevik.bean.MsgInfoBackDataMsgInfo;
import com.bravevik.bravevik.manager.AccountManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessageAndPasswordTest {

    @Rule
    public StubServerRule serverRule = new StubServerRule();

    private Activity activity;

    @Before
    public void signIn() {
        StubServerRule.signIn(StubServerRule.MASTER_MOBILE, StubServerRule.MASTER_PASSWORD);
    }

    /**
     * Inflates the row at that position with no recycled view and returns its status text, so it
     * can be polled after a reload.
     */
    private String status(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.message_status)).getText().toString();
    }

    @Test
    public void markingAMessageReadReloadsTheList() {
        activity = Robolectric.setupActivity(MessageActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.message_list);
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("工地 解放路20号 待审核", ((MsgInfoBackDataMsgInfo) list.getAdapter().getItem(1)).getMsgContent());
        // Row 0 is already read and hides its mark-read control. Row 1 is unread.
        assertEquals("已读", status(list, 0));
        assertEquals("未读", status(list, 1));
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.message_read).getVisibility());
        // Marking row 1 read changes only that message: after the reload, row 2 is still unread.
        Screens.tapRow(list, 1, R.id.message_read);
        waitFor(() -> "已读".equals(status(list, 1)));
        assertEquals("已读", ShadowToast.getTextOfLatestToast());
        assertEquals("未读", status(list, 2));
    }

    private void changePassword(String old, String fresh, String again) {
        ((EditText) activity.findViewById(R.id.modify_password_old_password)).setText(old);
        ((EditText) activity.findViewById(R.id.modify_password_new_password)).setText(fresh);
        ((EditText) activity.findViewById(R.id.modify_password_new_password_again)).setText(again);
        activity.findViewById(R.id.modify_password_confirm).performClick();
    }

    @Test
    public void changedPasswordLogsIn() {
        activity = Robolectric.setupActivity(ModifyPasswordActivity.class);
        changePassword(StubServerRule.MASTER_PASSWORD, "brandnew1", "brandnew1");
        waitFor(activity::isFinishing);
        // The session id is emptied before signing in again with the new password, and the user
        // info check depends on that second sign-in.
        AccountManager.getInstance().setSessionId("");
        StubServerRule.signIn(StubServerRule.MASTER_MOBILE, "brandnew1");
        assertEquals("王经理", AccountManager.getInstance().getUserInfo().getTruename());
    }

    @Test
    public void passwordFormErrors() {
        activity = Robolectric.setupActivity(ModifyPasswordActivity.class);
        changePassword("", "", "");
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        changePassword("x", "", "");
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        changePassword("x", "y", "");
        assertEquals("请确认新密码", ShadowToast.getTextOfLatestToast());
        changePassword("x", "y", "z");
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        changePassword("wrong", "brandnew1", "brandnew1");
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    /**
     * Returns the visibility of the last child in the toolbar's right-hand slot, which these tests
     * treat as the unread dot.
     */
    private int dot(Activity screen) {
        ViewGroup slot = (ViewGroup) screen.findViewById(R.id.toolbar_right_iv_rll);
        return slot.getChildAt(slot.getChildCount() - 1).getVisibility();
    }

    @Test
    public void theUnreadDotFollowsTheUnreadFlag() {
        // The flag is set before each activity is created, and the dot is checked right after
        // setup on both screens.
        AccountManager.getInstance().setIsHasUnReadMsg(true);
        assertEquals(View.VISIBLE, dot(Robolectric.setupActivity(ModifyPasswordActivity.class)));
        assertEquals(View.VISIBLE, dot(Robolectric.setupActivity(MainActivity.class)));
        AccountManager.getInstance().setIsHasUnReadMsg(false);
        assertEquals(View.GONE, dot(Robolectric.setupActivity(ModifyPasswordActivity.class)));
    }
}

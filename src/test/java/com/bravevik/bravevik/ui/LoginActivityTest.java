/*
 * Drives LoginActivity under Robolectric with StubServerRule in place: the mobile and password
 * fields are filled, confirm is clicked, and the test checks the AccountManager singleton and
 * which activity starts next. The login helper is shared by the first three tests. A successful
 * login is detected through isFinishing, and a server rejection through the latest toast. Local
 * validation is asserted right after the click, with no waiting.
 */
package com.bravevik.bravevik.ui;

import static com.bravevik.bravevik.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.bravevik.bravevik.R;
import com.bravevik.bravevik.StubServerRule;
import com.bravevik.bravevik.manager.AccountManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public StubServerRule serverRule = new StubServerRule();

    /**
     * Builds a fresh activity on each call, fills both fields, clicks confirm and returns without
     * waiting, so the caller must await any server round trip.
     */
    private LoginActivity login(String mobile, String password) {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.login_mobile)).setText(mobile);
        ((EditText) activity.findViewById(R.id.login_password)).setText(password);
        activity.findViewById(R.id.login_confirm).performClick();
        return activity;
    }

    @Test
    public void seededAccountIsKeptAndOpensTheMainScreen() {
        LoginActivity activity = login(StubServerRule.MASTER_MOBILE, StubServerRule.MASTER_PASSWORD);
        waitFor(activity::isFinishing);
        // The seeded account's session id is checked only by its length of 36 characters, not by
        // its value.
        assertEquals(36, AccountManager.getInstance().getSessionId().length());
        assertEquals("王经理", AccountManager.getInstance().getUserInfo().getTruename());
        assertEquals("master", AccountManager.getInstance().getUserInfo().getDeptName());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStoresNothing() {
        login(StubServerRule.MASTER_MOBILE, "wrong");
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a rejected login, the session id and the stored mobile are both expected to be
        // empty strings rather than null.
        assertEquals("", AccountManager.getInstance().getSessionId());
        assertEquals("", AccountManager.getInstance().getUserInfo().getMobile());
    }

    @Test
    public void emptyFieldsShowTheirToastsInOrder() {
        // With both fields empty, only the mobile message appears. Filling the mobile then gives
        // the password message, which shows that mobile is checked first.
        LoginActivity activity = login("", "");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.login_mobile)).setText(StubServerRule.MASTER_MOBILE);
        activity.findViewById(R.id.login_confirm).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Neither click passes validation, so no activity has been started.
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
    }

    @Test
    public void applyForCooperationOpensTheApplicationForm() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        activity.findViewById(R.id.login_apply).performClick();
        assertEquals(ApplyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

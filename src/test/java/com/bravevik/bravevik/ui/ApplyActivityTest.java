/*
 * Drives ApplyActivity's two application forms end to end against the StubServer: tab 0 is the
 * company form, tab 1 the person form. Regions are picked through Screens.pickRegion and fields
 * are filled with setText. What the server received is read back from its applications list, which
 * StubServerRule empties before each test. The tests cover a successful send, local checks that
 * stop a send with a toast, a refusal from the server, an answer that arrives after the activity
 * was re-created, and the success screen's button.
 */
package com.bravevik.bravevik.ui;

import static com.bravevik.bravevik.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bravevik.bravevik.R;
import com.bravevik.bravevik.Screens;
import com.bravevik.bravevik.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApplyActivityTest {

    @Rule
    public StubServerRule serverRule = new StubServerRule();

    /**
     * The current screen for type and text; open and the re-creation test replace it.
     */
    private ApplyActivity activity;

    /**
     * Selecting the tab and idling the main looper lets the pager create that page's views before
     * the test looks them up.
     */
    private ApplyActivity open(int tab) {
        activity = Robolectric.setupActivity(ApplyActivity.class);
        ((ViewPager) activity.findViewById(R.id.apply_viewpager)).setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * setText runs the field's input filters, so the decimal limit applies here as it does to
     * typing.
     */
    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void companyApplicationThroughTheThreePickerScreens() {
        // The city row opens the first picker for a result.
        open(0).findViewById(R.id.apply_company_city).performClick();
        Screens.pickRegion(activity, 1, 1, 0); // 江苏省 苏州市 姑苏区
        assertEquals("江苏省", text(R.id.apply_company_province_content));
        assertEquals("苏州市", text(R.id.apply_company_city_content));
        assertEquals("姑苏区", text(R.id.apply_company_area_content));
        type(R.id.apply_company_address, "人民路1号");
        type(R.id.apply_company_name, "新装饰公司");
        type(R.id.apply_company_user_name, "吴先生");
        type(R.id.apply_company_user_mobile, "13600000000");
        activity.findViewById(R.id.apply_company_apply).performClick();
        // The activity finishes once the server has accepted the application.
        waitFor(activity::isFinishing);
        assertEquals(ApplySuccessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Index 0 is the only application, since the list is emptied before each test.
        JSONObject sent = StubServerRule.server().applications().get(0);
        assertEquals("company", sent.getString("applyType"));
        assertEquals("新装饰公司", sent.getString("companyName"));
        assertEquals("苏州市", sent.getString("city"));
        assertEquals("姑苏区", sent.getString("area"));
    }

    @Test
    public void personApplicationWithItsFloorAreaOfTwoDecimals() {
        open(1).findViewById(R.id.apply_person_city).performClick();
        Screens.pickRegion(activity, 0, 0, 1); // 浙江省 杭州市 上城区
        assertEquals("上城区", text(R.id.apply_person_area_content));
        type(R.id.apply_person_address, "解放路2号");
        type(R.id.apply_person_name, "郑女士");
        type(R.id.apply_person_mobile, "13600000001");
        type(R.id.apply_person_mianji, "88.888");
        // Filter trace: the whole string goes into an empty field, so dot is 2 and excess 6-2-1-2
        // = 1, and the last character is cut.
        assertEquals("88.88", text(R.id.apply_person_mianji));
        activity.findViewById(R.id.apply_person_apply).performClick();
        waitFor(activity::isFinishing);
        JSONObject sent = StubServerRule.server().applications().get(0);
        assertEquals("person", sent.getString("applyType"));
        // numMianji arrives as a number, not as text.
        assertEquals(88.88, sent.getDoubleValue("numMianji"), 0.001);
        assertEquals("上城区", sent.getString("area"));
    }

    @Test
    public void theFirstEmptyFieldShowsItsToast() {
        // With no region chosen, the first check fails and shows its toast.
        open(0).findViewById(R.id.apply_company_apply).performClick();
        assertEquals("请选择省份", ShadowToast.getTextOfLatestToast());
        // A new activity on the person tab takes the place of the first one in the field.
        open(1);
        activity.findViewById(R.id.apply_person_city).performClick();
        Screens.pickRegion(activity, 0, 0, 0);
        type(R.id.apply_person_address, "文三路");
        activity.findViewById(R.id.apply_person_apply).performClick();
        assertEquals("请输入联系人名称", ShadowToast.getTextOfLatestToast());
        // Neither attempt reached the server.
        assertTrue(StubServerRule.server().applications().isEmpty());
    }

    @Test
    public void aRefusedApplicationKeepsTheForm() {
        open(1).findViewById(R.id.apply_person_city).performClick();
        Screens.pickRegion(activity, 0, 0, 0);
        type(R.id.apply_person_address, "文三路");
        type(R.id.apply_person_name, "郑女士");
        type(R.id.apply_person_mobile, "13600000001");
        // A lone point passes the filter (excess 1-0-1-2 = -2), but the form still treats the area
        // as missing.
        type(R.id.apply_person_mianji, ".");
        activity.findViewById(R.id.apply_person_apply).performClick();
        assertEquals("请输入房屋面积", ShadowToast.getTextOfLatestToast());
        // 0 passes the form's checks; the server refuses it, and its message comes back as a
        // toast.
        type(R.id.apply_person_mianji, "0");
        activity.findViewById(R.id.apply_person_apply).performClick();
        waitFor(() -> "缺少房屋面积".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals("郑女士", text(R.id.apply_person_name));
        // District 0 of the first city, as picked above, is still shown.
        assertEquals("西湖区", text(R.id.apply_person_area_content));
    }

    @Test
    public void anAnswerThatComesAfterTheScreenWasTurnedIsDropped() throws InterruptedException {
        // The same steps run for the company tab (0) and the person tab (1).
        for (int tab = 0; tab < 2; tab++) {
            ActivityController<ApplyActivity> controller = Robolectric.buildActivity(ApplyActivity.class).setup();
            activity = controller.get();
            ((ViewPager) activity.findViewById(R.id.apply_viewpager)).setCurrentItem(tab);
            shadowOf(Looper.getMainLooper()).idle();
            activity.findViewById(tab == 0 ? R.id.apply_company_city : R.id.apply_person_city).performClick();
            Screens.pickRegion(activity, 0, 0, 0);
            for (int id : tab == 0 ? new int[]{R.id.apply_company_address, R.id.apply_company_name, R.id.apply_company_user_name,
                    R.id.apply_company_user_mobile} : new int[]{R.id.apply_person_address, R.id.apply_person_name,
                    R.id.apply_person_mobile, R.id.apply_person_mianji}) {
                // The same value goes into every field of the form.
                type(id, "12");
            }
            activity.findViewById(tab == 0 ? R.id.apply_company_apply : R.id.apply_person_apply).performClick();
            // Re-created right after the tap, so the server's answer reaches the old instance.
            controller.recreate();
            // Applications add up over both passes, because the list is only emptied between
            // tests.
            int sent = tab + 1;
            waitFor(() -> StubServerRule.server().applications().size() == sent);
            // Gives the late answer time to arrive; the idle then delivers it, and the test passes
            // if handling it throws nothing.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void successScreenOpensTheMainScreenAndClosesLogin() {
        // Login is opened first so the test can see the success screen finish it too.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ApplySuccessActivity success = Robolectric.setupActivity(ApplySuccessActivity.class);
        success.findViewById(R.id.apply_success_back_main).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        assertTrue(success.isFinishing());
        assertTrue(login.isFinishing());
    }
}

/*
 * Drives the add-site and change-site screens end to end. Fields are typed, dialogs are answered
 * through Screens helpers, photos are picked and uploaded, and the result is checked in the
 * server's house list. Before each test, the account is signed in and a.jpg and b.jpg are written
 * to the public pictures folder for the picker. The activity field holds the screen under test,
 * and openChange replaces it so that later type, text and click calls act on the change screen.
 */
package com.bravevik.bravevik.ui;

import static com.bravevik.bravevik.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bravevik.bravevik.R;
import com.bravevik.bravevik.Screens;
import com.bravevik.bravevik.StubServerRule;
import com.bravevik.bravevik.bean.DecHouseListBackDataData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

import me.iwf.photopicker.PhotoPickerActivity;

@RunWith(RobolectricTestRunner.class)
public class WorkPlaceActivitiesTest {

    @Rule
    public StubServerRule serverRule = new StubServerRule();

    private Activity activity;

    @Before
    public void signInAndPutPicturesOnTheDevice() throws IOException {
        StubServerRule.signIn(StubServerRule.MASTER_MOBILE, StubServerRule.MASTER_PASSWORD);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // Each file holds the text "picture " plus its name, which addASiteWithAPhoto reads back
        // from the uploaded URL.
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
                out.write(("picture " + name).getBytes());
            }
        }
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idles the main looper after the click so that dialogs and activities started by it exist
     * before the next step.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Picks the picture at that position for the photo slot and waits for its upload.
     */
    private void addPhoto(int slotId, int picture) {
        // The toast count is taken first so that an earlier success toast cannot end the wait. The
        // wait needs both a new toast and the success text.
        int uploads = ShadowToast.shownToastCount();
        click(slotId);
        PhotoPickerActivity picker = Screens.next(activity);
        ListView pictures = Screens.find(picker.getWindow().getDecorView(), ListView.class, null);
        // The tests expect position 0 to upload a.jpg, as checked in addASiteWithAPhoto.
        pictures.performItemClick(null, picture, picture);
        Screens.find(picker.getWindow().getDecorView(), TextView.class, "确定").performClick();
        // The picker's result is handed back to the form, which then runs the upload.
        Screens.returnResult(activity, picker);
        waitFor(() -> ShadowToast.shownToastCount() > uploads && "上传成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    private WorkPlaceModifyActivity openChange(int dhouseId) {
        JSONObject house = null;
        for (Object o : StubServerRule.server().houses()) {
            // Keeps the last house whose dhouseId matches. house stays null if none does.
            house = ((JSONObject) o).getIntValue("dhouseId") == dhouseId ? (JSONObject) o : house;
        }
        // The house JSON is turned into DecHouseListBackDataData by a JSON round trip and passed
        // in the same extra the list screen uses.
        Intent intent = new Intent().putExtra("decHouseListBackDataData", JSON.parseObject(house.toJSONString(), DecHouseListBackDataData.class));
        WorkPlaceModifyActivity modify = Robolectric.buildActivity(WorkPlaceModifyActivity.class, intent).setup().get();
        activity = modify;
        return modify;
    }

    private JSONObject lastHouse() {
        return StubServerRule.server().houses().getJSONObject(StubServerRule.server().houses().size() - 1);
    }

    @Test
    public void addASiteWithAPhoto() throws IOException {
        activity = Robolectric.setupActivity(WorkPlaceAddActivity.class);
        click(R.id.manage_work_place_city);
        Screens.pickRegion(activity, 0, 1, 0); // 浙江省 宁波市 海曙区
        type(R.id.manage_work_place_place, "天一广场5号");
        // 95.555 is stored as the integer 95 in numMianji, as checked below.
        type(R.id.manage_work_place_mianji, "95.555");
        click(R.id.manage_work_place_fang_ll);
        Screens.chooseInDialog((WorkPlaceAddActivity) activity, "4");
        click(R.id.manage_work_place_ting_ll);
        Screens.chooseInDialog((WorkPlaceAddActivity) activity, "2");
        click(R.id.manage_work_place_yangtai_ll);
        Screens.chooseInDialog((WorkPlaceAddActivity) activity, "3");
        click(R.id.manage_work_place_chufang_ll);
        Screens.chooseInDialog((WorkPlaceAddActivity) activity, "2");
        click(R.id.manage_work_place_team_ll);
        Activity teams = Screens.next(activity);
        assertEquals("select", teams.getIntent().getStringExtra("type"));
        Screens.tapRow((ListView) teams.findViewById(R.id.manage_work_team_list_view), 1, 0); // 张师傅施工队
        Screens.returnResult(activity, teams);
        assertEquals("张师傅施工队", text(R.id.manage_work_place_team));
        type(R.id.manage_work_place_name, "冯先生");
        type(R.id.manage_work_place_phone, "13700000009");
        addPhoto(R.id.add_photo_1, 0);
        click(R.id.manage_work_place_save);
        waitFor(activity::isFinishing);

        JSONObject house = lastHouse();
        assertEquals("宁波市", house.getString("city"));
        assertEquals("海曙区", house.getString("area"));
        assertEquals(95, house.getIntValue("numMianji"));
        // The four choices, in pick order 4, 2, 3, 2, land in numFang, numWei, numYangtai and
        // numChu, so the ting choice is stored as numWei.
        assertEquals(Arrays.asList(4, 2, 3, 2), Arrays.asList(house.getIntValue("numFang"), house.getIntValue("numWei"),
                house.getIntValue("numYangtai"), house.getIntValue("numChu")));
        assertEquals("张师傅施工队", house.getString("dofficerName"));
        assertEquals("no_order", house.getString("status"));
        // With only slot 1 filled, picUrl is one URL followed by ";". Fetching that URL returns
        // the bytes written for a.jpg.
        String picUrl = house.getString("picUrl");
        assertTrue(picUrl.endsWith(";"));
        try (InputStream in = new URL(picUrl.replace(";", "")).openStream()) {
            assertEquals("picture a.jpg", new String(in.readAllBytes()));
        }
    }

    @Test
    public void missingFieldsShowTheirToastsInFormOrder() {
        activity = Robolectric.setupActivity(WorkPlaceAddActivity.class);
        // Each save reports only the first missing field, checked in the order province, address,
        // area, phone, then team. A lone "." counts as no area.
        click(R.id.manage_work_place_save);
        assertEquals("请选择省份", ShadowToast.getTextOfLatestToast());
        click(R.id.manage_work_place_city);
        Screens.pickRegion(activity, 0, 0, 0);
        click(R.id.manage_work_place_save);
        assertEquals("请输入具体地址", ShadowToast.getTextOfLatestToast());
        type(R.id.manage_work_place_place, "文三路");
        click(R.id.manage_work_place_save);
        assertEquals("请输入面积", ShadowToast.getTextOfLatestToast());
        type(R.id.manage_work_place_mianji, ".");
        click(R.id.manage_work_place_save);
        assertEquals("请输入面积", ShadowToast.getTextOfLatestToast());
        type(R.id.manage_work_place_mianji, "80");
        type(R.id.manage_work_place_name, "冯先生");
        click(R.id.manage_work_place_save);
        assertEquals("请输入电话", ShadowToast.getTextOfLatestToast());
        type(R.id.manage_work_place_phone, "13700000009");
        click(R.id.manage_work_place_save);
        assertEquals("未选择施工队", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void photosKeepTheirSlotsFromAddToChange() {
        activity = Robolectric.setupActivity(WorkPlaceAddActivity.class);
        click(R.id.manage_work_place_city);
        Screens.pickRegion(activity, 0, 0, 0);
        type(R.id.manage_work_place_place, "文三路");
        type(R.id.manage_work_place_mianji, "80");
        click(R.id.manage_work_place_team_ll);
        Activity teams = Screens.next(activity);
        Screens.tapRow((ListView) teams.findViewById(R.id.manage_work_team_list_view), 2, 0);
        Screens.returnResult(activity, teams);
        type(R.id.manage_work_place_name, "冯先生");
        type(R.id.manage_work_place_phone, "13700000009");
        // Slot 3 is filled before slot 1, yet the change screen must show them in slots 1 and 3,
        // with slot 2 empty.
        addPhoto(R.id.add_photo_3, 1);
        addPhoto(R.id.add_photo_1, 0);
        click(R.id.manage_work_place_save);
        waitFor(activity::isFinishing);

        WorkPlaceModifyActivity change = openChange(lastHouse().getIntValue("dhouseId"));
        assertTrue(change.photoUrl1.endsWith(".jpg"));
        assertEquals("", change.photoUrl2);
        assertTrue(change.photoUrl3.endsWith(".jpg"));
        assertFalse(change.photoUrl1.equals(change.photoUrl3));
    }

    @Test
    public void changeASite() {
        openChange(1);
        assertEquals("文一路10号", text(R.id.manage_work_place_place));
        assertEquals("90", text(R.id.manage_work_place_mianji));
        assertEquals("张师傅施工队", text(R.id.manage_work_place_team));
        assertEquals("3", text(R.id.manage_work_place_fang));
        // An emptied area field is also refused on the change screen.
        type(R.id.manage_work_place_mianji, "");
        click(R.id.manage_work_place_save);
        assertEquals("请输入面积", ShadowToast.getTextOfLatestToast());
        type(R.id.manage_work_place_mianji, "90");
        type(R.id.manage_work_place_place, "文一路12号");
        click(R.id.manage_work_place_fang_ll);
        Screens.chooseInDialog((WorkPlaceModifyActivity) activity, "5");
        addPhoto(R.id.add_photo_2, 1);
        click(R.id.manage_work_place_save);
        waitFor(activity::isFinishing);
        JSONObject house = StubServerRule.server().houses().getJSONObject(0);
        assertEquals("文一路12号", house.getString("address"));
        assertEquals(5, house.getIntValue("numFang"));
        // split with limit 4 keeps empty slots. Slot 0 of this house stays empty while slot 1
        // takes the new photo.
        String[] slots = house.getString("picUrl").split(";", 4);
        assertEquals("", slots[0]);
        assertTrue(slots[1].endsWith(".jpg"));
    }

    @Test
    public void areaAndRoomsAreLockedOutsideNoOrderAndWaitConfirm() {
        // In wait_send, the room control only shows a toast instead of a dialog.
        openChange(3); // wait_send
        click(R.id.manage_work_place_fang_ll);
        assertEquals("当前状态不能修改户型", ShadowToast.getTextOfLatestToast());
        long now = SystemClock.uptimeMillis();
        // The area field reacts to an ACTION_UP touch rather than a click, so a raw touch event is
        // dispatched to it.
        activity.findViewById(R.id.manage_work_place_mianji).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals("当前状态不能修改面积", ShadowToast.getTextOfLatestToast());
        // In wait_confirm, the same kind of dialog still changes the value.
        openChange(2); // wait_confirm
        click(R.id.manage_work_place_chufang_ll);
        Screens.chooseInDialog((WorkPlaceModifyActivity) activity, "2");
        assertEquals("2", text(R.id.manage_work_place_chufang));
    }

    @Test
    public void deleteASite() {
        openChange(2);
        click(R.id.manage_work_place_delete);
        waitFor(activity::isFinishing);
        // Deleting house 2 leaves 3 of the 4 seeded houses, none with dhouseId 2.
        assertEquals(3, StubServerRule.server().houses().size());
        for (Object house : StubServerRule.server().houses()) {
            assertNotEquals(2, ((JSONObject) house).getIntValue("dhouseId"));
        }
    }
}

/*
 * Screen for entering a new construction site and submitting it to the server. onCreate binds the
 * layout, then initViews and setListener send every tap to onClick. onClick either opens a choice
 * dialog that writes a room-count field or starts another activity whose answer returns in
 * onActivityResult. A picked photo is uploaded at once by uploadPhoto, whose callback stores the
 * returned URL in that slot's photoUrl field and at the slot's index in photoUrlStringList.
 * saveWorkPlace validates the form in a fixed order, joins the stored URLs and posts everything,
 * closing the screen only when the server answers TRUE.
 */
package com.bravevik.bravevik.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.bravevik.bravevik.BraveVikApplication;
import com.bravevik.bravevik.R;
import com.bravevik.bravevik.base.BaseActivity;
import com.bravevik.bravevik.base.BaseParameter;
import com.bravevik.bravevik.bean.DecHouseAddParameter;
import com.bravevik.bravevik.bean.DecOfficerListBackDataData;
import com.bravevik.bravevik.bean.UploadBack;
import com.bravevik.bravevik.http.BraveVikAPI;
import com.bravevik.bravevik.manager.AccountManager;
import com.bravevik.bravevik.utils.EditTextInputUtil;
import com.bravevik.bravevik.utils.JsonUtil;
import com.bravevik.bravevik.utils.LogUtil;
import com.bravevik.bravevik.utils.StringUtils;
import com.rey.material.app.Dialog;
import com.rey.material.app.DialogFragment;
import com.rey.material.app.SimpleDialog;
import com.rey.material.app.ThemeManager;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.utils.PhotoPickerIntent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新增工地界面
 */
public class WorkPlaceAddActivity extends BaseActivity {
    /**
     * Log tag used by the upload and save callbacks.
     */
    private String TAG = "WorkPlaceAddActivity";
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
    @Bind(R.id.manage_work_place_city)
    LinearLayout manageWorkPlaceCity;
    @Bind(R.id.manage_work_place_province_content)
    TextView manageWorkPlaceProvinceContent;
    @Bind(R.id.manage_work_place_city_content)
    TextView manageWorkPlaceCityContent;
    @Bind(R.id.manage_work_place_area_content)
    TextView manageWorkPlaceAreaContent;
    @Bind(R.id.manage_work_place_place)
    EditText manageWorkPlacePlace;
    /**
     * Area input. saveWorkPlace parses it with Double.valueOf, so text that passes the empty check
     * can still be rejected at parsing.
     */
    @Bind(R.id.manage_work_place_mianji)
    EditText manageWorkPlaceMianJi;
    @Bind(R.id.manage_work_place_team_ll)
    LinearLayout manageWorkPlaceTeamLl;
    @Bind(R.id.manage_work_place_team)
    TextView manageWorkPlaceTeam;
    @Bind(R.id.manage_work_place_name)
    EditText manageWorkPlaceName;
    @Bind(R.id.manage_work_place_phone)
    EditText manageWorkPlacePhone;
    @Bind(R.id.manage_work_place_save)
    Button manageWorkPlaceSave;
    @Bind(R.id.add_photo_1)
    SimpleDraweeView addPhoto1;
    @Bind(R.id.add_photo_2)
    SimpleDraweeView addPhoto2;
    @Bind(R.id.add_photo_3)
    SimpleDraweeView addPhoto3;
    @Bind(R.id.toolbar_right_iv_rll)
    RelativeLayout toolbarRightIvRll;

    /**
     * Filled from the city selector's result. saveWorkPlace submits the three label texts rather
     * than these fields.
     */
    private int provinceId;
    private int cityId;
    private int areaId;
    private String provinceName;
    private String cityName;
    private String areaName;
    /**
     * One external-storage path per photo slot, handed to uploadPhoto together with that slot's
     * pick.
     */
    private static final String ALBUM_PATH_1 = Environment.getExternalStorageDirectory() + "/Pictures/fang.jpg";
    private static final String ALBUM_PATH_2 = Environment.getExternalStorageDirectory() + "/Pictures/ting.jpg";
    private static final String ALBUM_PATH_3 = Environment.getExternalStorageDirectory() + "/Pictures/wei.jpg";
    /**
     * These refer to the same views as addPhoto1 to addPhoto3 and are looked up again in
     * initViews. Click registration, onResume and the upload callback all use them, so they must
     * be assigned before setListener runs.
     */
    private SimpleDraweeView draweeView1;
    private SimpleDraweeView draweeView2;
    private SimpleDraweeView draweeView3;
    @Bind(R.id.manage_work_place_fang)
    TextView manageWorkPlaceFang;
    @Bind(R.id.manage_work_place_fang_ll)
    LinearLayout manageWorkPlaceFangLl;
    @Bind(R.id.manage_work_place_ting)
    TextView manageWorkPlaceTing;
    @Bind(R.id.manage_work_place_ting_ll)
    LinearLayout manageWorkPlaceTingLl;
    @Bind(R.id.manage_work_place_yangtai)
    TextView manageWorkPlaceYangtai;
    @Bind(R.id.manage_work_place_yangtai_ll)
    LinearLayout manageWorkPlaceYangtaiLl;
    @Bind(R.id.manage_work_place_chufang)
    TextView manageWorkPlaceChufang;
    @Bind(R.id.manage_work_place_chufang_ll)
    LinearLayout manageWorkPlaceChufangLl;
    /**
     * These defaults are what saveWorkPlace submits when a dialog is never confirmed. They also set
     * each dialog's preselected item, so each must stay inside its list: fang 1..5, wei 1..4,
     * yangtai 0..3, chufang 1..2.
     */
    private int fang = 1;
    /**
     * wei is set from the row whose label is manageWorkPlaceTing; that dialog asks for the
     * bathroom count.
     */
    private int wei = 1;
    private int yangtai = 0;
    private int chufang = 1;

    /**
     * For each slot, selectedPhotos holds the latest pick and photos the picker's raw list.
     * photoUrl holds the last successful upload result, which onResume redraws; it stays empty
     * until an upload succeeds.
     */
    ArrayList<String> selectedPhotos_1 = new ArrayList<>();
    List<String> photos_1 = null;
    String photoUrl1 = "";
    ArrayList<String> selectedPhotos_2 = new ArrayList<>();
    List<String> photos_2 = null;
    String photoUrl2 = "";
    ArrayList<String> selectedPhotos_3 = new ArrayList<>();
    List<String> photos_3 = null;
    String photoUrl3 = "";
    /**
     * Upload results by position: indices 0, 1 and 2 for slots 1, 2 and 3. When a later slot is
     * uploaded first, ";" fillers are put at the earlier indices so each URL stays at its slot's
     * index. saveWorkPlace concatenates the first three entries into picUrl.
     */
    List<String> photoUrlStringList = new ArrayList<>();

    /**
     * Team chosen in WorkTeamManageListActivity. saveWorkPlace refuses to submit while this is
     * null, and sends its mobile number.
     */
    DecOfficerListBackDataData decOfficerListBackDataData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_palce_add);
        // The order matters. Binding must precede initViews, which writes to bound views.
        // initViews must precede setListener, which registers listeners on draweeView1 to
        // draweeView3, and those are assigned in initViews.
        ButterKnife.bind(this);


        initViews();
        setListener();

    }

    /**
     * 初始化布局元素
     */
    @Override
    protected void initViews() {
        // Sets the title and prepares the photo views, the progress dialog and the unread badge
        // before any listener exists.
        toolbarCenterTv.setText("新增工地");
        draweeView1 = (SimpleDraweeView) findViewById(R.id.add_photo_1);
        draweeView2 = (SimpleDraweeView) findViewById(R.id.add_photo_2);
        draweeView3 = (SimpleDraweeView) findViewById(R.id.add_photo_3);
        // The progress dialog created here is shown and dismissed by both uploadPhoto and
        // saveWorkPlace, so it has to exist before any tap can trigger them.
        initSpotsProgressDialog();

        //创建小红点view
        initBadgeView(toolbarRightIvRll);

        //显示或隐藏小红点
        if (AccountManager.getInstance().getIsHasUnReadMsg()) {
            // In this class the unread flag is read only here, when the screen is created.
            showBadgeView();
        } else {
            hideBadgeView();
        }
        // Applied to the area field, whose text saveWorkPlace later parses as a double.
        EditTextInputUtil.setPricePoint(manageWorkPlaceMianJi);

    }

    /**
     * 为布局元素添加监听器方法
     */
    @Override
    protected void setListener() {
        // The activity itself is the listener for every row and slot; onClick tells them apart by
        // view id.
        toolbarLeftIvRl.setOnClickListener(this);
        toolbarRightIvRl.setOnClickListener(this);
        manageWorkPlaceCity.setOnClickListener(this);
        manageWorkPlaceTeamLl.setOnClickListener(this);
        manageWorkPlaceSave.setOnClickListener(this);
        draweeView1.setOnClickListener(this);
        draweeView2.setOnClickListener(this);
        draweeView3.setOnClickListener(this);
        manageWorkPlaceFangLl.setOnClickListener(this);
        manageWorkPlaceTingLl.setOnClickListener(this);
        manageWorkPlaceYangtaiLl.setOnClickListener(this);
        manageWorkPlaceChufangLl.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        // Redraws each slot that already has an upload result, for example when the screen comes
        // back from the photo picker or another activity. Every ";" is removed before parsing, so
        // a URL stored with a trailing ";" displays without it.
        if (!photoUrl1.equals("")) {
            String photoUrlShowString1 = photoUrl1.replace(";", "");
            Uri uri = Uri.parse(photoUrlShowString1);
            draweeView1.setImageURI(uri);
            // Clearing the placeholder keeps the slot from showing its default image while the new
            // URI loads.
            setPlaceholderImageNull(draweeView1);
        }
        if (!photoUrl2.equals("")) {
            String photoUrlShowString1 = photoUrl2.replace(";", "");
            Uri uri = Uri.parse(photoUrlShowString1);
            draweeView2.setImageURI(uri);
            setPlaceholderImageNull(draweeView2);
        }
        if (!photoUrl3.equals("")) {
            String photoUrlShowString1 = photoUrl3.replace(";", "");
            Uri uri = Uri.parse(photoUrlShowString1);
            draweeView3.setImageURI(uri);
            setPlaceholderImageNull(draweeView3);
        }


        super.onResume();
    }

    /**
     * Removes the placeholder from the given view's Fresco hierarchy. Each caller runs it right
     * after setImageURI.
     */
    private void setPlaceholderImageNull(SimpleDraweeView simpleDraweeView) {
        simpleDraweeView.getHierarchy().setPlaceholderImage(null);
    }

    /**
     * 为控件添加点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Theme index 0 selects the light dialog style; any other index uses the plain
        // SimpleDialog style.
        boolean isLightTheme = ThemeManager.getInstance().getCurrentTheme() == 0;

        switch (id) {
            case R.id.manage_work_place_city:
                // The selector is launched in "select" mode. The same request code is also stored
                // on the application object before launch, and onActivityResult accepts the answer
                // only when resultCode equals that code.
                Intent intentGetCity = new Intent(this, SelectCityProvinceActivity.class);
                intentGetCity.putExtra("type", "select");
                ((BraveVikApplication) getApplication()).setType(BaseParameter.START_TO_GET_CITY);
                startActivityForResult(intentGetCity, BaseParameter.START_TO_GET_CITY);
                break;
            case R.id.manage_work_place_team_ll:
                // The team list opens in "select" mode. Its answer is read in onActivityResult
                // only when resultCode equals START_TO_WORK_PLACE_SELECT.
                Intent intent = new Intent(this, WorkTeamManageListActivity.class);
                intent.putExtra("type", "select");
                startActivityForResult(intent, BaseParameter.START_TO_WORK_PLACE_SELECT);
                break;

            case R.id.manage_work_place_fang_ll:
                // The anonymous builder captures this activity, so its callbacks can write fang
                // and the label. Only the listed strings "1" to "5" match a case; any other value
                // would leave both unchanged.
                Dialog.Builder builder = new SimpleDialog.Builder(isLightTheme ? R.style.SimpleDialogLight : R.style.SimpleDialog) {
                    @Override
                    public void onPositiveActionClicked(DialogFragment fragment) {
                        showShortToast("选择:" + getSelectedValue());

                        switch (getSelectedValue().toString()) {
                            case "1":
                                manageWorkPlaceFang.setText("1");
                                fang = 1;
                                break;
                            case "2":
                                manageWorkPlaceFang.setText("2");
                                fang = 2;
                                break;
                            case "3":
                                manageWorkPlaceFang.setText("3");
                                fang = 3;
                                break;
                            case "4":
                                manageWorkPlaceFang.setText("4");
                                fang = 4;
                                break;
                            case "5":
                                manageWorkPlaceFang.setText("5");
                                fang = 5;
                                break;
                        }

                        // Passes the click on to the builder's default handling after the
                        // selection has been stored.
                        super.onPositiveActionClicked(fragment);
                    }

                    @Override
                    public void onNegativeActionClicked(DialogFragment fragment) {
                        // Cancelling only shows a toast; fang and its label keep their previous
                        // values.
                        showShortToast("取消");

                        super.onNegativeActionClicked(fragment);
                    }
                };

                ((SimpleDialog.Builder) builder).items(new String[]{"1", "2", "3", "4", "5"}, fang - 1).title("选择房间数（不包括客餐厅）").positiveAction("确定");

                // 用fragment的方法展示出dialog
                DialogFragment fragmentFang = DialogFragment.newInstance(builder);
                // The second argument to items above is the preselected index. It is fang - 1
                // because the list starts at "1", so fang 3 preselects index 2, which is "3". The
                // null tag means the fragment is shown without a lookup tag.
                fragmentFang.show(getSupportFragmentManager(), null);
                break;


            case R.id.manage_work_place_ting_ll:
                // This uses the ting row but stores the bathroom count in wei. The preselected
                // index is wei - 1, so the default wei of 1 preselects "1".
                Dialog.Builder builderting = new SimpleDialog.Builder(isLightTheme ? R.style.SimpleDialogLight : R.style.SimpleDialog) {
                    @Override
                    public void onPositiveActionClicked(DialogFragment fragment) {
                        showShortToast("选择:" + getSelectedValue());

                        switch (getSelectedValue().toString()) {
                            case "1":
                                manageWorkPlaceTing.setText("1");
                                wei = 1;
                                break;
                            case "2":
                                manageWorkPlaceTing.setText("2");
                                wei = 2;
                                break;
                            case "3":
                                manageWorkPlaceTing.setText("3");
                                wei = 3;
                                break;
                            case "4":
                                manageWorkPlaceTing.setText("4");
                                wei = 4;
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

                ((SimpleDialog.Builder) builderting).items(new String[]{"1", "2", "3", "4"}, wei - 1).title("选择卫生间数").positiveAction("确定");

                // 用fragment的方法展示出dialog
                DialogFragment fragmentTing = DialogFragment.newInstance(builderting);
                // Shows the bathroom dialog; the selection reaches wei only through the positive
                // callback above.
                fragmentTing.show(getSupportFragmentManager(), null);
                break;

            case R.id.manage_work_place_yangtai_ll:
                // This list starts at "0", so yangtai itself is the index: yangtai 2 preselects
                // the third item, "2".
                Dialog.Builder builderyang = new SimpleDialog.Builder(isLightTheme ? R.style.SimpleDialogLight : R.style.SimpleDialog) {
                    @Override
                    public void onPositiveActionClicked(DialogFragment fragment) {
                        showShortToast("选择:" + getSelectedValue());

                        switch (getSelectedValue().toString()) {
                            case "0":
                                manageWorkPlaceYangtai.setText("0");
                                yangtai = 0;
                                break;
                            case "1":
                                manageWorkPlaceYangtai.setText("1");
                                yangtai = 1;
                                break;
                            case "2":
                                manageWorkPlaceYangtai.setText("2");
                                yangtai = 2;
                                break;
                            case "3":
                                manageWorkPlaceYangtai.setText("3");
                                yangtai = 3;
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

                ((SimpleDialog.Builder) builderyang).items(new String[]{"0", "1", "2", "3"}, yangtai).title("选择阳台数（包括入门花园）").positiveAction("确定");

                // 用fragment的方法展示出dialog
                DialogFragment fragmentYangtai = DialogFragment.newInstance(builderyang);
                // Shows the balcony dialog; cancelling leaves yangtai as it was.
                fragmentYangtai.show(getSupportFragmentManager(), null);
                break;

            case R.id.manage_work_place_chufang_ll:
                // There are only two choices here. chufang - 1 gives the index, so the default of
                // 1 preselects "1".
                Dialog.Builder builderchu = new SimpleDialog.Builder(isLightTheme ? R.style.SimpleDialogLight : R.style.SimpleDialog) {
                    @Override
                    public void onPositiveActionClicked(DialogFragment fragment) {
                        showShortToast("选择:" + getSelectedValue());

                        switch (getSelectedValue().toString()) {
                            case "1":
                                manageWorkPlaceChufang.setText("1");
                                chufang = 1;
                                break;
                            case "2":
                                manageWorkPlaceChufang.setText("2");
                                chufang = 2;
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

                ((SimpleDialog.Builder) builderchu).items(new String[]{"1", "2"}, chufang - 1).title("选择厨房数").positiveAction("确定");

                // 用fragment的方法展示出dialog
                DialogFragment fragmentChufang = DialogFragment.newInstance(builderchu);
                fragmentChufang.show(getSupportFragmentManager(), null);
                break;

            // 三个照片位各自选取一张照片
            case R.id.add_photo_1:
                // Each slot asks the picker for exactly one photo, with the camera offered, under
                // its own request code. That code is how onActivityResult knows which slot, path
                // and position to upload.
                PhotoPickerIntent intentAddPhoto1 = new PhotoPickerIntent(this);
                intentAddPhoto1.setPhotoCount(1);
                intentAddPhoto1.setShowCamera(true);
                startActivityForResult(intentAddPhoto1, BaseParameter.START_TO_ADD_PHOTO_1);
                break;
            case R.id.add_photo_2:
                PhotoPickerIntent intentAddPhoto2 = new PhotoPickerIntent(this);
                intentAddPhoto2.setPhotoCount(1);
                intentAddPhoto2.setShowCamera(true);
                startActivityForResult(intentAddPhoto2, BaseParameter.START_TO_ADD_PHOTO_2);
                break;
            case R.id.add_photo_3:
                PhotoPickerIntent intentAddPhoto3 = new PhotoPickerIntent(this);
                intentAddPhoto3.setPhotoCount(1);
                intentAddPhoto3.setShowCamera(true);
                startActivityForResult(intentAddPhoto3, BaseParameter.START_TO_ADD_PHOTO_3);
                break;


            // All validation and the network request happen in saveWorkPlace; this tap does
            // nothing else.
            case R.id.manage_work_place_save:
                saveWorkPlace();
                break;

            case R.id.toolbar_left_iv_rl:
                // Leaves without saving; any uploaded photos or entered fields are dropped with
                // the activity.
                finish();
                break;
            case R.id.toolbar_right_iv_rl:
                openActivity(MessageActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches by request code. super is called afterwards for every code, including codes
        // not handled here.
        switch (requestCode) {
            case BaseParameter.START_TO_GET_CITY:
                // Names and ids are read only when the selector returns result code 100. The names
                // go to the labels that saveWorkPlace later reads.
                if (resultCode == BaseParameter.START_TO_GET_CITY) {
                    // getExtras() is used without a check, so this branch relies on the selector
                    // returning an intent that carries these extras.
                    Bundle bundle = data.getExtras();
                    provinceName = bundle.getString("provinceName");
                    provinceId = bundle.getInt("provinceId");
                    cityName = bundle.getString("cityName");
                    cityId = bundle.getInt("cityId");
                    areaName = bundle.getString("areaName");
                    areaId = bundle.getInt("areaId");
                    manageWorkPlaceProvinceContent.setText(provinceName);
                    manageWorkPlaceCityContent.setText(cityName);
                    manageWorkPlaceAreaContent.setText(areaName);
                }
                break;
            case BaseParameter.START_TO_WORK_PLACE_SELECT:
                if (resultCode == BaseParameter.START_TO_WORK_PLACE_SELECT) {
                    // A null extra leaves the label as it was, but the field becomes null, so
                    // saveWorkPlace will then refuse to submit.
                    decOfficerListBackDataData = (DecOfficerListBackDataData) data.getExtras().getSerializable("decOfficerListBackDataData");
                    if (decOfficerListBackDataData != null) {
                        manageWorkPlaceTeam.setText(decOfficerListBackDataData.getTruename());
                    }
                }
                break;
            // The picker returns its list under SELECTED_PHOTOS. If the pick is cancelled, data is
            // null and the list stays empty after clear, so nothing is uploaded. The slot keeps
            // its earlier image and its entry in photoUrlStringList.
            case BaseParameter.START_TO_ADD_PHOTO_1:
                photos_1 = null; //取消选择时不再上传上一次的图片
                if (data != null) {
                    photos_1 = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    LogUtil.e("AuthenticateActivity", "photos=" + photos_1);
                }
                selectedPhotos_1.clear();
                if (photos_1 != null) {
                    selectedPhotos_1.addAll(photos_1);
                    LogUtil.e("AuthenticateActivity", "selectedPhotos=" + selectedPhotos_1);
                }
                // selectedPhotos_1 is never null here; the size test alone decides whether an
                // upload starts.
                if (selectedPhotos_1 != null && selectedPhotos_1.size() != 0) {
                    uploadPhoto(selectedPhotos_1, ALBUM_PATH_1, 1);
                }

                break;
            // Same steps as slot 1, using slot 2's list, path and position.
            case BaseParameter.START_TO_ADD_PHOTO_2:
                photos_2 = null; //取消选择时不再上传上一次的图片
                if (data != null) {
                    photos_2 = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    LogUtil.e("AuthenticateActivity", "photos=" + photos_2);
                }
                selectedPhotos_2.clear();
                if (photos_2 != null) {
                    selectedPhotos_2.addAll(photos_2);
                    LogUtil.e("AuthenticateActivity", "selectedPhotos=" + selectedPhotos_2);
                }
                if (selectedPhotos_2 != null && selectedPhotos_2.size() != 0) {
                    uploadPhoto(selectedPhotos_2, ALBUM_PATH_2, 2);
                }

                break;
            // Same steps as slot 1, using slot 3's list, path and position.
            case BaseParameter.START_TO_ADD_PHOTO_3:
                photos_3 = null; //取消选择时不再上传上一次的图片
                if (data != null) {
                    photos_3 = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    LogUtil.e("AuthenticateActivity", "photos=" + photos_3);
                }
                selectedPhotos_3.clear();
                if (photos_3 != null) {
                    selectedPhotos_3.addAll(photos_3);
                    LogUtil.e("AuthenticateActivity", "selectedPhotos=" + selectedPhotos_3);
                }
                if (selectedPhotos_3 != null && selectedPhotos_3.size() != 0) {
                    uploadPhoto(selectedPhotos_3, ALBUM_PATH_3, 3);
                }

                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 上传选中的第一张图片
     * @param stringList
     * @param path 照片路径加后缀
     * @param position 照片位，1、2、3 分别对应三个照片位
     */
    public void uploadPhoto(List<String> stringList, String path, int position) {
        // Only the first entry of stringList is sent. An empty list, a missing file or a
        // zero-length file returns before the progress dialog appears, so nothing needs
        // dismissing.
        String session = AccountManager.getInstance().getSessionId();
        if (stringList == null || stringList.size() == 0) {
            return;
        }
        final File file = new File(stringList.get(0));
        if (!file.exists() || file.length() <= 0) {
            return;
        }
        showSpotsProgressDialog();
        // Both callbacks dismiss the progress dialog first. position, captured from the call,
        // decides which slot the returned URL fills.
        BraveVikAPI.fileUpload(this, file, session, BaseParameter.VERSION, BaseParameter.MN, new BaseJsonHttpResponseHandler() {
            @Override
            protected Object parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                // Returning null leaves response unused; onSuccess parses rawJsonResponse itself.
                return null;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
                dismissSpotsProgressDialog();
                LogUtil.e(TAG, "uploadHead_response=" + rawJsonResponse);
                try {
                    // The body must contain string fields code and message. If either is missing,
                    // the JSONException is only printed, and the slot and list stay as they were.
                    JSONObject jsonObject = new JSONObject(rawJsonResponse);
                    String code = jsonObject.getString("code");
                    String message = jsonObject.getString("message");
                    switch (code) {
                        case "TRUE":
                            showShortToast(message);
                            LogUtil.e(TAG, "返回成功" + message);
                            // The data field of the same body, read through fastjson into
                            // UploadBack, is the URL that gets stored and displayed.
                            UploadBack uploadBack = JSON.parseObject(rawJsonResponse, UploadBack.class);
                            String photoUrlString = uploadBack.getData();
                            switch (position) {
                                case 1:
                                    photoUrl1 = photoUrlString;
                                    //替换第一个照片位已有的地址
                                    if (photoUrlStringList.size() > 0 && !photoUrlStringList.get(0).isEmpty()) {
                                        photoUrlStringList.remove(0);
                                    }
                                    // Example: after a slot 2 upload the list is [";", u2].
                                    // Uploading slot 1 removes the ";" filler at index 0 and
                                    // inserts u1, giving [u1, u2].
                                    photoUrlStringList.add(0, photoUrlString);
                                    String photoUrlShowString1 = photoUrlStringList.get(0).replace(";", "");
                                    draweeView1.setImageURI(Uri.parse(photoUrlShowString1));
                                    setPlaceholderImageNull(draweeView1);


                                    break;
                                case 2:
                                    photoUrl2 = photoUrlString;
                                    // Slot 2 needs an entry at index 0 first. From an empty list a
                                    // ";" filler is added, then u2 goes to index 1, giving [";",
                                    // u2]. An existing entry at index 1 is removed before the
                                    // insert, so a repeat upload replaces the old URL instead of
                                    // shifting it.
                                    if (photoUrlStringList.size() < 1 || photoUrlStringList.get(0).isEmpty()) {
                                        photoUrlStringList.add(0, ";");
                                    }
                                    if (photoUrlStringList.size() > 1 && !photoUrlStringList.get(1).isEmpty()) {
                                        photoUrlStringList.remove(1);
                                    }
                                    photoUrlStringList.add(1, photoUrlString);
                                    String photoUrlShowString2 = photoUrlStringList.get(1).replace(";", "");
                                    draweeView2.setImageURI(Uri.parse(photoUrlShowString2));
                                    setPlaceholderImageNull(draweeView2);

                                    break;
                                case 3:
                                    photoUrl3 = photoUrlString;
                                    // From an empty list this yields [";", ";", u3]. From [u1] it
                                    // yields [u1, ";", u3], which leaves index 1 for a later slot
                                    // 2 upload to replace.
                                    if (photoUrlStringList.size() < 1 || photoUrlStringList.get(0).isEmpty()) {
                                        photoUrlStringList.add(0, ";");
                                    }
                                    if (photoUrlStringList.size() < 2 || photoUrlStringList.get(1).isEmpty()) {
                                        photoUrlStringList.add(1, ";");
                                    }
                                    if (photoUrlStringList.size() > 2 && !photoUrlStringList.get(2).isEmpty()) {
                                        photoUrlStringList.remove(2);
                                    }
                                    photoUrlStringList.add(2, photoUrlString);
                                    String photoUrlShowString3 = photoUrlStringList.get(2).replace(";", "");
                                    draweeView3.setImageURI(Uri.parse(photoUrlShowString3));
                                    setPlaceholderImageNull(draweeView3);

                                    break;
                            }
                            LogUtil.e(TAG, "photoUrlStringList" + photoUrlStringList);
                            break;

                        // Any code other than TRUE shows the server's message and leaves the
                        // slot's URL and list entry unchanged.
                        default:
                            showShortToast(message);
                            LogUtil.e(TAG, "接口返回成功，效果失败，code=" + code + "message=" + message);

                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Object errorResponse) {
                // HTTP or network failure: the status code and raw body are shown to the user, and
                // the slot keeps its previous state.
                dismissSpotsProgressDialog();
                showShortToast("状态码:" + statusCode + "错误信息:" + rawJsonData);
                LogUtil.e(TAG, "接口返回失败，code=" + statusCode + "message=" + rawJsonData);

            }
        });
    }

    /**
     * Shows toastMsg when content is empty. It returns nothing, so a caller cannot stop on its
     * result.
     */
    private void isInput(String content, String toastMsg) {
        if (StringUtils.isEmpty(content)) {
            showShortToast(toastMsg);
        }
    }

    /**
     * Checks run in this order and stop at the first failure with one toast each: province, city,
     * area, address, area size, whether the size parses, name, phone, and finally the team. The
     * request is sent only when all of them pass.
     */
    private void saveWorkPlace() {
        String method = "add";
        String session = AccountManager.getInstance().getSessionId();
        // Province, city and area are read from the label texts that the city selector's result
        // filled, so they stay empty until a selection has returned.
        String province = manageWorkPlaceProvinceContent.getText().toString();
        String city = manageWorkPlaceCityContent.getText().toString();
        String area = manageWorkPlaceAreaContent.getText().toString();
        String address = manageWorkPlacePlace.getText().toString();
        String userName = manageWorkPlaceName.getText().toString();
        String userMobile = manageWorkPlacePhone.getText().toString();

        if (StringUtils.isEmpty(province)) {
            showShortToast("请选择省份");

        } else if (StringUtils.isEmpty(city)) {
            showShortToast("请选择城市");

        } else if (StringUtils.isEmpty(area)) {
            showShortToast("请选择区县");

        } else if (StringUtils.isEmpty(address)) {
            showShortToast("请输入具体地址");

        } else if (StringUtils.isEmpty(manageWorkPlaceMianJi.getText().toString())) {
            showShortToast("请输入面积");

        } else {

            double mianji;
            try {
                // Example: "85.5" parses to 85.5 and is sent as numMianji.
                mianji = Double.valueOf(manageWorkPlaceMianJi.getText().toString());
            } catch (NumberFormatException e) { //只输入了小数点
                showShortToast("请输入面积");
                return;
            }
            if (StringUtils.isEmpty(userName)) {
                showShortToast("请输入姓名");

            } else if (StringUtils.isEmpty(userMobile)) {
                showShortToast("请输入电话");

            } else {
                // Joins at most the first three list entries without adding a separator, so [u1,
                // ";", u3] becomes u1 followed by ";" and u3. With no uploads, photo stays empty
                // and is still submitted.
                String photo = "";
                for (int i = 0; i < photoUrlStringList.size(); i++) {
                    if (i < 3) {
                        photo = photo + photoUrlStringList.get(i);
                    }
                    LogUtil.e(TAG, "photo=" + photo);
                }

                if (decOfficerListBackDataData != null) {
                    String decOfficerPhone = decOfficerListBackDataData.getMobile();
                    //实例化DecHouseAddParameter.java 给JsonUtil 传输做准备
                    DecHouseAddParameter decHouseAddParameter = new DecHouseAddParameter();
                    decHouseAddParameter.setSession(session);
                    decHouseAddParameter.setProvince(province);
                    decHouseAddParameter.setCity(city);
                    decHouseAddParameter.setArea(area);
                    decHouseAddParameter.setNumMianji(mianji);
                    decHouseAddParameter.setNumFang(fang);
                    // The ting count is always sent as 1. The value chosen in the row labelled
                    // ting goes out as numWei.
                    decHouseAddParameter.setNumTing(1);
                    decHouseAddParameter.setNumYangtai(yangtai);
                    decHouseAddParameter.setNumChu(chufang);
                    decHouseAddParameter.setNumWei(wei);
                    decHouseAddParameter.setDofficerPhone(decOfficerPhone);
                    decHouseAddParameter.setAddress(address);
                    decHouseAddParameter.setUserName(userName);
                    decHouseAddParameter.setUserMobile(userMobile);
                    decHouseAddParameter.setPicUrl(photo);

                    // object2json serialises the parameter bean. The fastjson parse that follows
                    // keeps no result; it throws if data is not valid JSON, before the dialog
                    // opens or anything is sent.
                    String data = JsonUtil.object2json(decHouseAddParameter);
                    JSON.parseObject(data);

                    //提交工地信息到服务器
                    showSpotsProgressDialog();
                    // method "add" selects the operation. session, VERSION and MN travel alongside
                    // the JSON payload.
                    BraveVikAPI.decHouse(this, method, session, BaseParameter.VERSION, BaseParameter.MN, data, new BaseJsonHttpResponseHandler() {
                        @Override
                        protected Object parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                            return null;
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
                            dismissSpotsProgressDialog();
                            LogUtil.e(TAG, "login" + rawJsonResponse);
                            try {
                                // As in uploadPhoto, code and message must both be present;
                                // otherwise the exception is only printed and the screen stays
                                // open.
                                JSONObject jsonObject = new JSONObject(rawJsonResponse);
                                String code = jsonObject.getString("code");
                                String message = jsonObject.getString("message");
                                switch (code) {
                                    case "TRUE":
                                        LogUtil.e(TAG, "登陆成功");
                                        showShortToast(message);
                                        // Finishing on TRUE is the only path that closes the
                                        // screen after a submission. Any other code keeps the form
                                        // filled so the user can try again.
                                        finish();
                                        break;

                                    default:
                                        showShortToast(message);
                                        LogUtil.e(TAG, "接口返回成功，效果失败，code=" + code + "message=" + message);

                                        break;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Object errorResponse) {
                            // Failure is only logged; the user sees the progress dialog close with
                            // no message.
                            dismissSpotsProgressDialog();
                            LogUtil.e(TAG, "接口返回失败 code=" + statusCode + "rawJsonDate =" + rawJsonData);

                        }
                    });
                } else {
                    // Reached only after every other field has passed its check.
                    showShortToast("未选择施工队");
                }
            }
        }
    }
}

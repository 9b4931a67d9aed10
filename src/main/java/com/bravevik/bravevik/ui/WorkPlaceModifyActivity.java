/*
 * Lets the user edit or delete one site record, which arrives in the intent extra
 * "decHouseListBackDataData". initViews copies the record into the bound views and the count
 * fields, splits its picUrl into up to three photo slots, and locks editing of the area and the
 * counts unless the status is no_order or wait_confirm. Taps on the location row, the team row and
 * the photo slots start child activities, and their results come back through onActivityResult; a
 * picked photo is uploaded at once, and the URL the server returns is written into
 * photoUrlStringList. saveWorkPlace gathers the views, the counts, the picked team and that list
 * into a DecHouseModifyParameter and posts it with method "modify", while deleteWorkPlace posts
 * only the record id with "del". In both cases the activity finishes when the server answers with
 * code "TRUE".
 */
package com.bravevik.bravevik.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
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
import com.bravevik.bravevik.bean.DecHouseDelParameter;
import com.bravevik.bravevik.bean.DecHouseListBackDataData;
import com.bravevik.bravevik.bean.DecHouseModifyParameter;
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
 * Taps are routed through onClick, which setListener attaches to each tappable view. The class
 * also implements AdapterView.OnItemSelectedListener, whose handler writes a selected position
 * straight into a count field.
 */
public class WorkPlaceModifyActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {
    //管理工地
    private String TAG = "WorkPlaceModifyActivity";

    //要修改的工地信息和选择的团队
    private DecHouseListBackDataData decHouseListBackDataData;
    /**
     * Null until a team is picked through request 101; saveWorkPlace checks for that.
     */
    DecOfficerListBackDataData decOfficerListBackDataData;

    //户型数量，房间默认最少一间
    private int fang = 1;
    /**
     * wei is shown and picked through the manageWorkPlaceTing row and is sent as NumWei. initViews
     * overwrites all four defaults with the counts stored in the record.
     */
    private int wei = 1;
    /**
     * yangtai is the only count that may be 0. Its picker lists "0" to "3" and uses the value
     * itself as the preselected index, where the other pickers subtract 1.
     */
    private int yangtai = 0;
    private int chufang = 1;

    /**
     * Each of the three paths is passed to uploadPhoto together with its slot number, 1, 2 or 3.
     */
    private static final String ALBUM_PATH_1
            = Environment.getExternalStorageDirectory() + "/Pictures/fang.jpg";
    private static final String ALBUM_PATH_2
            = Environment.getExternalStorageDirectory() + "/Pictures/ting.jpg";
    private static final String ALBUM_PATH_3
            = Environment.getExternalStorageDirectory() + "/Pictures/wei.jpg";

    //显示三张工地图片
    private SimpleDraweeView draweeView1, draweeView2, draweeView3;

    //上传图片
    ArrayList<String> selectedPhotos_1 = new ArrayList<>();
    /**
     * Holds the raw list returned by the picker for slot 1. onActivityResult resets it to null on
     * every result before reading data, and the same holds for photos_2 and photos_3.
     */
    List<String> photos_1  = null;
    /**
     * Slot 1's URL; an empty string means the slot has no picture. initViews and onResume load a
     * slot only when this value is non-empty, and they strip any ";" before parsing it as a Uri.
     */
    String photoUrl1 = "";
    ArrayList<String> selectedPhotos_2 = new ArrayList<>();
    List<String> photos_2  = null;
    String photoUrl2 = "";
    ArrayList<String> selectedPhotos_3 = new ArrayList<>();
    List<String> photos_3  = null;
    String photoUrl3 = "";

    /**
     * Holds the result of StringUtils.convertStrToArray on the record's picUrl. initViews reads
     * only indexes 0 to 2, so any later entry is ignored.
     */
    String[] photo = null;
    /**
     * Holds the picture URLs in slot order, index 0 to 2, each exactly as it will be written into
     * picUrl. Entries read from the server keep a trailing ";", and a lone ";" stands for an empty
     * slot. saveWorkPlace concatenates the entries unchanged, so index order must match slot order.
     */
    List<String> photoUrlStringList = new ArrayList<>();

    /**
     * The call order matters. ButterKnife.bind must follow setContentView so the views exist, and
     * initViews must run before setListener, because setListener uses draweeView1 to draweeView3,
     * which initViews assigns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_palce_modify);
        ButterKnife.bind(this);
        initViews();
        setListener();
    }

    @Override
    protected void initViews() {
        toolbarCenterTv.setText("管理工地");
        // draweeView1 to draweeView3 refer to the same views as addPhoto1 to addPhoto3. The rest
        // of the class uses the draweeView fields for listeners and images.
        draweeView1 = (SimpleDraweeView)findViewById(R.id.add_photo_1);
        draweeView2 = (SimpleDraweeView)findViewById(R.id.add_photo_2);
        draweeView3 = (SimpleDraweeView)findViewById(R.id.add_photo_3);

        initSpotsProgressDialog();

        // The badge goes on toolbarRightIvRll, while setListener puts the click listener on
        // toolbarRightIvRl, which is a separate view.
        initBadgeView(toolbarRightIvRll);
        //判断是否有未读消息
        if (AccountManager.getInstance().getIsHasUnReadMsg()) {
            showBadgeView();
        } else {
            hideBadgeView();
        }

        //设置面积输入框的小数点输入规则
        EditTextInputUtil.setPricePoint(manageWorkPlaceMianji);

        //获取要修改的信息
        decHouseListBackDataData = (DecHouseListBackDataData) getIntent().getSerializableExtra("decHouseListBackDataData");
        manageWorkPlaceProvinceContent.setText(decHouseListBackDataData.getProvince());
        manageWorkPlaceCityContent.setText(decHouseListBackDataData.getCity());
        manageWorkPlaceAreaContent.setText(decHouseListBackDataData.getArea());
        manageWorkPlacePlace.setText(decHouseListBackDataData.getAddress());
        // The area is shown as String.valueOf of the stored number, and saveWorkPlace parses the
        // text back with Double.valueOf.
        manageWorkPlaceMianji.setText(String.valueOf(decHouseListBackDataData.getNumMianji()));
        manageWorkPlaceTeam.setText(decHouseListBackDataData.getDofficerName());
        manageWorkPlaceName.setText(decHouseListBackDataData.getUserName());
        manageWorkPlacePhone.setText(decHouseListBackDataData.getUserMobile());

        // The counts are copied into the fields as well as the views. The picker dialogs take
        // their preselected index from the fields, and saveWorkPlace sends the fields, not the
        // view text.
        fang = decHouseListBackDataData.getNumFang();
        manageWorkPlaceFang.setText(String.valueOf(fang));
        wei = decHouseListBackDataData.getNumWei();
        manageWorkPlaceTing.setText(String.valueOf(wei));
        yangtai = decHouseListBackDataData.getNumYangtai();
        manageWorkPlaceYangtai.setText(String.valueOf(yangtai));
        chufang = decHouseListBackDataData.getNumChu();
        manageWorkPlaceChufang.setText(String.valueOf(chufang));

        //显示图片
        if (null != decHouseListBackDataData.getPicUrl()){
            String pictureUrl = decHouseListBackDataData.getPicUrl();
            LogUtil.e(TAG,pictureUrl);

            // If convertStrToArray returns null, all three slot URLs stay empty and
            // photoUrlStringList stays empty.
            photo =StringUtils.convertStrToArray(pictureUrl,";",4);

            if (photo !=null) {
                // Each piece is added at the index equal to its position, so the list starts in
                // slot order with ";" appended. For example, pieces [a, b] give [a;, b;], and slot
                // 3 stays empty.
                for(int i=0;i<photo.length;i++){
                    switch (i){
                        case 0:
                            photoUrl1 = photo[0];
                            photoUrlStringList.add(0,photoUrl1+";");
                            LogUtil.e(TAG,"图片数组="+photoUrl1);
                            break;
                        case 1:
                            photoUrl2 =photo[1];
                            photoUrlStringList.add(1,photoUrl2+";");
                            LogUtil.e(TAG,"图片数组="+photoUrl2);
                            break;
                        case 2:
                            photoUrl3 = photo[2];
                            photoUrlStringList.add(2,photoUrl3+";");
                            LogUtil.e(TAG,"图片数组="+photoUrl3);
                            break;
                    }
                }
            }
        }

        // A slot is loaded only when its URL is non-empty; an empty slot keeps its placeholder.
        // For a loaded slot, the placeholder is removed right after the URL is set.
        if (!photoUrl1.equals("")){
            String photoUrlShowString = photoUrl1.replace(";", "");
            Uri uri = Uri.parse(photoUrlShowString);
            draweeView1.setImageURI(uri);
            setPlaceholderImageNull(draweeView1);
        }

        if (!photoUrl2.equals("")){
            String photoUrlShowString = photoUrl2.replace(";", "");
            Uri uri = Uri.parse(photoUrlShowString);
            draweeView2.setImageURI(uri);
            setPlaceholderImageNull(draweeView2);
        }

        if (!photoUrl3.equals("")){
            String photoUrlShowString = photoUrl3.replace(";", "");
            Uri uri = Uri.parse(photoUrlShowString);
            draweeView3.setImageURI(uri);
            setPlaceholderImageNull(draweeView3);
        }

        //根据状态设定面积修改
        setModifyStatus();
    }

    /**
     * 默认图片设置为空
     * */
    private void setPlaceholderImageNull(SimpleDraweeView drawee){
        drawee.getHierarchy().setPlaceholderImage(null);
    }

    /**
     * Set once in setModifyStatus during initViews. The four count rows in onClick compare it
     * against no_order and wait_confirm, so it must be set before any tap on those rows.
     */
    private String status;
    //只有no_order【未接单】和wait_confirm【待确认】状态时可以修改面积，
    private void setModifyStatus() {
        // The record must carry a status, because equals is called on it right away.
        status = decHouseListBackDataData.getStatus();
        if (!status.equals("no_order") && !status.equals("wait_confirm")) {
            //当前状态不能修改面积
            manageWorkPlaceMianji.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    manageWorkPlaceMianji.clearFocus();
                    manageWorkPlaceMianji.setFocusable(false);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        showShortToast("当前状态不能修改面积");
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Every listener is this activity, so each view registered here needs a matching case in
     * onClick, keyed by that view's id.
     */
    @Override
    protected void setListener() {
        toolbarLeftIvRl.setOnClickListener(this);
        toolbarRightIvRl.setOnClickListener(this);

        manageWorkPlaceCity.setOnClickListener(this);
        manageWorkPlaceTeamLl.setOnClickListener(this);
        manageWorkPlaceSave.setOnClickListener(this);
        manageWorkPlaceDelete.setOnClickListener(this);

        draweeView1.setOnClickListener(this);
        draweeView2.setOnClickListener(this);
        draweeView3.setOnClickListener(this);
        manageWorkPlaceFangLl.setOnClickListener(this);
        manageWorkPlaceTingLl.setOnClickListener(this);
        manageWorkPlaceYangtaiLl.setOnClickListener(this);
        manageWorkPlaceChufangLl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Only the four count dialogs use this value, to choose the light or dark dialog style.
        boolean isLightTheme = ThemeManager.getInstance().getCurrentTheme() == 0;

        switch (id) {
            //返回键
            case R.id.toolbar_left_iv_rl:
                finish();
                break;

            case R.id.toolbar_right_iv_rl:
                openActivity(MessageActivity.class);
                break;
            //选择城市
            case R.id.manage_work_place_city:
                Intent intentGetCity = new Intent(this, SelectCityProvinceActivity.class);
                intentGetCity.putExtra("type", "select");

                ((BraveVikApplication) getApplication()).setType(BaseParameter.START_TO_GET_CITY);
                startActivityForResult(intentGetCity, BaseParameter.START_TO_GET_CITY);
                break;
            case R.id.manage_work_place_team_ll:
                // WorkTeamManageListActivity opens with type "select". Its result comes back under
                // START_TO_WORK_PLACE_SELECT and fills decOfficerListBackDataData.
                Intent intent = new Intent(this,WorkTeamManageListActivity.class);
                intent.putExtra("type","select");
                startActivityForResult(intent,BaseParameter.START_TO_WORK_PLACE_SELECT);
                break;
            //加号跳转页面
            case R.id.add_photo_1:
                // Each slot opens the picker limited to one photo, with the camera allowed. The
                // slot number travels only in the request code, which onActivityResult turns into
                // uploadPhoto's num.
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

            case R.id.manage_work_place_fang_ll:
                // Counts can change only in no_order or wait_confirm, the same statuses that keep
                // the area field editable in setModifyStatus.
                if (status.equals("no_order") || status.equals("wait_confirm")) {
                    // The anonymous builder overrides the positive action to copy the chosen item
                    // into both the text view and fang. The switch matches on item text, so its
                    // cases must match the strings passed to items below.
                    Dialog.Builder builder = new SimpleDialog.Builder (isLightTheme ? R.style.SimpleDialogLight : R.style.SimpleDialog){
                        @Override
                        public void onPositiveActionClicked(DialogFragment fragment) {
                            showShortToast("选择:" + getSelectedValue());
                            switch (getSelectedValue().toString()) {
                                case "1":
                                    manageWorkPlaceFang.setText( "1");
                                    fang = 1;
                                    break;
                                case "2":
                                    manageWorkPlaceFang.setText( "2");
                                    fang = 2;
                                    break;
                                case "3":
                                    manageWorkPlaceFang.setText( "3");
                                    fang = 3;
                                    break;
                                case "4":
                                    manageWorkPlaceFang.setText( "4");
                                    fang = 4;
                                    break;
                                case "5":
                                    manageWorkPlaceFang.setText( "5");
                                    fang = 5;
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


                    ((SimpleDialog.Builder)builder).items(new String[]{"1","2","3","4","5"}, fang - 1)
                            .title("选择房间数（不包括客餐厅）")
                            .positiveAction("确定");

                    // newInstance wraps the builder in a fragment; the overridden actions run when
                    // the user presses the buttons inside this fragment.
                    DialogFragment fragment = DialogFragment.newInstance(builder);
                    fragment.show(getSupportFragmentManager(), null);
                }else {
                    showShortToast("当前状态不能修改户型");
                }
                break;

            case R.id.manage_work_place_ting_ll:
                // This follows the same flow as the fang picker, but it sets wei, offers items "1"
                // to "4" and shows the choice in manageWorkPlaceTing.
                if (status.equals("no_order") || status.equals("wait_confirm")) {
                    Dialog.Builder builder = new SimpleDialog.Builder (isLightTheme ? R.style.SimpleDialogLight : R.style.SimpleDialog){
                        @Override
                        public void onPositiveActionClicked(DialogFragment fragment) {
                            showShortToast("选择:" + getSelectedValue());
                            switch (getSelectedValue().toString()) {
                                case "1":
                                    manageWorkPlaceTing.setText( "1");
                                    wei = 1;
                                    break;
                                case "2":
                                    manageWorkPlaceTing.setText( "2");
                                    wei = 2;
                                    break;
                                case "3":
                                    manageWorkPlaceTing.setText( "3");
                                    wei = 3;
                                    break;
                                case "4":
                                    manageWorkPlaceTing.setText( "4");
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


                    ((SimpleDialog.Builder)builder).items(new String[]{"1","2","3","4"}, wei - 1)
                            .title("选择卫生间数")
                            .positiveAction("确定");

                    DialogFragment fragment = DialogFragment.newInstance(builder);
                    fragment.show(getSupportFragmentManager(), null);
                }else {
                    showShortToast("当前状态不能修改户型");
                }
                break;
            case R.id.manage_work_place_yangtai_ll:
                if (status.equals("no_order") || status.equals("wait_confirm")) {
                    Dialog.Builder builder = new SimpleDialog.Builder (isLightTheme ? R.style.SimpleDialogLight : R.style.SimpleDialog){
                        @Override
                        public void onPositiveActionClicked(DialogFragment fragment) {
                            showShortToast("选择:" + getSelectedValue());
                            switch (getSelectedValue().toString()) {
                                case "0":
                                    manageWorkPlaceYangtai.setText( "0");
                                    yangtai = 0;
                                    break;
                                case "1":
                                    manageWorkPlaceYangtai.setText( "1");
                                    yangtai = 1;
                                    break;
                                case "2":
                                    manageWorkPlaceYangtai.setText( "2");
                                    yangtai = 2;
                                    break;
                                case "3":
                                    manageWorkPlaceYangtai.setText( "3");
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


                    ((SimpleDialog.Builder)builder).items(new String[]{"0","1","2","3"}, yangtai)
                            .title("选择阳台数（包括入门花园）")
                            .positiveAction("确定");

                    DialogFragment fragment = DialogFragment.newInstance(builder);
                    fragment.show(getSupportFragmentManager(), null);
                }else {
                    showShortToast("当前状态不能修改户型");
                }
                break;
            case R.id.manage_work_place_chufang_ll:
                if (status.equals("no_order") || status.equals("wait_confirm")) {
                    Dialog.Builder builder = new SimpleDialog.Builder (isLightTheme ? R.style.SimpleDialogLight : R.style.SimpleDialog){
                        @Override
                        public void onPositiveActionClicked(DialogFragment fragment) {
                            showShortToast("选择:" + getSelectedValue());
                            switch (getSelectedValue().toString()) {
                                case "1":
                                    manageWorkPlaceChufang.setText( "1");
                                    chufang = 1;
                                    break;
                                case "2":
                                    manageWorkPlaceChufang.setText( "2");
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


                    ((SimpleDialog.Builder)builder).items(new String[]{"1","2"}, chufang - 1)
                            .title("选择厨房数")
                            .positiveAction("确定");

                    DialogFragment fragment = DialogFragment.newInstance(builder);
                    fragment.show(getSupportFragmentManager(), null);
                }else {
                    showShortToast("当前状态不能修改户型");
                }
                break;
            case R.id.manage_work_place_save:
                saveWorkPlace();
                break;
            case R.id.manage_work_place_delete:
                deleteWorkPlace();
                break;
        }

    }

    @Override
    protected void onResume() {
        // Reloads every non-empty slot URL each time the activity comes back to the foreground,
        // for example after a picker or chooser closes. The slot fields are updated by initViews
        // and by upload results.
        super.onResume();
        if (!photoUrl1.equals("")){
            String photoUrlShowString = photoUrl1.replace(";", "");
            Uri uri = Uri.parse(photoUrlShowString);
            draweeView1.setImageURI(uri);
            setPlaceholderImageNull(draweeView1);
        }

        if (!photoUrl2.equals("")){
            String photoUrlShowString = photoUrl2.replace(";", "");
            Uri uri = Uri.parse(photoUrlShowString);
            draweeView2.setImageURI(uri);
            setPlaceholderImageNull(draweeView2);
        }

        if (!photoUrl3.equals("")){
            String photoUrlShowString = photoUrl3.replace(";", "");
            Uri uri = Uri.parse(photoUrlShowString);
            draweeView3.setImageURI(uri);
            setPlaceholderImageNull(draweeView3);
        }
    }

    //上传图片
    public void uploadPhoto(List<String> photos, String albumPath, final int num) {
        //获取数据
        String sessionId = AccountManager.getInstance().getSessionId();

        // Returns without a request or a progress dialog when nothing was picked, the file does
        // not exist, or the file is empty. Only the first path is uploaded, which matches the
        // picker's limit of one photo.
        if (photos == null || photos.size() == 0)
            return;
        File file = new File(photos.get(0));

        if (!file.exists()) return;
        if (!(file.length() > 0)) return;

        // The progress dialog appears only once the request is about to start, and both onSuccess
        // and onFailure dismiss it first.
        showSpotsProgressDialog();
        // parseResponse below returns null, so onSuccess receives a null response object and reads
        // the JSON from rawJsonResponse instead.
        BraveVikAPI.fileUpload(this, file, sessionId, BaseParameter.VERSION, BaseParameter.MN, new BaseJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
                dismissSpotsProgressDialog();
                LogUtil.e(TAG, "uploadHead_response=" + rawJsonResponse);
                //数据转换
                try {
                    JSONObject jo = new JSONObject(rawJsonResponse);
                    // getString throws JSONException when code or message is missing. The catch
                    // below only prints the exception, so the slot stays unchanged.
                    String code = jo.getString("code");
                    String message = jo.getString("message");

                    if (code.equals("TRUE")) {
                        showShortToast(message);
                        LogUtil.e(TAG, "返回成功" + message);
                        //转换数据
                        UploadBack uploadBack = JSON.parseObject(rawJsonResponse, UploadBack.class);
                        // The new URL comes from UploadBack's data field and becomes both the
                        // slot's URL and its entry in photoUrlStringList.
                        String newUrl = uploadBack.getData();

                        // num is the slot number that onActivityResult passed in; any value other
                        // than 1, 2 or 3 changes nothing.
                        switch (num){
                            case 1:
                                LogUtil.e(TAG,"1号图刷新");
                                photoUrl1 = newUrl;
                                //保存到集合
                                if (photoUrlStringList.size()>0&&!photoUrlStringList.get(0).isEmpty()){
                                    photoUrlStringList.remove(0);
                                }
                                photoUrlStringList.add(0,newUrl);
                                String photoUrlShowString1 = photoUrlStringList.get(0).replace(";","");
                                draweeView1.setImageURI(Uri.parse(photoUrlShowString1));
                                setPlaceholderImageNull(draweeView1);
                                break;
                            case 2:
                                photoUrl2 = newUrl;
                                // Index 0 is padded with ";" first so the new URL can sit at index
                                // 1, and then any existing entry at index 1 is replaced. For
                                // example, an empty list becomes [";", url].
                                if (photoUrlStringList.size()<1||photoUrlStringList.get(0).isEmpty()){
                                    photoUrlStringList.add(0,";");
                                }
                                if (photoUrlStringList.size()>1 && !photoUrlStringList.get(1).isEmpty()){
                                    photoUrlStringList.remove(1);
                                }
                                photoUrlStringList.add(1,newUrl);

                                String photoUrlShowString2 = photoUrlStringList.get(1).replace(";","");
                                draweeView2.setImageURI(Uri.parse(photoUrlShowString2));
                                setPlaceholderImageNull(draweeView2);
                                break;
                            case 3:
                                photoUrl3 = newUrl;
                                if (photoUrlStringList.size()<1||photoUrlStringList.get(0).isEmpty()){
                                    photoUrlStringList.add(0,";");
                                }
                                if (photoUrlStringList.size()<2||photoUrlStringList.get(1).isEmpty()){
                                    photoUrlStringList.add(1,";");
                                }
                                if (photoUrlStringList.size()>2 && !photoUrlStringList.get(2).isEmpty()){
                                    photoUrlStringList.remove(2);
                                }
                                // Slot 3 always lands at index 2 because the two checks above
                                // first pad indexes 0 and 1 with ";". Example: an empty list
                                // becomes [";", ";", url], which saveWorkPlace joins to ";;"
                                // followed by the url.
                                photoUrlStringList.add(2,newUrl);

                                String photoUrlShowString3 = photoUrlStringList.get(2).replace(";","");
                                draweeView3.setImageURI(Uri.parse(photoUrlShowString3));
                                setPlaceholderImageNull(draweeView3);
                                break;
                        }

                        LogUtil.e(TAG,"photoUrlStringList"+photoUrlStringList);
                    } else {
                        showShortToast(message);
                        LogUtil.e(TAG, "接口返回成功，效果失败，code=" + code + "message=" + message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Object errorResponse) {
                // The toast shows the status code and the raw body, and the slot URL and the list
                // keep their earlier values.
                dismissSpotsProgressDialog();
                showShortToast("状态码:" + statusCode + "错误信息:" + rawJsonData);
                LogUtil.e(TAG, "接口返回失败，code=" + statusCode + "message=" + rawJsonData);
            }

            @Override
            protected Object parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                // Returning null skips parsing of the body in the handler, so both callbacks work
                // from the raw string.
                return null;
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Dispatches on the id of view, the selected item view that is passed in, not on parent.
        // The position is stored without an offset, and an id that matches none of the three cases
        // changes nothing.
        int viewId = view.getId();
        switch (viewId) {
            case R.id.manage_work_place_fang:
                fang = position;
                break;
            case R.id.manage_work_place_ting:
                wei = position;
                break;
            case R.id.manage_work_place_yangtai:
                yangtai = position;
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Filled from the city picker result. The names are also copied into the three location views,
     * which saveWorkPlace reads as text; the ids are not part of the request it builds.
     */
    private String provinceName;
    private int provinceId;

    private String cityName;
    private int cityId;

    private String areaName;
    private int areaId;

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
    @Bind(R.id.manage_work_place_province_content)
    TextView manageWorkPlaceProvinceContent;
    @Bind(R.id.manage_work_place_area_content)
    TextView manageWorkPlaceAreaContent;
    @Bind(R.id.manage_work_place_city_content)
    TextView manageWorkPlaceCityContent;
    @Bind(R.id.manage_work_place_city)
    LinearLayout manageWorkPlaceCity;
    @Bind(R.id.manage_work_place_place)
    EditText manageWorkPlacePlace;
    @Bind(R.id.manage_work_place_mianji)
    EditText manageWorkPlaceMianji;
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
    @Bind(R.id.manage_work_place_delete)
    Button manageWorkPlaceDelete;
    @Bind(R.id.add_photo_1)
    SimpleDraweeView addPhoto1;
    @Bind(R.id.add_photo_2)
    SimpleDraweeView addPhoto2;
    @Bind(R.id.add_photo_3)
    SimpleDraweeView addPhoto3;
    @Bind(R.id.toolbar_right_iv_rll)
    RelativeLayout toolbarRightIvRll;

    /**
     * Each count has a TextView for its value and a LinearLayout row that receives the tap.
     */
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

    //activity跳转后回调用函数
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on requestCode. The location and team results are accepted only when
        // resultCode equals the request constant, so a cancelled child leaves the views unchanged.
        // The photo cases run whatever the resultCode is.
        switch (requestCode) {
            case BaseParameter.START_TO_GET_CITY:
                if (resultCode == BaseParameter.START_TO_GET_CITY) {
                    //通过bundle传具体物件
                    Bundle bundle = data.getExtras();
                    provinceName = bundle.getString("provinceName");
                    // A missing id key reads as 0, the default of Bundle.getInt.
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
                if (resultCode == BaseParameter.START_TO_WORK_PLACE_SELECT){
                    //通过bundle传具体物件
                    Bundle bundle = data.getExtras();
                    // The picked team is kept so saveWorkPlace can send its mobile instead of the
                    // house's stored officer phone.
                    decOfficerListBackDataData =  (DecOfficerListBackDataData) bundle.getSerializable("decOfficerListBackDataData");
                    // Only the team name is shown here; saveWorkPlace reads the team's mobile
                    // later.
                    manageWorkPlaceTeam.setText(decOfficerListBackDataData.getTruename());
                }
                break;

            //选择的页面回调图片
            case BaseParameter.START_TO_ADD_PHOTO_1:
                photos_1 = null; //取消选择时不再上传上一次的图片
                if (data != null) {
                    photos_1 =
                            data.getStringArrayListExtra("SELECTED_PHOTOS");
                    LogUtil.e("AuthenticateActivity", "photos="+ photos_1);
                }
                // The list is cleared before it is refilled. After a cancelled pick, photos_1
                // stays null, so the list reaches uploadPhoto empty and no request is made.
                selectedPhotos_1.clear();
                if (photos_1 != null) {
                    selectedPhotos_1.addAll(photos_1);
                    LogUtil.e("AuthenticateActivity", "selectedPhotos="+ selectedPhotos_1);
                }
                // Slot number 1 decides which entry in photoUrlStringList and which drawee the
                // upload result replaces.
                uploadPhoto(selectedPhotos_1,ALBUM_PATH_1,1);
                break;

            case BaseParameter.START_TO_ADD_PHOTO_2:
                photos_2 = null; //取消选择时不再上传上一次的图片
                if (data != null) {
                    photos_2 =
                            data.getStringArrayListExtra("SELECTED_PHOTOS");
                    LogUtil.e("AuthenticateActivity", "photos="+ photos_2);
                }
                selectedPhotos_2.clear();
                if (photos_2 != null) {
                    selectedPhotos_2.addAll(photos_2);
                    LogUtil.e("AuthenticateActivity", "selectedPhotos="+ selectedPhotos_2);
                }
                uploadPhoto(selectedPhotos_2,ALBUM_PATH_2,2);
                break;

            case BaseParameter.START_TO_ADD_PHOTO_3:
                photos_3 = null; //取消选择时不再上传上一次的图片
                if (data != null) {
                    photos_3 =
                            data.getStringArrayListExtra("SELECTED_PHOTOS");
                    LogUtil.e("AuthenticateActivity", "photos="+ photos_3);
                }
                selectedPhotos_3.clear();
                if (photos_3 != null) {
                    selectedPhotos_3.addAll(photos_3);
                    LogUtil.e("AuthenticateActivity", "selectedPhotos="+ selectedPhotos_3);
                }
                uploadPhoto(selectedPhotos_3,ALBUM_PATH_3,3);
                break;
        }
        // super runs after the local handling, and it runs for every request code, including codes
        // not handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 保存到后台服务器
     * */
    private void saveWorkPlace () {
        // "modify" selects the update operation of BraveVikAPI.decHouse; deleteWorkPlace passes
        // "del" to the same call.
        String method = "modify";

        //获取数据
        String sessionId = AccountManager.getInstance().getSessionId();
        String province = manageWorkPlaceProvinceContent.getText().toString();
        String city = manageWorkPlaceCityContent.getText().toString();
        String area = manageWorkPlaceAreaContent.getText().toString();
        double mianji;
        // The area is parsed before the other checks, so an unparseable area stops the save at
        // once. For example, "12." parses to 12.0, while "." or an empty field shows the toast.
        try {
            mianji = Double.valueOf(manageWorkPlaceMianji.getText().toString());
        } catch (NumberFormatException e) { //面积为空或只有小数点
            showShortToast("请输入面积");
            return;
        }
        LogUtil.e(TAG,"mianji="+mianji);
        String address = manageWorkPlacePlace.getText().toString();
        String userName = manageWorkPlaceName.getText().toString();
        String userMobile = manageWorkPlacePhone.getText().toString();
        // The phone defaults to the officer phone stored in the record and is replaced only when a
        // team was picked on this screen.
        String phone = decHouseListBackDataData.getDofficerPhone();
        if (decOfficerListBackDataData != null){
            phone = decOfficerListBackDataData.getMobile();
        }

        //输入数据的判断
        if (StringUtils.isEmpty(province)){
            showShortToast("请选择省份");
            return;
        }else if (StringUtils.isEmpty(city)){
            showShortToast("请选择城市");
            return;
        }else if (StringUtils.isEmpty(area)){
            showShortToast("请选择区县");
            return;
        }else if (StringUtils.isEmpty(address)){
            showShortToast("请输入具体地址");
            return;
        }else if (StringUtils.isEmpty(userName)){
            showShortToast("请输入姓名");
            return;
        }else if (StringUtils.isEmpty(userMobile)){
            showShortToast("请输入电话");
            return;
        }

        DecHouseModifyParameter decHouseModifyParameter = new DecHouseModifyParameter();
        decHouseModifyParameter.setSession(sessionId);
        decHouseModifyParameter.setDhouseId(decHouseListBackDataData.getDhouseId());
        decHouseModifyParameter.setProvince(province);
        decHouseModifyParameter.setCity(city);
        decHouseModifyParameter.setArea(area);
        decHouseModifyParameter.setNumMianji(mianji);
        decHouseModifyParameter.setNumFang(fang);
        // NumTing is always sent as 1, while the value shown in the Ting row goes out as NumWei.
        decHouseModifyParameter.setNumTing(1);
        decHouseModifyParameter.setNumYangtai(yangtai);
        decHouseModifyParameter.setNumChu(chufang);
        decHouseModifyParameter.setNumWei(wei);
        decHouseModifyParameter.setDofficerPhone(phone);
        decHouseModifyParameter.setAddress(address);
        decHouseModifyParameter.setUserName(userName);
        decHouseModifyParameter.setUserMobile(userMobile);

        //保存图片
        String photo="";
        // At most the first three entries are appended unchanged, and no separator is added here.
        // For example, entries read from the server [a;, ";", c;] give "a;;c;", which keeps c as
        // the third slot.
        for (int i=0;i<photoUrlStringList.size();i++){
            if (i<3){
                photo = photo+photoUrlStringList.get(i);
            }
        }
        LogUtil.e(TAG,"photo"+photo);
        decHouseModifyParameter.setPicUrl(photo);

        // data is the JSON body that BraveVikAPI.decHouse sends along with the method, session and
        // version values.
        String data = JsonUtil.object2json(decHouseModifyParameter);
        JSON.parseObject(data);

        showSpotsProgressDialog();
        BraveVikAPI.decHouse(this, method, sessionId, BaseParameter.VERSION, BaseParameter.MN, data, new BaseJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
                dismissSpotsProgressDialog();
                LogUtil.e(TAG, "login" + rawJsonResponse);
                //数据转换
                try {
                    JSONObject jo = new JSONObject(rawJsonResponse);
                    String code = jo.getString("code");
                    String message = jo.getString("message");

                    // Only the code "TRUE" closes the screen; any other code leaves the form as it
                    // was and shows the server's message.
                    if (code.equals("TRUE")) {
                        LogUtil.e(TAG, "登陆成功");
                        showShortToast(message);
                        finish();
                    } else {
                        showShortToast(message);
                        LogUtil.e(TAG, "接口返回成功，效果失败，code=" + code + "message=" + message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Object errorResponse) {
                dismissSpotsProgressDialog();
                // A transport failure only dismisses the dialog and logs; unlike the upload
                // failure handler, it shows no toast.
                LogUtil.e(TAG, "接口返回失败 code=" + statusCode+ "rawJsonDate =" + rawJsonData);
            }

            @Override
            protected Object parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                // Returning null means onSuccess gets a null response object and parses
                // rawJsonResponse itself.
                return null;
            }
        });
    }

    /**
     * 删除工地
     * */
    private void deleteWorkPlace () {
        //获取数据
        String method = "del";
        String sessionId = AccountManager.getInstance().getSessionId();

        //将删除参数放到实体类
        DecHouseDelParameter decHouseDelParameter = new DecHouseDelParameter();
        decHouseDelParameter.setSession(sessionId);
        decHouseDelParameter.setDhouseId(decHouseListBackDataData.getDhouseId());

        // The request body holds only the session and the record's dhouseId. It is serialized with
        // JSON.toJSONString, whereas saveWorkPlace uses JsonUtil.object2json.
        String data = JSON.toJSONString(decHouseDelParameter);
        JSON.parseObject(data);

        // The delete request starts as soon as the button is tapped, with no confirmation dialog
        // and no status check, unlike the count pickers.
        showSpotsProgressDialog();
        BraveVikAPI.decHouse(this, method, sessionId, BaseParameter.VERSION, BaseParameter.MN, data, new BaseJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
                dismissSpotsProgressDialog();
                LogUtil.e(TAG, "login" + rawJsonResponse);
                //数据转换
                try {
                    JSONObject jo = new JSONObject(rawJsonResponse);
                    String code = jo.getString("code");
                    String message = jo.getString("message");

                    // On "TRUE" the activity finishes without calling setResult, so whatever
                    // opened it gets no result from this path.
                    if (code.equals("TRUE")) {
                        LogUtil.e(TAG, "删除成功");

                        showShortToast(message);
                        finish();
                    } else {
                        showShortToast(message);
                        LogUtil.e(TAG, "接口返回成功，效果失败，code=" + code + "message=" + message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Object errorResponse) {
                // As with saving, a failed request dismisses the dialog and only logs the status
                // code and body.
                dismissSpotsProgressDialog();
                LogUtil.e(TAG, "接口返回失败 code=" + statusCode+ "rawJsonDate =" + rawJsonData);
            }

            @Override
            protected Object parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                // Returning null leaves the response object null, and the callbacks read the raw
                // string instead.
                return null;
            }
        });

    }

}

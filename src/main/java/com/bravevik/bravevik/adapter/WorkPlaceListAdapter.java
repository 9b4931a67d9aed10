/*
 * Feeds a ListView whose first row is a header built from the first record's company data and from
 * application-wide work place state, and whose other rows each show one house record. Records
 * arrive through notifyDataChanged, which either replaces or extends the backing list and then
 * asks the list to redraw. Every wired view in both row kinds sends its clicks through onClick to
 * the one ItemInsideClickCallback. Header views carry a fixed name string as their tag, and house
 * row views carry their record, each stored under the view's own id. Text typed into the header's
 * address field is kept in hashMap and copied to the application object, and the last touched
 * position is kept so focus can return after the list rebinds.
 */
package com.bravevik.bravevik.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bravevik.bravevik.BraveVikApplication;
import com.bravevik.bravevik.R;
import com.bravevik.bravevik.bean.DecHouseListBackDataDataAddTop;
import com.bravevik.bravevik.manager.AccountManager;
import com.shizhefei.mvc.IDataAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The adapter is also the click listener for every view it wires. The record at index 0 is drawn
 * only as the header, never as a house row.
 */
public class WorkPlaceListAdapter extends BaseAdapter implements IDataAdapter<List<DecHouseListBackDataDataAddTop>>, View.OnClickListener {
    private LayoutInflater inflater;
    /**
     * The backing list is filled only through notifyDataChanged. getData hands out this same list
     * object.
     */
    private List<DecHouseListBackDataDataAddTop> decHouseListBackDataDataAddTops = new ArrayList<>();
    private Context context;
    private BraveVikApplication braveVikApplication;
    /**
     * Receives every click from both row kinds, so it must be non-null before any row is clicked.
     */
    private ItemInsideClickCallback mCallback;
    private int clickPostion = 0;
    /**
     * Address text keyed by list position. The header's watcher writes to it and each header bind
     * reads it back. The watcher reads this field when it fires, so a map passed to setHashMap
     * takes effect for later edits too.
     */
    HashMap<Integer, String> hashMap = new HashMap<>();

    // 布局种类
    final int VIEW_TYPE = 2;
    // 布局Item布局的种类1
    final int TYPE_1 = 0;
    // 布局Item布局的种类2
    final int TYPE_2 = 1;
    /**
     * -1 means no address field has been touched. OnEditTextTouched sets it on finger-up, and
     * getView compares it with the bound position to decide whether to request focus.
     */
    int mCurrentTouchedIndex = -1;

    /**
     * braveVikApplication is not set here. Each header bind fetches it from the context before
     * using it.
     */
    public WorkPlaceListAdapter(Context context, ItemInsideClickCallback itemInsideClickCallback) {

        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mCallback = itemInsideClickCallback;
    }

    public void setHashMap(HashMap<Integer, String> hashMap) {
        this.hashMap = hashMap;
    }

    public HashMap<Integer, String> getHashMap() {
        return hashMap;
    }

    /**
     * The count includes the header record, so an empty list shows no rows and a one-record list
     * shows only the header.
     */
    @Override
    public int getCount() {
        return decHouseListBackDataDataAddTops.size();
    }

    @Override
    public Object getItem(int position) {
        return decHouseListBackDataDataAddTops.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only position 0 is the header. With 5 records, positions 1 to 4 are house rows showing
     * records 1 to 4.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_1 : TYPE_2;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns (0 and 1), because
        // ListView keeps one recycle bin per type index.
        return VIEW_TYPE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // After the branches below, only the holder matching the type is non-null, and the bind
        // switch uses only that one.
        ViewHolder holder = null;
        ViewHolderTop holderTop = null;
        int type = getItemViewType(position);
        // A fresh row inflates its type's layout and looks up each child once. The holder goes
        // into the row's tag so recycled rows skip findViewById.
        if (convertView == null) {
            switch (type) {
                case TYPE_1:
                    convertView = inflater.inflate(R.layout.item_userinfo_top, null);
                    holderTop = new ViewHolderTop();
                    holderTop.userInfoTopBg = (ImageView) convertView.findViewById(R.id.user_info_top_bg);
                    holderTop.userInfoIcon = (ImageView) convertView.findViewById(R.id.user_info_icon);
                    holderTop.userInfoModifyPassword = (Button) convertView.findViewById(R.id.user_info_modify_password);
                    holderTop.userInfoName = (TextView) convertView.findViewById(R.id.user_info_name);
                    holderTop.userInfoAddWorkPlace = (LinearLayout) convertView.findViewById(R.id.user_info_add_work_place);
                    holderTop.userInfoWorkTeam = (LinearLayout) convertView.findViewById(R.id.user_info_work_team);
                    holderTop.userInfoFinishLl = (LinearLayout) convertView.findViewById(R.id.user_info_finish_ll);
                    holderTop.userInfoInfo = (LinearLayout) convertView.findViewById(R.id.user_info_info);
                    holderTop.userInfoNoOrder = (TextView) convertView.findViewById(R.id.user_info_no_order);
                    holderTop.userInfoNoOrderLl = (LinearLayout) convertView.findViewById(R.id.user_info_no_order_ll);
                    holderTop.userInfoWaitConfirm = (TextView) convertView.findViewById(R.id.user_info_wait_confirm);
                    holderTop.userInfoWaitConfirmLl = (LinearLayout) convertView.findViewById(R.id.user_info_wait_confirm_ll);
                    holderTop.userInfoWaitBuyerPay = (TextView) convertView.findViewById(R.id.user_info_wait_buyer_pay);
                    holderTop.userInfoWaitBuyerPayLl = (LinearLayout) convertView.findViewById(R.id.user_info_wait_buyer_pay_ll);
                    holderTop.userInfoFirstHadPay = (TextView) convertView.findViewById(R.id.user_info_first_had_pay);
                    holderTop.userInfoFirstHadPayLl = (LinearLayout) convertView.findViewById(R.id.user_info_first_had_pay_ll);
                    holderTop.userInfoWaitSend = (TextView) convertView.findViewById(R.id.user_info_wait_send);
                    holderTop.userInfoWaitSendLl = (LinearLayout) convertView.findViewById(R.id.user_info_wait_send_ll);
                    holderTop.userInfoWorkPlaceStatus = (TextView) convertView.findViewById(R.id.user_info_work_place_status);
                    holderTop.userInfoWorkPlaceStatusLl = (LinearLayout) convertView.findViewById(R.id.user_info_work_place_status_ll);
                    holderTop.userInfoWorkPlaceName = (TextView) convertView.findViewById(R.id.user_info_work_place_name);
                    holderTop.userInfoWorkPlaceNameLl = (LinearLayout) convertView.findViewById(R.id.user_info_work_place_name_ll);
                    holderTop.userInfoWorkPalceAddress = (EditText) convertView.findViewById(R.id.user_info_work_place_address);
                    holderTop.userInfoSearchWorkPlace = (RelativeLayout) convertView.findViewById(R.id.user_info_search_work_place);
                    convertView.setTag(holderTop);
                    break;
                case TYPE_2:
                    convertView = inflater.inflate(R.layout.item_work_place_list, null);
                    holder = new ViewHolder();
                    holder.workPlaceListLl = (LinearLayout) convertView.findViewById(R.id.work_place_list_ll);
                    holder.workPalceListItemIcon = (SimpleDraweeView) convertView.findViewById(R.id.work_place_list_item_icon);
                    holder.workPlaceListItemName = (TextView) convertView.findViewById(R.id.work_place_list_item_name);
                    holder.workPlaceListItemSizeContent = (TextView) convertView.findViewById(R.id.work_place_list_item_size_content);
                    holder.workPlaceListItemFangXingFang = (TextView) convertView.findViewById(R.id.work_place_list_item_fang_xing_fang);
                    holder.workPlaceListItemFangXingTing = (TextView) convertView.findViewById(R.id.work_place_list_item_fang_xing_ting);
                    holder.workPlaceListItemFangXingWei = (TextView) convertView.findViewById(R.id.work_place_list_item_fang_xing_wei);
                    holder.workPlaceListItemPlaceContent = (TextView) convertView.findViewById(R.id.work_place_place_content);
                    holder.workPlaceListItemWorkTeamContent = (TextView) convertView.findViewById(R.id.work_place_list_item_work_team_content);
                    holder.workPlaceListItemStatus = (TextView) convertView.findViewById(R.id.work_place_list_item_status);
                    holder.workPlaceListItemFirstHadPay = (TextView) convertView.findViewById(R.id.work_place_list_item_first_had_pay);
                    holder.workPlaceListItemModify = (TextView) convertView.findViewById(R.id.work_place_list_item_modify);
                    convertView.setTag(holder);
                    break;
            }

        } else {
            // ListView only recycles a view of the same type into this position, so the tag cast
            // matches the type.
            switch (type) {
                case TYPE_1:
                    holderTop = (ViewHolderTop) convertView.getTag();
                    break;
                case TYPE_2:
                    holder = (ViewHolder) convertView.getTag();
                    break;
            }
        }

        switch (type) {
            case TYPE_1:
                // The application object holds the work status, work name and address that the
                // header shows and edits.
                braveVikApplication = (BraveVikApplication) context.getApplicationContext();
                // A dept name of "normal" hides the add-work-place and work-team entries.
                // INVISIBLE still keeps their space in the layout.
                if (AccountManager.getInstance().getUserInfo().getDeptName().equals("normal")) {
                    holderTop.userInfoAddWorkPlace.setVisibility(View.INVISIBLE);
                    holderTop.userInfoWorkTeam.setVisibility(View.INVISIBLE);
                }
                // Every header figure comes from record 0's nested company data. A null anywhere
                // in this getter chain throws a NullPointerException.
                holderTop.userInfoName.setText(decHouseListBackDataDataAddTops.get(0).getCompanyIndexBackData().getDecCompany().getCompanyName());
                // Counts go through String.valueOf because setText(int) would treat the number as
                // a string resource id.
                holderTop.userInfoNoOrder.setText(String.valueOf(decHouseListBackDataDataAddTops.get(0).getCompanyIndexBackData().getHouseStatus().getNo_order()));
                holderTop.userInfoWaitConfirm.setText(String.valueOf(decHouseListBackDataDataAddTops.get(0).getCompanyIndexBackData().getHouseStatus().getWait_confirm()));
                holderTop.userInfoWaitBuyerPay.setText(String.valueOf(decHouseListBackDataDataAddTops.get(0).getCompanyIndexBackData().getHouseStatus().getWait_buyer_pay()));
                holderTop.userInfoFirstHadPay.setText(String.valueOf(decHouseListBackDataDataAddTops.get(0).getCompanyIndexBackData().getHouseStatus().getFirst_had_pay()));
                holderTop.userInfoWaitSend.setText(String.valueOf(decHouseListBackDataDataAddTops.get(0).getCompanyIndexBackData().getHouseStatus().getWait_send()));
                holderTop.userInfoIcon.setOnClickListener(this);
                // The tag key is the view's own id, so whoever reads the name back needs that same
                // id.
                holderTop.userInfoIcon.setTag(R.id.user_info_icon, "user_info_icon");
                holderTop.userInfoModifyPassword.setOnClickListener(this);
                holderTop.userInfoModifyPassword.setTag(R.id.user_info_modify_password, "user_info_modify_password");
                holderTop.userInfoAddWorkPlace.setOnClickListener(this);
                holderTop.userInfoAddWorkPlace.setTag(R.id.user_info_add_work_place, "user_info_add_work_place");
                holderTop.userInfoWorkTeam.setOnClickListener(this);
                holderTop.userInfoWorkTeam.setTag(R.id.user_info_work_team, "user_info_work_team");
                holderTop.userInfoNoOrderLl.setOnClickListener(this);
                holderTop.userInfoNoOrderLl.setTag(R.id.user_info_no_order_ll, "user_info_no_order_ll");
                holderTop.userInfoWaitConfirmLl.setOnClickListener(this);
                holderTop.userInfoWaitConfirmLl.setTag(R.id.user_info_wait_confirm_ll, "user_info_wait_confirm_ll");
                holderTop.userInfoWaitBuyerPayLl.setOnClickListener(this);
                holderTop.userInfoWaitBuyerPayLl.setTag(R.id.user_info_wait_buyer_pay_ll, "user_info_wait_buyer_pay_ll");
                holderTop.userInfoFirstHadPayLl.setOnClickListener(this);
                holderTop.userInfoFirstHadPayLl.setTag(R.id.user_info_first_had_pay_ll, "user_info_first_had_pay_ll");
                holderTop.userInfoWaitSendLl.setOnClickListener(this);
                holderTop.userInfoWaitSendLl.setTag(R.id.user_info_wait_send_ll, "user_info_wait_send_ll");
                holderTop.userInfoFinishLl.setOnClickListener(this);
                holderTop.userInfoFinishLl.setTag(R.id.user_info_finish_ll, "user_info_finish_ll");
                holderTop.userInfoWorkPlaceStatusLl.setOnClickListener(this);
                holderTop.userInfoWorkPlaceStatusLl.setTag(R.id.user_info_work_place_status_ll, "user_info_work_place_status_ll");
                // Status and name text are read from the application object on every bind, so a
                // change there shows after the next redraw.
                holderTop.userInfoWorkPlaceStatus.setText(braveVikApplication.getWorkStatus());
                holderTop.userInfoWorkPlaceNameLl.setOnClickListener(this);
                holderTop.userInfoWorkPlaceNameLl.setTag(R.id.user_info_work_place_name_ll, "user_info_work_place_name_ll");
                holderTop.userInfoWorkPlaceName.setText(braveVikApplication.getWorkName());
                holderTop.userInfoSearchWorkPlace.setOnClickListener(this);
                holderTop.userInfoSearchWorkPlace.setTag(R.id.user_info_search_work_place, "user_info_search_work_place");
                // The watcher of the previous bind is taken off first, so a recycled field holds
                // one. It stores the text under the position it was bound with.
                holderTop.userInfoWorkPalceAddress.removeTextChangedListener(holderTop.addressWatcher);
                // A new watcher is made on each bind so it captures this bind's position, which
                // for the header is always 0.
                holderTop.addressWatcher = new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Every edit stores the text under the captured position and copies it to
                        // the application. The setText during restore below also fires this,
                        // writing back the same value.
                        hashMap.put(position, s.toString());
                        braveVikApplication.setAddress(s.toString());
                    }
                };
                holderTop.userInfoWorkPalceAddress.addTextChangedListener(holderTop.addressWatcher);
                // Restores text typed earlier when the header is bound again, for example after it
                // scrolls off and back. With no saved entry, the field keeps whatever text it
                // already holds.
                if (hashMap.get(position) != null) {
                    holderTop.userInfoWorkPalceAddress.setText(hashMap.get(position));
                    braveVikApplication = (BraveVikApplication) context.getApplicationContext();
                    braveVikApplication.setAddress(hashMap.get(position));
                }
                // A new listener per bind records this bind's position when the finger lifts,
                // ready for the focus check below.
                holderTop.userInfoWorkPalceAddress.setOnTouchListener(new OnEditTextTouched(position));
                // Focus is cleared first so a recycled field does not keep focus from an earlier
                // bind. Only the last touched position gets it back.
                holderTop.userInfoWorkPalceAddress.clearFocus();
                if (position == mCurrentTouchedIndex) {
                    holderTop.userInfoWorkPalceAddress.requestFocus();//  获取焦点
                }

                break;
            case TYPE_2:
                // A null logo clears the image and shows the placeholder again. Otherwise the
                // placeholder is removed once the URI is set.
                if (decHouseListBackDataDataAddTops.get(position).getUserLogo() != null) {
                    // The logo string is parsed as a URI, and the drawee view loads the image from
                    // it.
                    Uri uri = Uri.parse(decHouseListBackDataDataAddTops.get(position).getUserLogo());
                    holder.workPalceListItemIcon.setImageURI(uri);
                    setPlaceholderImageNull(holder.workPalceListItemIcon);

                } else {
                    holder.workPalceListItemIcon.setImageURI(null);
                    holder.workPalceListItemIcon.getHierarchy().setPlaceholderImage(R.drawable.ic_house);
                }
                //姓名
                holder.workPlaceListItemName.setText(decHouseListBackDataDataAddTops.get(position).getUserName());
                //面积
                holder.workPlaceListItemSizeContent.setText(String.valueOf(decHouseListBackDataDataAddTops.get(position).getNumMianji()));
                //户型
                holder.workPlaceListItemFangXingFang.setText(String.valueOf(decHouseListBackDataDataAddTops.get(position).getNumFang()));
                // Room counts (fang, ting, wei) are numbers, converted to text so setText does not
                // read them as resource ids.
                holder.workPlaceListItemFangXingTing.setText(String.valueOf(decHouseListBackDataDataAddTops.get(position).getNumTing()));
                holder.workPlaceListItemFangXingWei.setText(String.valueOf(decHouseListBackDataDataAddTops.get(position).getNumWei()));
                //地址
                holder.workPlaceListItemPlaceContent.setText(decHouseListBackDataDataAddTops.get(position).getAddress());
                //工班
                holder.workPlaceListItemWorkTeamContent.setText(decHouseListBackDataDataAddTops.get(position).getDofficerName());
                //状态
                switch (decHouseListBackDataDataAddTops.get(position).getStatus()) {
                    // Maps each status code to its display label. A switch on a null String throws
                    // a NullPointerException, so every record needs a status.
                    case "no_order":
                        holder.workPlaceListItemStatus.setText("选材中");
                        break;
                    case "wait_confirm":
                        holder.workPlaceListItemStatus.setText("待审核");
                        break;
                    case "wait_buyer_pay":
                        holder.workPlaceListItemStatus.setText("待付首款");
                        break;
                    case "wait_send":
                        holder.workPlaceListItemStatus.setText("配送中");
                        break;
                    case "trade_finish":
                        holder.workPlaceListItemStatus.setText("己完成");
                        break;
                    case "first_had_pay":
                        holder.workPlaceListItemStatus.setText("待付尾款");
                        break;

                }
                // The first-paid badge shows only when status is wait_send and payStatus is
                // first_had_pay. For example, status first_had_pay alone hides it, and any other
                // combination hides it too.
                if (decHouseListBackDataDataAddTops.get(position).getStatus().equals("wait_send")) {
                    if (decHouseListBackDataDataAddTops.get(position).getPayStatus().equals("first_had_pay")) {
                        holder.workPlaceListItemFirstHadPay.setVisibility(View.VISIBLE);
                    } else {
                        holder.workPlaceListItemFirstHadPay.setVisibility(View.GONE);
                    }
                } else {
                    holder.workPlaceListItemFirstHadPay.setVisibility(View.GONE);
                }
                holder.workPalceListItemIcon.setOnClickListener(this);
                // The tag is the row's record itself, so the click callback gets the clicked row's
                // data without needing its position.
                holder.workPalceListItemIcon.setTag(R.id.work_place_list_item_icon, decHouseListBackDataDataAddTops.get(position));
                holder.workPlaceListItemModify.setOnClickListener(this);
                holder.workPlaceListItemModify.setTag(R.id.work_place_list_item_modify, decHouseListBackDataDataAddTops.get(position));
                holder.workPlaceListLl.setOnClickListener(this);
                holder.workPlaceListLl.setTag(R.id.work_place_list_ll, decHouseListBackDataDataAddTops.get(position));
                break;
        }
        return convertView;
    }

    /**
     * Removes the placeholder so only the loaded image shows. The null-logo branch sets the house
     * drawable back.
     */
    private void setPlaceholderImageNull(SimpleDraweeView simpleDraweeView) {

        simpleDraweeView.getHierarchy().setPlaceholderImage(null);
    }

    @Override
    public void onClick(View v) {
        // Forwards every click unchanged. The callback tells the source apart by the keyed tags
        // set in getView.
        mCallback.click(v);
    }

    @Override
    public void notifyDataChanged(List<DecHouseListBackDataDataAddTop> data, boolean isRefresh) {
        if (isRefresh) {
            decHouseListBackDataDataAddTops.clear();
        }
        decHouseListBackDataDataAddTops.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public List<DecHouseListBackDataDataAddTop> getData() {
        // Returns the live backing list, so changes made through it show up after the next
        // notifyDataSetChanged.
        return decHouseListBackDataDataAddTops;
    }

    /**
     * Implemented by the host to handle all clicks. The clicked View is passed as is, with its
     * keyed tag.
     */
    public interface ItemInsideClickCallback {
        public void click(View v);
    }

    /**
     * Child views of a house row, looked up once per inflated row and reused on every rebind.
     */
    public final class ViewHolder {
        public SimpleDraweeView workPalceListItemIcon;
        public TextView workPlaceListItemName;
        public TextView workPlaceListItemSizeContent;
        public TextView workPlaceListItemFangXingFang;
        public TextView workPlaceListItemFangXingTing;
        public TextView workPlaceListItemFangXingWei;
        public TextView workPlaceListItemPlaceContent;
        public TextView workPlaceListItemWorkTeamContent;
        public TextView workPlaceListItemStatus;
        public TextView workPlaceListItemFirstHadPay;
        public TextView workPlaceListItemModify;
        public LinearLayout workPlaceListLl;

    }

    /**
     * Child views of the header row, plus the watcher currently attached to its address field.
     */
    public final class ViewHolderTop {
        ImageView userInfoTopBg;
        Button userInfoModifyPassword;
        TextView userInfoName;
        LinearLayout userInfoAddWorkPlace;
        LinearLayout userInfoWorkTeam;
        LinearLayout userInfoWaitSendLl;
        LinearLayout userInfoFinishLl;
        LinearLayout userInfoInfo;
        LinearLayout userInfoNoOrderLl;
        LinearLayout userInfoWaitConfirmLl;
        LinearLayout userInfoWaitBuyerPayLl;
        LinearLayout userInfoFirstHadPayLl;
        LinearLayout userInfoWorkPlaceStatusLl;
        LinearLayout userInfoWorkPlaceNameLl;
        ImageView userInfoIcon;
        TextView userInfoNoOrder;
        TextView userInfoWaitConfirm;
        TextView userInfoWaitBuyerPay;
        TextView userInfoFirstHadPay;
        TextView userInfoWaitSend;
        TextView userInfoWorkPlaceStatus;
        TextView userInfoWorkPlaceName;
        EditText userInfoWorkPalceAddress;
        RelativeLayout userInfoSearchWorkPlace;
        /**
         * Kept so the next bind can remove this watcher before adding its own; without that, old
         * watchers would keep firing.
         */
        TextWatcher addressWatcher;
    }

    /**
     * Records which position's address field the user last touched.
     */
    private class OnEditTextTouched implements View.OnTouchListener {
        private int position;

        public OnEditTextTouched(int position) {
            this.position = position;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mCurrentTouchedIndex = position;
            }
            // Returns false so the EditText still handles the touch itself, placing the cursor and
            // opening the keyboard.
            return false;
        }
    }
}

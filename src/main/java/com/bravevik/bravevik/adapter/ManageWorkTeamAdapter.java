/*
 * Binds each team row's name, mobile and a role label, and sends every row tap to the screen's
 * callback with the team attached.
 */
package com.bravevik.bravevik.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bravevik.bravevik.R;
import com.bravevik.bravevik.bean.DecOfficerListBackDataData;

/**
 * Work teams: name, mobile and whether the team is a master; a tapped row carries its team under
 * R.id.manage_work_team_ll.
 */
public class ManageWorkTeamAdapter extends DataListAdapter<DecOfficerListBackDataData> {

    public ManageWorkTeamAdapter(Context context, ItemInsideClickCallback callback) {
        super(context, R.layout.item_manage_work_team, callback);
    }

    /**
     * Rows are recycled, so each call resets every text and the tag. A deptName of exactly master
     * is labelled 管理员; any other value, null included, is labelled 普通.
     */
    @Override
    protected void bind(View row, DecOfficerListBackDataData item) {
        ((TextView) row.findViewById(R.id.manage_work_team_name)).setText(item.getTruename());
        ((TextView) row.findViewById(R.id.manage_work_team_mobile)).setText(item.getMobile());
        ((TextView) row.findViewById(R.id.manage_work_team_dept)).setText("master".equals(item.getDeptName()) ? "管理员" : "普通");
        row.setTag(R.id.manage_work_team_ll, item);
        row.setOnClickListener(this);
    }

    public interface ItemInsideClickCallback extends Callback {
    }
}

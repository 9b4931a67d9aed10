/*
 * Shows each area's name and hands a tapped row's area to the screen's callback through the row
 * tag.
 */
package com.bravevik.bravevik.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bravevik.bravevik.R;
import com.bravevik.bravevik.bean.DecCompanyGetCityBackData;

/**
 * Areas of the region picker; a tapped row carries its area under R.id.select_city_ll.
 */
public class SelectCityAdapter extends DataListAdapter<DecCompanyGetCityBackData> {

    public SelectCityAdapter(Context context, ItemInsideClickCallback callback) {
        super(context, R.layout.item_select_city, callback);
    }

    @Override
    protected void bind(View row, DecCompanyGetCityBackData item) {
        ((TextView) row.findViewById(R.id.select_city_name)).setText(item.getAreaName());
        // The tag is rewritten on every bind, so a recycled row always reports the area it
        // currently shows.
        row.setTag(R.id.select_city_ll, item);
        row.setOnClickListener(this);
    }

    public interface ItemInsideClickCallback extends Callback {
    }
}

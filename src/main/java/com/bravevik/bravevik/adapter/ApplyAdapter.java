/*
 * Supplies a fixed two-page pager: position 0 is the company form and position 1 the person form,
 * each titled from the matching slot of titles.
 */
package com.bravevik.bravevik.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bravevik.bravevik.ui.ApplyCompanyFragment;
import com.bravevik.bravevik.ui.ApplyPersonFragment;

/**
 * The two pages of the application form: as a company and as a person.
 */
public class ApplyAdapter extends FragmentPagerAdapter {

    /**
     * Both fragments are built once, when the adapter is made, and returned by position, so pages
     * and titles must stay the same length and order.
     */
    private final Fragment[] pages = {ApplyCompanyFragment.newInstance(0), ApplyPersonFragment.newInstance(1)};
    private final String[] titles = {"公司申请", "个人申请"};

    public ApplyAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return pages[position];
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}

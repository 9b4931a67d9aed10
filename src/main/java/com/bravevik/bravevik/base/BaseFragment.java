/*
 * Subclasses fill in initView and initData, which run in that order each time the fragment's view
 * is created, so both may run again when the view is rebuilt. Every helper reaches the hosting
 * activity through getActivity, so it only works while the fragment is attached.
 */
package com.bravevik.bravevik.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.bravevik.bravevik.BraveVikApplication;
import com.bravevik.bravevik.interf.IBaseFragment;
import com.bravevik.bravevik.widget.progressdialog.SpotsDialog;

/**
 * Base of the apply pages: runs initView and initData once the page's view exists.
 */
public abstract class BaseFragment extends Fragment implements IBaseFragment {

    private SpotsDialog spotsDialog;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    public BraveVikApplication getApplication() {
        return (BraveVikApplication) getActivity().getApplication();
    }

    protected void showShortToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    protected void showLongToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_LONG).show();
    }

    protected void openActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    protected void initSpotsProgressDialog() {
        spotsDialog = new SpotsDialog(getActivity());
    }

    protected void showSpotsProgressDialog() {
        // initSpotsProgressDialog must run first; without a dialog, both this and
        // dismissSpotsProgressDialog throw.
        spotsDialog.show();
    }

    protected void dismissSpotsProgressDialog() {
        if (spotsDialog.isShowing()) {
            spotsDialog.dismiss();
        }
    }
}

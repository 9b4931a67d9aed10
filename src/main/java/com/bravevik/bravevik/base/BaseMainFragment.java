/*
 * Gives the main fragments shared helpers: the application's shared state, short toasts, opening
 * another screen and a waiting dialog. Each helper goes through getActivity, so it only works
 * while the fragment is attached.
 */
package com.bravevik.bravevik.base;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.bravevik.bravevik.BraveVikApplication;
import com.bravevik.bravevik.widget.progressdialog.SpotsDialog;

/**
 * Base of the fragments that MainActivity swaps: the shop page and the site list.
 */
public abstract class BaseMainFragment extends Fragment implements View.OnClickListener {

    private SpotsDialog spotsDialog;

    public BraveVikApplication getApplication() {
        return (BraveVikApplication) getActivity().getApplication();
    }

    protected void showShortToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    protected void openActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    protected void initSpotsProgressDialog() {
        spotsDialog = new SpotsDialog(getActivity());
    }

    protected void showSpotsProgressDialog() {
        // Requires initSpotsProgressDialog to have run; otherwise this and the dismiss below
        // throw.
        spotsDialog.show();
    }

    protected void dismissSpotsProgressDialog() {
        if (spotsDialog.isShowing()) {
            spotsDialog.dismiss();
        }
    }
}

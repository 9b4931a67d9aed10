/*
 * Each screen registers with ActivityManager in onCreate and unregisters in onDestroy, so the
 * manager's list tracks the screens that are alive. Subclasses call initViews and setListener
 * themselves. They create the waiting dialog with initSpotsProgressDialog before showing it, and
 * the unread dot with initBadgeView before calling showBadgeView or hideBadgeView.
 */
package com.bravevik.bravevik.base;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bravevik.bravevik.manager.ActivityManager;
import com.bravevik.bravevik.widget.progressdialog.SpotsDialog;

/**
 * Base of every screen: the live-activity list, toasts, the waiting dialog and the unread dot.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    private SpotsDialog spotsDialog;
    private View badgeView;

    protected abstract void initViews();

    protected abstract void setListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window goes away while the
        // activity still exists.
        dismissSpotsProgressDialog();
        ActivityManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    protected void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    protected void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    protected void initSpotsProgressDialog() {
        spotsDialog = new SpotsDialog(this);
    }

    protected void showSpotsProgressDialog() {
        // A null dialog is skipped, and so is a finishing activity, whose window may no longer
        // accept a new dialog.
        if (spotsDialog != null && !isFinishing()) {
            spotsDialog.show();
        }
    }

    protected void dismissSpotsProgressDialog() {
        if (spotsDialog != null && spotsDialog.isShowing()) {
            spotsDialog.dismiss();
        }
    }

    /**
     * Puts a small red dot in the top right corner of the given toolbar slot, hidden at first.
     */
    protected void initBadgeView(View target) {
        // 8 dp converted to pixels and truncated: density 2.0 gives 16 and density 1.5 gives 12.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        badgeView = new View(this);
        badgeView.setBackground(dot);
        badgeView.setVisibility(View.GONE);
        // The alignment rules only take effect when target is a RelativeLayout, and target must be
        // a ViewGroup for the cast that adds the dot.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ((ViewGroup) target).addView(badgeView, params);
    }

    /**
     * Requires initBadgeView to have run; until then badgeView is null.
     */
    protected void showBadgeView() {
        badgeView.setVisibility(View.VISIBLE);
    }

    protected void hideBadgeView() {
        badgeView.setVisibility(View.GONE);
    }
}

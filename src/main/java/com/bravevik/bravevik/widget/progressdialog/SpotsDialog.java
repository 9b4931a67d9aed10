/*
 * Builds a non-cancelable progress dialog in code: onCreate makes SPOTS round views in a
 * horizontal LinearLayout, each with its own repeating translationX animator. onStart starts every
 * animator and onStop cancels them, so they run only while the dialog is shown.
 */
package com.bravevik.bravevik.widget.progressdialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The waiting dialog: a row of spots that run across it, eased by HesitateInterpolator.
 */
public class SpotsDialog extends Dialog {

    private static final int SPOTS = 5;
    private static final int SPOT_SIZE_DP = 8;
    private static final long DURATION = 1500;

    /**
     * Filled in onCreate, which runs before onStart when the dialog is first shown, so the loops
     * in onStart and onStop never meet an empty slot.
     */
    private final ObjectAnimator[] animators = new ObjectAnimator[SPOTS];

    public SpotsDialog(Context context) {
        super(context);
        // Back and outside taps do not close it; the caller has to dismiss it.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = getContext().getResources().getDisplayMetrics().density;
        // Sizes scale with screen density; at density 2 a spot is 16 px and the dialog is 400 px
        // wide.
        int size = (int) (SPOT_SIZE_DP * density);
        int width = (int) (200 * density);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setPadding(0, size * 2, 0, size * 2);
        for (int i = 0; i < SPOTS; i++) {
            View spot = new View(getContext());
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.rgb(0x21, 0x96, 0xF3));
            spot.setBackground(dot);
            layout.addView(spot, new LinearLayout.LayoutParams(size, size));
            // Moves each spot from one spot-width left of its laid-out place to width pixels right
            // of it, which carries it past the dialog's right edge.
            animators[i] = ObjectAnimator.ofFloat(spot, "translationX", -size, width);
            animators[i].setInterpolator(new HesitateInterpolator());
            animators[i].setDuration(DURATION);
            // Delay is i × 1500 / 10, so 0, 150, 300, 450 and 600 ms, and the spots leave one
            // after another.
            animators[i].setStartDelay(i * DURATION / (SPOTS * 2));
            animators[i].setRepeatCount(ValueAnimator.INFINITE);
        }
        setContentView(layout, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Animators restart each time the dialog is shown again.
        for (ObjectAnimator animator : animators) {
            animator.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (ObjectAnimator animator : animators) {
            animator.cancel();
        }
    }
}

/*
 * Eases animation progress so it moves fast near the start and end and slows around the midpoint,
 * using a square-root curve on each half.
 */
package com.bravevik.bravevik.widget.progressdialog;

import android.view.animation.Interpolator;

class HesitateInterpolator implements Interpolator {

    private static double POW = 0.5;

    public float getInterpolation(final float x) {
        if (x < 0.5f) {
            // Example: x = 0.125 gives 0.5 * sqrt(0.25) = 0.25; both halves meet at 0.5.
            return 0.5f * (float) Math.pow(2.0f * x, POW);
        } else {
            return (-0.5f * (float) Math.pow(2.0f * (1.0f - x), POW) + 1.0f);
        }
    }

}

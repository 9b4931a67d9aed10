/*
 * Limits decimal input in an EditText with an InputFilter that keeps at most DECIMAL_DIGITS digits
 * after the first point.
 */
package com.bravevik.bravevik.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

public class EditTextInputUtil {

    private static final int DECIMAL_DIGITS = 2;

    /**
     * Lets the field take at most two digits after the decimal point; extra typed digits are dropped.
     */
    public static void setPricePoint(EditText editText) {
        // setFilters replaces any filters already on the field.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                int dot = result.indexOf('.');
                // E.g. typing 8 after 88.88 gives 88.888: dot 2, length 6, excess 6-2-1-2 = 1.
                int excess = result.length() - dot - 1 - DECIMAL_DIGITS;
                if (dot >= 0 && excess > 0) {
                    // Cuts the last excess characters from the insertion; if it is no longer than
                    // the excess, as with the single 8 above, the whole insertion is dropped.
                    return end - start > excess ? source.subSequence(start, end - excess) : "";
                }
                return null;
            }
        }});
    }
}

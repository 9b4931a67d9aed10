package com.bravevik.bravevik;

import static com.bravevik.bravevik.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * Drives screens the way a user goes from one to the next: started activities are created from
 * the intents the app sent, and their results are handed back to the caller.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Creates (and resumes) the activity that caller last started for a result.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity caller) {
        ShadowActivity.IntentForResult started = shadowOf(caller).peekNextStartedActivityForResult();
        Intent intent = started != null ? started.intent : shadowOf(caller).peekNextStartedActivity();
        try {
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Hands the finished activity's result back to the caller that started it for a result.
     */
    public static void returnResult(Activity caller, Activity finished) {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        shadowOf(caller).receiveResult(started.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the list has more than the given rows, then taps the view with the given id in
     * that row (the row itself for 0).
     */
    public static void tapRow(ListView list, int position, int viewId) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        View row = list.getAdapter().getView(position, null, list);
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Picks province, city and district by position in the three picker screens that caller
     * opened, and hands the choice back to caller.
     */
    public static void pickRegion(Activity caller, int province, int city, int district) {
        Activity provinces = next(caller);
        tapRow((ListView) provinces.findViewById(R.id.select_city_list), province, 0);
        Activity cities = next(provinces);
        tapRow((ListView) cities.findViewById(R.id.select_city_list), city, 0);
        Activity districts = next(cities);
        tapRow((ListView) districts.findViewById(R.id.select_city_list), district, 0);
        assertEquals(true, districts.isFinishing());
        returnResult(cities, districts);
        returnResult(provinces, cities);
        returnResult(caller, provinces);
    }

    /**
     * In the list dialog that the activity shows last, ticks the item with that text and confirms.
     */
    public static void chooseInDialog(FragmentActivity activity, String item) {
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        View root = ((android.support.v4.app.DialogFragment) fragments.get(fragments.size() - 1)).getDialog().getWindow().getDecorView();
        ListView items = find(root, ListView.class, null);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            View option = items.getAdapter().getView(i, null, items);
            if (item.equals(((CompoundButton) option).getText().toString())) {
                ((CompoundButton) option).setChecked(true);
            }
        }
        find(root, TextView.class, "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The first view of that type (with that text, unless null) in the tree under root.
     */
    public static <V extends View> V find(View root, Class<V> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

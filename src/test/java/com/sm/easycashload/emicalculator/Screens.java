package com.sm.easycashload.emicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Drives screens the way a person would: type, tap, follow to the next screen, read. */
final class Screens {
    private Screens() {
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** Taps the view and returns the intent it started, or null. */
    static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps the view and opens the screen it started. */
    static Activity follow(Activity activity, int id, Class<? extends Activity> expected) {
        return follow(activity, activity.findViewById(id), expected);
    }

    /** Taps a view inside host (a list row, say) and opens the screen that host started. */
    static Activity follow(Activity host, View view, Class<? extends Activity> expected) {
        view.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return open(expected, next);
    }

    /** Opens the screen's date picker, sets the date (month from 0) and confirms it. */
    static void pickDate(Activity activity, int year, int month, int day) {
        activity.findViewById(R.id.datepick).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.onClick(picker, DatePickerDialog.BUTTON_POSITIVE);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The value column of a result screen, row by row. */
    static void assertResults(Activity result, String... values) {
        int[] ids = {R.id.ans1_textview, R.id.ans2_textview, R.id.ans3_textview, R.id.ans4_textview};
        for (int i = 0; i < values.length; i++) {
            assertEquals("row " + (i + 1), values[i], text(result, ids[i]));
        }
    }

    static CharSequence error(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getError();
    }

    static int imageOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static int backgroundOf(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** Lays a list out so that its rows exist, and returns the row at position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void saveCurrency(String name, String symbol) {
        RuntimeEnvironment.getApplication().getSharedPreferences("CurrencyPrefs", Context.MODE_PRIVATE).edit()
                .putString("selected_currency_name", name).putString("selected_currency_symbol", symbol).commit();
    }
}

package com.sm.easycashload.emicalculator.classes;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class Utils {

    /** True when the device has a connected network. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Adds amount of a Calendar field (YEAR, MONTH) to a dd/MM/yyyy date, in the same form. */
    public static String addToDate(String date, int field, int amount) {
        String[] parts = date.split("/");
        Calendar calendar = new GregorianCalendar(Integer.parseInt(parts[2]), Integer.parseInt(parts[1]) - 1,
                Integer.parseInt(parts[0]));
        calendar.add(field, amount);
        return String.format(Locale.getDefault(), "%02d/%02d/%04d", calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR));
    }
}

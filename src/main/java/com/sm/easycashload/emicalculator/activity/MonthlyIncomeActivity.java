/*
 * Presents five income-range rows as a single-choice list and then moves on to the main screen.
 * onCreate loads the user details for the banner ad, reads the saved currency symbol, binds the
 * views, writes the symbol into every row label and preselects the first row. A click on any row
 * goes through selectIncomeRange, which repaints all five rows and marks only the tapped one. The
 * choice lives only in the views: nothing is saved, and the intent built by the next button
 * carries no extras.
 */
package com.sm.easycashload.emicalculator.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sm.easycashload.emicalculator.R;
import com.sm.easycashload.emicalculator.adSetup.BannerAdManager;
import com.sm.easycashload.emicalculator.classes.SessionManager;

import java.util.HashMap;

public class MonthlyIncomeActivity extends AppCompatActivity {


    /**
     * The five rows. selectIncomeRange tells them apart by reference, so each must be bound in
     * initViews before any click or preselection.
     */
    private LinearLayout below7000Lay,
            lay710,
            lay1014,
            lay1420,
            above20Lay;

    /**
     * Each label shows the currency symbol for its row. Tick image N belongs to the Nth row in the
     * declaration order above.
     */
    private TextView moneyName1, moneyName2, moneyName3, moneyName4, moneyName5;
    private ImageView selectedCircle1, selectedCircle2, selectedCircle3, selectedCircle4, selectedCircle5;
    private SharedPreferences prefs;
    private String savedName;
    private String symbol;
    SessionManager session;
    HashMap<String, String> getData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthly_income);
        session = new SessionManager(this);
        getData = session.getUserDetails();
        RelativeLayout adContainer = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this, getData, adContainer);
        prefs = getSharedPreferences("CurrencyPrefs", MODE_PRIVATE);
        savedName = prefs.getString("selected_currency_name", "Select Currency");
        // When no symbol has been saved, the default is empty and each label shows only the
        // parentheses.
        symbol = prefs.getString("selected_currency_symbol", "");
        // initViews must run first, because setCurrencySymbols and selectIncomeRange dereference
        // the view fields it fills.
        initViews();
        setCurrencySymbols();
        // Makes the lowest range the default selection, so a row is marked even before the user
        // taps one.
        selectIncomeRange(below7000Lay);
        findViewById(R.id.next_emi).setOnClickListener(v -> {
            Intent intent = new Intent(MonthlyIncomeActivity.this, MainActivity.class);
            startActivity(intent);
            // Closing this screen means Back from MainActivity does not come back here.
            finish();
        });
        below7000Lay.setOnClickListener(v -> selectIncomeRange(below7000Lay));
        lay710.setOnClickListener(v -> selectIncomeRange(lay710));
        lay1014.setOnClickListener(v -> selectIncomeRange(lay1014));
        lay1420.setOnClickListener(v -> selectIncomeRange(lay1420));
        above20Lay.setOnClickListener(v -> selectIncomeRange(above20Lay));
    }
    private void initViews() {
        below7000Lay = findViewById(R.id.bellow_7000_lay);
        lay710 = findViewById(R.id.lay_7_10);
        lay1014 = findViewById(R.id.lay_10_14);
        lay1420 = findViewById(R.id.lay_14_20);
        above20Lay = findViewById(R.id.above_20_lay);
        moneyName1 = findViewById(R.id.money_name);
        moneyName2 = findViewById(R.id.money_name2);
        moneyName3 = findViewById(R.id.money_name3);
        moneyName4 = findViewById(R.id.money_name4);
        moneyName5 = findViewById(R.id.money_name5);
        selectedCircle1 = findViewById(R.id.selected_circle);
        selectedCircle2 = findViewById(R.id.selected_circle2);
        selectedCircle3 = findViewById(R.id.selected_circle3);
        selectedCircle4 = findViewById(R.id.selected_circle4);
        selectedCircle5 = findViewById(R.id.selected_circle5);
    }

    private void setCurrencySymbols() {
        String symbolText = "(" + symbol + ")";
        moneyName1.setText(symbolText);
        moneyName2.setText(symbolText);
        moneyName3.setText(symbolText);
        moneyName4.setText(symbolText);
        moneyName5.setText(symbolText);
    }

    /**
     * Clears every row and every tick, then marks the given row. For example, tapping lay1014
     * paints all five backgrounds as unselected, sets all five circles to the unselect image,
     * gives lay1014 the selected background, and the third branch below ticks selectedCircle3.
     */
    private void selectIncomeRange(LinearLayout selectedLayout) {
        below7000Lay.setBackgroundResource(R.drawable.unselected_sum_bg);
        lay710.setBackgroundResource(R.drawable.unselected_sum_bg);
        lay1014.setBackgroundResource(R.drawable.unselected_sum_bg);
        lay1420.setBackgroundResource(R.drawable.unselected_sum_bg);
        above20Lay.setBackgroundResource(R.drawable.unselected_sum_bg);

        selectedCircle1.setImageResource(R.drawable.unselect);
        selectedCircle2.setImageResource(R.drawable.unselect);
        selectedCircle3.setImageResource(R.drawable.unselect);
        selectedCircle4.setImageResource(R.drawable.unselect);
        selectedCircle5.setImageResource(R.drawable.unselect);

        // The reset above must come first; otherwise the previously chosen row would stay
        // highlighted next to the new one.
        selectedLayout.setBackgroundResource(R.drawable.selected_sum_bg);

        // Any layout other than the five rows would get the selected background but no tick,
        // because no branch matches it.
        if (selectedLayout == below7000Lay) {
            selectedCircle1.setImageResource(R.drawable.selected_tick);
        } else if (selectedLayout == lay710) {
            selectedCircle2.setImageResource(R.drawable.selected_tick);
        } else if (selectedLayout == lay1014) {
            selectedCircle3.setImageResource(R.drawable.selected_tick);
        } else if (selectedLayout == lay1420) {
            selectedCircle4.setImageResource(R.drawable.selected_tick);
        } else if (selectedLayout == above20Lay) {
            selectedCircle5.setImageResource(R.drawable.selected_tick);
        }
    }
}

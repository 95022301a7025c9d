/*
 * Displays the two break-even figures passed in by the calculator screen, reusing a generic result
 * layout whose third to fifth answer rows are hidden. Values come from intent extras read once in
 * onCreate before the views are filled, and a banner ad is set up from the session's user details.
 */
package com.sm.easycashload.emicalculator.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sm.easycashload.emicalculator.R;
import com.sm.easycashload.emicalculator.adSetup.BannerAdManager;
import com.sm.easycashload.emicalculator.classes.SessionManager;

import java.util.HashMap;

public class BreakEvenResultActivity extends AppCompatActivity {
    private TextView textview_name, ans1Title, ans1TextView, ans1MoneyName, ans2Title, ans2TextView, ans2MoneyName;
    private double fixedCostPerMonth;
    private double numberOfUnits;
    private String currencySymbol;
    SessionManager session;
    HashMap<String, String> getData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_break_even_result);

        // Missing numeric extras fall back to 0.0, which would display as 0.00.
        fixedCostPerMonth = getIntent().getDoubleExtra("fixedCostPerMonth", 0.0);
        numberOfUnits = getIntent().getDoubleExtra("no_of_unit", 0.0);
        currencySymbol = getIntent().getStringExtra("currency_symbol");

        initViews();
        setData();
    }

    private void initViews() {
        session = new SessionManager(this);
        getData = session.getUserDetails();
        ViewGroup adContainer = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this, getData,adContainer);
        findViewById(R.id.image_money_convert).setVisibility(View.GONE);
        findViewById(R.id.image_back).setOnClickListener(v -> finish());

        ans1Title = findViewById(R.id.ans_one_title);
        ans1TextView = findViewById(R.id.ans1_textview);
        ans1MoneyName = findViewById(R.id.ans1_moneyname);

        ans2Title = findViewById(R.id.ans_two_title);
        ans2TextView = findViewById(R.id.ans2_textview);
        ans2MoneyName = findViewById(R.id.ans2_moneyname);

        textview_name = findViewById(R.id.textview_name);
        textview_name.setText(getString(R.string.break_even_result));

        // Only the first two answer rows are used on this screen, so the remaining rows of the
        // shared layout are removed from view.
        findViewById(R.id.ans_three_lay).setVisibility(View.GONE);
        findViewById(R.id.ans_four_lay).setVisibility(View.GONE);
        findViewById(R.id.ans_five_lay).setVisibility(View.GONE);

    }

    /**
     * Must run after initViews, since it writes into the views found there.
     */
    private void setData() {
        ans1Title.setText(getString(R.string.fixed_cost_per_month));
        ans1TextView.setText(String.format("%.2f", fixedCostPerMonth));
        ans1MoneyName.setText(currencySymbol);

        ans2Title.setText(getString(R.string.no_of_units));
        // Formatted with the device's default locale to two decimals, not rounded to a whole unit;
        // for example 1000 / 30 = 33.333… is shown as 33.33.
        ans2TextView.setText(String.format("%.2f", numberOfUnits));
        ans2MoneyName.setText("Units");
    }
}

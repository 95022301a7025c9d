/*
 * Shows the PPF figures from the launching intent in four titled rows. onCreate attaches the
 * banner ad, hides the currency-convert icon, makes the back icon act as Back, binds every row's
 * views, and then fills them from the intent. The three money rows show two decimals next to the
 * passed currency symbol; the fourth shows the maturity date exactly as received, with no symbol.
 */
package com.sm.easycashload.emicalculator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sm.easycashload.emicalculator.R;
import com.sm.easycashload.emicalculator.adSetup.BannerAdManager;
import com.sm.easycashload.emicalculator.classes.SessionManager;

import java.util.HashMap;

public class PPFResultActivity extends AppCompatActivity {

    private TextView ans1Title, ans2Title, ans3Title, ans4Title;
    private TextView ans1TextView, ans2TextView, ans3TextView, ans4TextView;
    private TextView ans1MoneyName, ans2MoneyName, ans3MoneyName, ans4MoneyName;
    private TextView textview_name;

    private String nameOfActivity, currencySymbol, selectedDate;
    /**
     * Copied from the intent extras. A missing numeric extra falls back to 0.0, so its row reads
     * "0.00".
     */
    private double principal, totalInterest, totalAmount;

    SessionManager session;
    HashMap<String,String>getData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ppfresult);
        session=new SessionManager(this);
        getData=session.getUserDetails();
        RelativeLayout adContainer=findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this,getData,adContainer);
        findViewById(R.id.image_money_convert).setVisibility(View.GONE);
        findViewById(R.id.image_back).setOnClickListener(v -> onBackPressed());
        ans1Title = findViewById(R.id.ans_one_title);
        ans1TextView = findViewById(R.id.ans1_textview);
        ans1MoneyName = findViewById(R.id.ans1_moneyname);
        ans2Title = findViewById(R.id.ans_two_title);
        ans2TextView = findViewById(R.id.ans2_textview);
        ans2MoneyName = findViewById(R.id.ans2_moneyname);
        ans3Title = findViewById(R.id.ans_three_title);
        ans3TextView = findViewById(R.id.ans3_textview);
        ans3MoneyName = findViewById(R.id.ans3_moneyname);
        ans4Title = findViewById(R.id.ans_four_title);
        ans4TextView = findViewById(R.id.ans4_textview);
        ans4MoneyName = findViewById(R.id.ans4_moneyname);
        textview_name = findViewById(R.id.textview_name);
        // Must run after all the findViewById calls, because it writes to every bound view.
        retrieveDataFromIntent();
    }

    private void retrieveDataFromIntent() {
        Intent intent = getIntent();
        // These keys match those written by PPFCalculatorActivity.openResultScreen, where
        // "principal" carries the total deposited and not the yearly amount.
        nameOfActivity = intent.getStringExtra("name_of_activity");
        principal = intent.getDoubleExtra("principal", 0.0);
        totalInterest = intent.getDoubleExtra("totalInterest", 0.0);
        totalAmount = intent.getDoubleExtra("totalAmount", 0.0);
        currencySymbol = intent.getStringExtra("currencySymbol");
        selectedDate = intent.getStringExtra("selectedDate");

        textview_name.setText(nameOfActivity);

        ans1Title.setText(getString(R.string.invested_amount));
        // String.format without a locale uses the default one, so the decimal separator can be a
        // comma. For example, 25129.0288 shows as "25129.03" or "25129,03".
        ans1TextView.setText(String.format("%.2f", principal));
        ans1MoneyName.setText(currencySymbol);

        ans2Title.setText(getString(R.string.total_interest));
        ans2TextView.setText(String.format("%.2f", totalInterest));
        ans2MoneyName.setText(currencySymbol);

        ans3Title.setText(getString(R.string.maturity_value));
        ans3TextView.setText(String.format("%.2f", totalAmount));
        ans3MoneyName.setText(currencySymbol);

        ans4Title.setText(getString(R.string.maturity_date));
        ans4TextView.setText(selectedDate);
        // Cleared so that no currency symbol appears beside the date.
        ans4MoneyName.setText("");
    }
}

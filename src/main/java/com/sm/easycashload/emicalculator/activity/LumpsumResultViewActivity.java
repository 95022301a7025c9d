/*
 * Shows a finished lump-sum result in four rows. onCreate first copies the amounts, currency
 * symbol, title and date from the launching intent into fields. It then binds the views and sets
 * up the banner and back button, and finally writes the values into the rows. populateResult must
 * run last because it reads both the fields and the bound views.
 */
package com.sm.easycashload.emicalculator.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sm.easycashload.emicalculator.R;
import com.sm.easycashload.emicalculator.adSetup.BannerAdManager;
import com.sm.easycashload.emicalculator.classes.SessionManager;

import java.util.HashMap;
import java.util.Locale;

public class LumpsumResultViewActivity extends AppCompatActivity {


    /**
     * Each row has a title, a value and a unit view; the unit view holds the currency symbol, or
     * nothing for the date row.
     */
    private TextView ans1Title, ans1TextView, ans1MoneyName, ans2Title, ans2TextView, ans2MoneyName, ans3Title, ans3TextView, ans3MoneyName, ans4Title, ans4TextView, ans4MoneyName;

    private TextView textview_name;

    SessionManager session;
    HashMap<String, String> getData;

    double totalAmount, totalInterest, principal;
    String currencySymbol, selectedDate;
    String nameOfActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lumpsum_result_view);

        readIntentData();
        initViews();
        populateResult();
    }

    private void initViews() {
        // Session management and ad setup
        session = new SessionManager(this);
        // The stored user details go to the banner manager, which places its ad inside
        // bannerAdContainer.
        getData = session.getUserDetails();

        RelativeLayout bannerAdContainer = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this, getData, bannerAdContainer);

        findViewById(R.id.image_back).setOnClickListener(v -> finish());

        // The converter icon and the lay5 block are hidden because this screen only displays
        // results.
        findViewById(R.id.image_money_convert).setVisibility(View.GONE);
        findViewById(R.id.lay5).setVisibility(View.GONE);

        // A view keeps only one click listener, so this replaces the finish() listener set above
        // and back presses go through onBackPressed.
        findViewById(R.id.image_back).setOnClickListener(view -> onBackPressed());


        // Initialize views using findViewById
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

    }

    private void readIntentData() {
        nameOfActivity = getIntent().getStringExtra("name_of_activity");
        // A missing numeric extra falls back to 0; a missing string extra reads as null.
        principal = getIntent().getDoubleExtra("principal", 0);
        // The maturity value is shown in the second row. A missing extra reads as 0 and shows as
        // 0.00.
        totalAmount = getIntent().getDoubleExtra("maturity_value", 0);
        // The "expected_rate_of_returns" extra holds the returns, shown as estimated returns in the
        // third row.
        totalInterest = getIntent().getDoubleExtra("expected_rate_of_returns", 0);
        currencySymbol = getIntent().getStringExtra("currency_symbol");
        selectedDate = getIntent().getStringExtra("SelectDate");
    }

    private void populateResult() {
        textview_name.setText(nameOfActivity);

        ans1Title.setText(getString(R.string.invested_amount));
        ans1TextView.setText(format(principal));
        ans1MoneyName.setText(currencySymbol);

        ans2Title.setText(getString(R.string.maturity_value));
        ans2TextView.setText(format(totalAmount));
        ans2MoneyName.setText(currencySymbol);

        ans3Title.setText(getString(R.string.est_returns));
        ans3TextView.setText(format(totalInterest));
        ans3MoneyName.setText(currencySymbol);

        ans4Title.setText(getString(R.string.maturity_date));
        // The date is shown as the raw string from the intent, with no parsing, and the unit slot
        // is cleared.
        ans4TextView.setText(selectedDate);
        ans4MoneyName.setText("");
    }

    /**
     * Rounds to two decimals in the device locale, so 1234.5 shows as 1234.50, or as 1234,50 where
     * the locale uses a decimal comma.
     */
    private String format(double value) {
        return String.format(Locale.getDefault(), "%.2f", value);
    }
}

/*
 * Computes a monthly recurring deposit from three inputs: the amount paid each month, an annual
 * interest rate in percent, and a number of months. After checking that every field is filled in
 * and parses as a positive number, it compounds the monthly rate to get the maturity value. It
 * then hands the total paid, interest earned and maturity value to `ResultPartActivity` through
 * `InterstitialAdManager`. The currency symbol comes from the "CurrencyPrefs" `SharedPreferences`
 * and is reread in `onResume`, so a choice made on `ConvertActivity` shows when the user comes
 * back.
 */
package com.sm.easycashload.emicalculator.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sm.easycashload.emicalculator.R;
import com.sm.easycashload.emicalculator.adSetup.BannerAdManager;
import com.sm.easycashload.emicalculator.adSetup.InterstitialAdManager;
import com.sm.easycashload.emicalculator.classes.SessionManager;

import java.util.HashMap;

public class RDCalculationActivity extends AppCompatActivity {

    EditText type_amount_principal, type_rate_of_interest, type_period_months;
    TextView textview_name, money_name;
    /**
     * Holds the currency selection; read in `initViews` and again in every `onResume`.
     */
    private SharedPreferences preferences;

    private String currencySymbol, currencyName;
    InterstitialAdManager adManager;
    HashMap<String, String> getData;
    SessionManager session;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rdcalculation);
        initViews();
        setupListeners();
    }
    private void initViews() {
        session = new SessionManager(this);
        getData = session.getUserDetails();
        // The ad manager keeps the result Intent's launch under its control, see
        // `openResultScreen`.
        adManager = new InterstitialAdManager(this, getData);

        RelativeLayout bannerContainer = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this,getData,bannerContainer);
        preferences = getSharedPreferences("CurrencyPrefs", MODE_PRIVATE);
        // "Select Currency" is the default when nothing is stored, and `updateCurrencyDisplay`
        // treats it as meaning no currency chosen.
        currencyName = preferences.getString("selected_currency_name", "Select Currency");
        currencySymbol = preferences.getString("selected_currency_symbol", "");

        money_name = findViewById(R.id.money_name);
        textview_name = findViewById(R.id.textview_name);
        type_amount_principal = findViewById(R.id.type_amount_principal);
        type_rate_of_interest = findViewById(R.id.type_rate_of_interest);
        type_period_months = findViewById(R.id.type_period_months);

        textview_name.setText(getString(R.string.rd_calculator));
        // Initial symbol only; `onResume` runs right after creation and applies the sentinel
        // check.
        money_name.setText(currencySymbol);

        findViewById(R.id.image_back)
                .setOnClickListener(v -> finish());
    }
    private void setupListeners() {
        findViewById(R.id.solve)
                .setOnClickListener(v -> calculateAndPassData());

        findViewById(R.id.remove_value)
                .setOnClickListener(v -> resetFields());

        findViewById(R.id.image_money_convert)
                .setOnClickListener(v -> {
                    Intent intent = new Intent(RDCalculationActivity.this, ConvertActivity.class);
                    startActivity(intent);
                });
    }
    /**
     * Reads trimmed text from the three fields, stops at the first empty one, parses them, and
     * rejects non-positive values. It then computes the figures and opens the result screen.
     */
    private void calculateAndPassData() {
        String principal = type_amount_principal.getText().toString().trim();
        String rate = type_rate_of_interest.getText().toString().trim();
        String periodMonths = type_period_months.getText().toString().trim();

        // `||` short-circuits, so only the first empty field gets an error and focus, and the
        // calculation stops.
        if (showErrorIfEmpty(principal, type_amount_principal, R.string.enter_principal_amount)
                || showErrorIfEmpty(rate, type_rate_of_interest, R.string.enter_rate_of_interest)
                || showErrorIfEmpty(periodMonths, type_period_months, R.string.enter_period_months)) {
            return;
        }

        // `parsing` is moved to each field just before that field is parsed, in the order
        // principal, months, rate, so the catch marks the field that failed. Example: months "1.5"
        // fails `Integer.parseInt`, so the error lands on the months field.
        EditText parsing = type_amount_principal;
        try {
            double principalAmount = Double.parseDouble(principal);
            parsing = type_period_months;
            // Months must be a whole number; a decimal value is rejected as invalid input.
            int n = Integer.parseInt(periodMonths);
            parsing = type_rate_of_interest;
            double r = Double.parseDouble(rate);

            // Zero or negative values return without showing any message. The check also keeps `r`
            // from being zero, which would make the division below 0/0.
            if (principalAmount <= 0 || r <= 0 || n <= 0) {
                return;
            }

            // An annual 12 becomes 0.12 / 12 = 0.01 per month.
            r = r / 100 / 12; // Monthly interest rate

            double totalInvestment = principalAmount * n;
            // Future value of n equal deposits, each made at the start of a month and compounded
            // monthly. Example: 1000 a month at 12% for 12 months gives r = 0.01; 1.01^12 − 1 =
            // 0.126825, times 1.01 = 0.128093, divided by 0.01 = 12.8093, times 1000 = 12809.33.
            // The total invested is 12000, so the interest is 809.33.
            double maturityValue = principalAmount * (Math.pow(1 + r, n) - 1) * (1 + r) / r;
            double interestEarned = maturityValue - totalInvestment;

            openResultScreen(totalInvestment, interestEarned, maturityValue);
        } catch (NumberFormatException e) {
            // The error goes on the field whose value failed to parse.
            parsing.setError("Invalid input");
            parsing.requestFocus();
        }
    }
    /**
     * The extra keys must match those read in `ResultPartActivity.readIntentData`. The "principal"
     * key carries the total invested, and `rd_result` as the name selects the three-row layout
     * there, which ignores "monthly_EMI".
     */
    private void openResultScreen(double totalInvestment, double interestEarned, double maturityValue) {
        Intent intent = new Intent(this, ResultPartActivity.class);
        intent.putExtra("name_of_activity",getString(R.string.rd_result));
        intent.putExtra("principal", totalInvestment);
        intent.putExtra("monthly_EMI", 0.0);
        intent.putExtra("totalInterest", interestEarned);
        intent.putExtra("totalAmount", maturityValue);
        intent.putExtra("currencySymbol", currencySymbol);
        // The Intent is handed to the ad manager instead of being started here.
        adManager.showInterstitialAd(intent);
    }
    /**
     * Returns true when the value is empty, so calls can be chained with `||` and stop at the
     * first empty field.
     */
    private boolean showErrorIfEmpty(String value, EditText field, int errorStringRes) {
        if (TextUtils.isEmpty(value)) {
            field.setError(getString(errorStringRes));
            field.requestFocus();
            return true;
        }
        return false;
    }
    private void resetFields() {
        type_amount_principal.setText("");
        type_rate_of_interest.setText("");
        type_period_months.setText("");
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs after every return to this screen, for example from `ConvertActivity`, so a
        // currency change takes effect without recreating the activity.
        updateCurrencyDisplay();
    }

    @SuppressLint("SetTextI18n")
    private void updateCurrencyDisplay() {
        currencyName = preferences.getString("selected_currency_name", "Select Currency");
        currencySymbol = preferences.getString("selected_currency_symbol", "");

        // With no currency chosen, the symbol label is blanked even if a symbol string is stored.
        if (currencyName != null && !currencyName.equals("Select Currency")) {
            money_name.setText(currencySymbol);

        } else {
            money_name.setText("");

        }
    }
}

/*
 * Projects the future cost of an amount under yearly compound inflation and sends the result to
 * InflationResultActivity through an interstitial ad manager. The inputs are an amount, an annual
 * rate in percent and a whole number of years, and growth compounds once per year. The currency
 * symbol comes from the "CurrencyPrefs" preferences and is refreshed in onResume. That refresh
 * updates the label and also decides which symbol goes with the results. Other buttons clear the
 * inputs, close the screen and open ConvertActivity.
 */
package com.sm.easycashload.emicalculator.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sm.easycashload.emicalculator.R;
import com.sm.easycashload.emicalculator.adSetup.BannerAdManager;
import com.sm.easycashload.emicalculator.adSetup.InterstitialAdManager;
import com.sm.easycashload.emicalculator.classes.SessionManager;

import java.util.HashMap;

public class InflationCalculatorActivity extends AppCompatActivity {

    SessionManager session;
    HashMap<String, String> getData;
    private EditText principalAmountEditText, rateOfInflationEditText, periodYearsEditText;
    private TextView textview_name, money_name;
    private SharedPreferences preferences;
    private String currencyName, currencySymbol;
    /**
     * Created in onCreate from the session details; calculateAndNavigate uses it to hand off the
     * result intent.
     */
    InterstitialAdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inflation_calculator);

        session = new SessionManager(this);
        getData = session.getUserDetails();
        adManager = new InterstitialAdManager(this, getData);

        RelativeLayout adContainer = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this, getData, adContainer);

        preferences = getSharedPreferences("CurrencyPrefs", MODE_PRIVATE);
        currencyName = preferences.getString("selected_currency_name", "Select Currency");
        currencySymbol = preferences.getString("selected_currency_symbol", "");

        findViewById(R.id.image_back).setOnClickListener(v -> finish());

        textview_name = findViewById(R.id.textview_name);
        money_name = findViewById(R.id.money_name);
        principalAmountEditText = findViewById(R.id.type_amount_principal);
        rateOfInflationEditText = findViewById(R.id.type_rate_of_inflation);
        periodYearsEditText = findViewById(R.id.type_period_years);

        textview_name.setText(getString(R.string.inflation_ccalculator));
        // updateCurrencyDisplay overwrites this in onResume, which runs right after onCreate.
        money_name.setText(currencySymbol);

        findViewById(R.id.remove_value).setOnClickListener(v -> resetFields());
        findViewById(R.id.solve).setOnClickListener(v -> calculateAndNavigate());
        findViewById(R.id.image_money_convert).setOnClickListener(v -> startActivity(new Intent(InflationCalculatorActivity.this, ConvertActivity.class)));
    }

    /**
     * All three fields must be non-empty, and any parse failure shows a toast and stops. The years
     * go through Integer.parseInt, so an entry like "2.5" is rejected even though the other two
     * fields accept decimals.
     */
    private void calculateAndNavigate() {
        String principalAmountStr = principalAmountEditText.getText().toString();
        String rateOfInflationStr = rateOfInflationEditText.getText().toString();
        String periodYearsStr = periodYearsEditText.getText().toString();

        if (!principalAmountStr.isEmpty() && !rateOfInflationStr.isEmpty() && !periodYearsStr.isEmpty()) {
            double principalAmount, rateOfInflation;
            int periodYears;
            try {
                principalAmount = Double.parseDouble(principalAmountStr);
                // Turns the percent entry into a fraction, so 6 becomes 0.06.
                rateOfInflation = Double.parseDouble(rateOfInflationStr) / 100;
                periodYears = Integer.parseInt(periodYearsStr);
            } catch (NumberFormatException e) {
                Toast.makeText(this, "Invalid number format", Toast.LENGTH_SHORT).show();
                return;
            }

            // Example: 1000 at 10% for 2 years gives 1000 * 1.1^2, about 1210, so the increase is
            // about 210. A negative year count makes the exponent negative and gives a smaller
            // future cost.
            double futureCost = principalAmount * Math.pow(1 + rateOfInflation, periodYears);
            double costIncrease = futureCost - principalAmount;

            Intent intent = new Intent(InflationCalculatorActivity.this, InflationResultActivity.class);
            intent.putExtra("principalAmount", principalAmount);
            intent.putExtra("futureCost", futureCost);
            intent.putExtra("costIncrease", costIncrease);
            intent.putExtra("currency_symbol", currencySymbol);
            // The intent goes to the ad manager instead of being started here, so opening the
            // result screen is left to showInterstitialAd.
            adManager.showInterstitialAd(intent);
        } else {
            Toast.makeText(this, "Please fill in all fields", Toast.LENGTH_SHORT).show();
        }
    }

    private void resetFields() {
        principalAmountEditText.setText("");
        rateOfInflationEditText.setText("");
        periodYearsEditText.setText("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateCurrencyDisplay();
    }

    /**
     * The default name "Select Currency" means no choice yet, so the label is cleared. Otherwise
     * the stored symbol is shown, and it defaults to an empty string.
     */
    private void updateCurrencyDisplay() {
        currencyName = preferences.getString("selected_currency_name", "Select Currency");
        currencySymbol = preferences.getString("selected_currency_symbol", "");

        if (currencyName == null || currencyName.equals("Select Currency")) {
            money_name.setText("");
        } else {
            money_name.setText(currencySymbol);
        }
    }
}

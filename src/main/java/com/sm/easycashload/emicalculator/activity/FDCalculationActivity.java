/*
 * Reads the principal, a yearly rate and a month count from three fields, checks them and sends
 * the computed figures to ResultPartActivity. initViews places the banner ad, reads the currency
 * settings and looks up the views. setupListeners must come after it, because it attaches handlers
 * to those views. The symbol is read again from "CurrencyPrefs" on every resume, so a symbol saved
 * while this screen was in the background is shown on return.
 */
package com.sm.easycashload.emicalculator.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sm.easycashload.emicalculator.R;
import com.sm.easycashload.emicalculator.adSetup.BannerAdManager;
import com.sm.easycashload.emicalculator.classes.SessionManager;

import java.util.HashMap;

/**
 * Grows the principal by compounding a twelfth of the entered yearly rate once per month. It then
 * opens the result screen with the total and the interest.
 */
public class FDCalculationActivity extends AppCompatActivity {

    /**
     * Store named "CurrencyPrefs"; both currency keys are read from it here and again in
     * updateCurrencyDisplay.
     */
    private SharedPreferences preferences;
    private String currencyName, currencySymbol;
    TextView money_name, remove_value, solve;
    EditText typeAmountPrincipal, typeRateOfInterest, typePeriodMonths;
    SessionManager session;
    HashMap<String, String> getData;
    TextView textview_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fdcalculation);

        initViews();
        setupListeners();
    }

    private void initViews() {

        session = new SessionManager(this);
        getData = session.getUserDetails();
        RelativeLayout bannerAdContainer = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this,getData,bannerAdContainer);


        preferences = getSharedPreferences("CurrencyPrefs", MODE_PRIVATE);
        // "Select Currency" is the default that means no currency has been chosen;
        // updateCurrencyDisplay blanks the symbol in that case.
        currencyName = preferences.getString("selected_currency_name", "Select Currency");
        currencySymbol = preferences.getString("selected_currency_symbol", "");

        // back button
        findViewById(R.id.image_back).setOnClickListener(view -> finish());

        money_name = findViewById(R.id.money_name);
        remove_value = findViewById(R.id.remove_value);
        solve = findViewById(R.id.solve);

        // EditTexts for Fixed Deposit Calculator
        typeAmountPrincipal = findViewById(R.id.type_amount_principal);
        typeRateOfInterest = findViewById(R.id.type_rate_of_interest);
        typePeriodMonths = findViewById(R.id.type_period_months);
        textview_name = findViewById(R.id.textview_name);
        textview_name.setText(getString(R.string.fd_caclcultor));


        // This shows the symbol whether or not a currency was chosen, but onResume runs right
        // after onCreate, so updateCurrencyDisplay decides what finally appears.
        money_name.setText(currencySymbol);
    }

    private void setupListeners() {
        remove_value.setOnClickListener(view -> resetFields());
        solve.setOnClickListener(view -> handleSolveClick());
        findViewById(R.id.image_money_convert).setOnClickListener(view ->
                startActivity(new Intent(this, ConvertActivity.class))
        );
    }

    private void handleSolveClick() {
        String amountPrincipalString = typeAmountPrincipal.getText().toString().trim();
        String rateOfInterestString = typeRateOfInterest.getText().toString().trim();
        String periodMonthsString = typePeriodMonths.getText().toString().trim();

        // The strings were trimmed above, so a field holding only spaces counts as empty and
        // triggers this message.
        if (TextUtils.isEmpty(amountPrincipalString) ||
                TextUtils.isEmpty(rateOfInterestString) ||
                TextUtils.isEmpty(periodMonthsString)) {
            Toast.makeText(this, "Please fill in all fields", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            double amountPrincipal = Double.parseDouble(amountPrincipalString);
            double rateOfInterest = Double.parseDouble(rateOfInterestString);
            // The period must be a whole number; input such as "12.5" throws and reaches the
            // "Invalid input" toast.
            int periodMonths = Integer.parseInt(periodMonthsString);

            // If any value is zero or negative, the method returns without opening the result
            // screen and without a message.
            if (amountPrincipal <= 0 || rateOfInterest <= 0 || periodMonths <= 0) {
                return;
            }

            double interestAmount = calculateInterest(amountPrincipal, rateOfInterest, periodMonths);
            // For the 1000 at 12 for 12 months example, interest ≈ 126.83, so the maturity total ≈
            // 1126.83.
            double totalMaturityAmount = amountPrincipal + interestAmount;
            openResultScreen(amountPrincipal, interestAmount, totalMaturityAmount);

        } catch (NumberFormatException e) {
            Toast.makeText(this, "Invalid input", Toast.LENGTH_SHORT).show();
        }
    }

    private void openResultScreen(double amountPrincipal, double interestAmount, double totalMaturityAmount) {
        Intent intent = new Intent(this, ResultPartActivity.class);
        // The same title string shown in this screen's header is sent as name_of_activity.
        intent.putExtra("name_of_activity", getString(R.string.fd_caclcultor));
        intent.putExtra("principal", amountPrincipal);
        // "maturity_value" carries principal plus interest, while "rate" carries the interest
        // only; ResultPartActivity shows it as Est. Returns.
        intent.putExtra("maturity_value", totalMaturityAmount);
        intent.putExtra("rate", interestAmount);
        // The symbol sent is the one cached at the last read, from onCreate or the latest
        // onResume.
        intent.putExtra("currencySymbol", currencySymbol);
        startActivity(intent);
    }

    private double calculateInterest(double amountPrincipal, double rateOfInterest, int periodMonths) {
        // The rate is read as a percent per year and compounded monthly. For example, 1000 at 12
        // for 12 months gives 1000·1.01^12 − 1000 ≈ 126.83.
        double ratePerPeriod = rateOfInterest / 12 / 100.0;
        return amountPrincipal * Math.pow((1 + ratePerPeriod), periodMonths) - amountPrincipal;
    }

    /**
     * Only the three inputs are cleared; no result is held on this screen, so nothing else needs
     * resetting.
     */
    private void resetFields() {
        typeAmountPrincipal.setText("");
        typeRateOfInterest.setText("");
        typePeriodMonths.setText("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateCurrencyDisplay();
    }

    /**
     * Both keys are read fresh, so the cached currencySymbol that openResultScreen sends is
     * refreshed here too.
     */
    private void updateCurrencyDisplay() {
        currencyName = preferences.getString("selected_currency_name", "Select Currency");
        currencySymbol = preferences.getString("selected_currency_symbol", "");

        if (currencyName != null && !currencyName.equals("Select Currency")) {
            money_name.setText(currencySymbol);
        } else {
            money_name.setText("");
        }
    }
}

/*
 * Reads one investment amount, works out simple interest at a fixed 8.2% a year over five years,
 * and opens SCSSResultActivity with the principal, total interest, maturity value and per-quarter
 * payout. The currency symbol shown beside the field comes from the CurrencyPrefs shared
 * preferences, and so does the symbol sent with the results. It is read in initViews and read
 * again in onResume, so both the label and the next result use the latest saved choice. Icons
 * close the screen, clear the field and open ConvertActivity.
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

public class SCSSActivity extends AppCompatActivity {

    EditText investmentAmountEditText;
    private SharedPreferences preferences;
    SessionManager session;
    HashMap<String, String> getData;
    /**
     * Used only to tell whether a currency has been chosen: the default "Select Currency" means
     * none has.
     */
    private String currencyName;
    private String currencySymbol;
    TextView textview_name, money_name;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scssactivity);
        initViews();
        setupListeners();
    }

    private void initViews() {
        session = new SessionManager(SCSSActivity.this);
        getData = session.getUserDetails();
        RelativeLayout bannerAdContainer = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this, getData, bannerAdContainer);

        // Same preference file and keys as the SIP and sales calculators in this package.
        preferences = getSharedPreferences("CurrencyPrefs", MODE_PRIVATE);
        currencyName = preferences.getString("selected_currency_name", "Select Currency");
        currencySymbol = preferences.getString("selected_currency_symbol", "");
        textview_name = findViewById(R.id.textview_name);
        money_name = findViewById(R.id.money_name);

        investmentAmountEditText = findViewById(R.id.type_investment_amount);
        textview_name.setText(getString(R.string.scss_calculator));
        // onResume runs right after onCreate and rewrites this label, blanking it when no currency
        // has been chosen.
        money_name.setText(currencySymbol);

        findViewById(R.id.image_back).setOnClickListener(view -> finish());
    }

    private void setupListeners() {
        findViewById(R.id.image_money_convert).setOnClickListener(view ->
                startActivity(new Intent(SCSSActivity.this, ConvertActivity.class)));

        findViewById(R.id.remove_value).setOnClickListener(view -> resetFields());
        findViewById(R.id.solve).setOnClickListener(view -> calculateAndNavigate());
    }

    private void calculateAndNavigate() {
        String investmentAmountStr = investmentAmountEditText.getText().toString().trim();

        // The text was trimmed above, so whitespace-only input also stops here.
        if (TextUtils.isEmpty(investmentAmountStr)) {
            Toast.makeText(this, "Please enter a valid investment amount", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // Non-numeric text such as "abc" throws NumberFormatException and ends at the toast in
            // the catch block.
            double investmentAmount = Double.parseDouble(investmentAmountStr);
            // Zero and negative amounts are turned away before any interest is computed.
            if (investmentAmount <= 0) {
                Toast.makeText(this, "Investment amount must be greater than zero", Toast.LENGTH_SHORT).show();
                return;
            }

            // 8.2% per annum simple interest over a fixed 5-year tenure
            double interestRate = 0.082;
            int tenureYears = 5;

            // Interest payable quarterly
            double totalInterest = interestRate * investmentAmount * tenureYears;
            // Example: 100000 gives totalInterest 0.082 × 100000 × 5 = 41000, spread over 5 × 4 =
            // 20 quarters as 2050 each, for a maturity value of 141000.
            double quarterlyInterest = totalInterest / (tenureYears * 4);

            // Maturity Value
            double maturityValue = investmentAmount + totalInterest;

            openResultScreen(investmentAmount, totalInterest, maturityValue, quarterlyInterest);

        } catch (NumberFormatException e) {
            Toast.makeText(this, "Invalid number format", Toast.LENGTH_SHORT).show();
        }
    }

    private void openResultScreen(double investmentAmount, double totalInterest,
                                  double maturityValue, double quarterlyInterestPayout) {
        Intent intent = new Intent(SCSSActivity.this, SCSSResultActivity.class);
        intent.putExtra("investmentAmount", investmentAmount);
        intent.putExtra("totalInterest", totalInterest);
        intent.putExtra("maturityValue", maturityValue);
        intent.putExtra("quarterlyInterest", quarterlyInterestPayout);
        // This is the symbol read by the latest onResume, not the text of the label.
        intent.putExtra("currency_symbol", currencySymbol);
        startActivity(intent);
    }

    private void resetFields() {
        investmentAmountEditText.setText("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereading on every resume picks up any change saved to CurrencyPrefs while another
        // screen was in front.
        updateCurrencyDisplay();
    }

    private void updateCurrencyDisplay() {
        currencyName = preferences.getString("selected_currency_name", "Select Currency");
        currencySymbol = preferences.getString("selected_currency_symbol", "");

        // When the stored name is the default, the label is cleared even if a symbol is stored.
        if (currencyName != null && !currencyName.equals("Select Currency")) {
            money_name.setText(currencySymbol);
        } else {
            money_name.setText("");
        }
    }
}

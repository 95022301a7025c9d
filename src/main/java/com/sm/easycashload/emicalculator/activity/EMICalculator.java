/*
 * Collects a loan principal, an annual interest rate in percent and a period in months, computes
 * the monthly EMI, total payment and total interest, and opens ResultPartActivity with those
 * values. Currency data is read from the "CurrencyPrefs" preferences in onCreate and read again in
 * onResume, so a currency chosen on ConvertActivity shows once the user comes back. onResume also
 * clears the three inputs every time the screen returns to the foreground. The solve and reset
 * buttons are the only entry points to calculateEMI and resetFields besides onResume.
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
import com.sm.easycashload.emicalculator.classes.SessionManager;

import java.util.HashMap;

public class EMICalculator extends AppCompatActivity {
    private TextView textViewName, moneyName, solve, removeValue;
    private EditText principalInput, interestRateInput, periodInput;
    /**
     * savedName only decides whether the currency label is blanked; symbol is both shown in the
     * label and forwarded to the result screen.
     */
    private String savedName, symbol;
    SessionManager session;
    HashMap<String, String> getData;
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emicalculator);

        session = new SessionManager(this);
        getData = session.getUserDetails();

        RelativeLayout bannerAdLayout = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this, getData, bannerAdLayout);
        findViewById(R.id.image_back).setOnClickListener(view -> finish());
        // Kept as a field so refreshCurrencyData can read the same preferences again on every
        // resume.
        prefs = getSharedPreferences("CurrencyPrefs", MODE_PRIVATE);

        savedName = prefs.getString("selected_currency_name", "Select Currency");
        symbol = prefs.getString("selected_currency_symbol", "");
        moneyName = findViewById(R.id.money_name);
        principalInput = findViewById(R.id.type_amount_principal);
        interestRateInput = findViewById(R.id.type_rate_of_interest);
        periodInput = findViewById(R.id.type_period_months);
        removeValue = findViewById(R.id.remove_value);
        solve = findViewById(R.id.solve);
        textViewName = findViewById(R.id.textview_name);

        textViewName.setText(getString(R.string.emi_calculator));
        // The symbol is shown here unconditionally, but onResume always runs after onCreate and
        // re-applies the rule that blanks it when no currency was chosen, so that rule decides
        // what is finally shown.
        moneyName.setText(symbol);

        findViewById(R.id.image_money_convert).setOnClickListener(view -> {
            Intent intent = new Intent(EMICalculator.this, ConvertActivity.class);
            startActivity(intent);
        });
        // setOnClickListener replaces the finish() listener attached to the same view above, so
        // the back icon goes through onBackPressed.
        findViewById(R.id.image_back).setOnClickListener(view -> onBackPressed());

        solve.setOnClickListener(view -> {
            // Perform EMI calculation
            calculateEMI();
        });

        removeValue.setOnClickListener(view -> {
            // Remove all values and reset the input fields
            resetFields();
        });
    }

    /**
     * Nothing is computed unless all three trimmed fields are non-empty, all parse as numbers and
     * the period is positive; each failure shows a toast and returns without leaving the screen.
     */
    private void calculateEMI() {
        String principalStr = principalInput.getText().toString().trim();
        String interestRateStr = interestRateInput.getText().toString().trim();
        String periodStr = periodInput.getText().toString().trim();

        if (!principalStr.isEmpty() && !interestRateStr.isEmpty() && !periodStr.isEmpty()) {
            double principal, monthlyInterestRate;
            int period;
            try {
                principal = Double.parseDouble(principalStr);
                // The yearly percentage becomes a monthly fraction, for example 12 gives 12 / 100
                // / 12 = 0.01.
                monthlyInterestRate = (Double.parseDouble(interestRateStr) / 100) / 12;
                period = Integer.parseInt(periodStr);
            } catch (NumberFormatException e) {
                Toast.makeText(this, "Invalid number format", Toast.LENGTH_SHORT).show();
                return;
            }
            // Checked before the formula so the zero-rate branch never divides by zero and the
            // power term gets at least one month.
            if (period <= 0) {
                Toast.makeText(this, "Period must be > 0", Toast.LENGTH_SHORT).show();
                return;
            }

            // EMI formula. At 0% it is 0/0, so the principal is split evenly instead.
            double emi = monthlyInterestRate == 0 ? principal / period
                    : (principal * monthlyInterestRate * Math.pow(monthlyInterestRate + 1, period)) / (Math.pow(monthlyInterestRate + 1, period) - 1);
            // Worked example: principal 100000, 12% and 12 months gives r = 0.01 and 1.01^12 ≈
            // 1.126825. EMI ≈ 100000 × 0.01 × 1.126825 / 0.126825 ≈ 8884.88, total ≈ 106618.55 and
            // interest ≈ 6618.55.
            double totalPayment = emi * period;

            // Start new activity to show the result
            Intent intent = new Intent(this, ResultPartActivity.class);
            // These extra keys are the contract with ResultPartActivity; total interest is derived
            // as total payment minus principal rather than computed separately.
            intent.putExtra("principal", principal);
            intent.putExtra("monthly_EMI", emi);
            intent.putExtra("totalInterest", totalPayment - principal);
            intent.putExtra("totalAmount", totalPayment);
            intent.putExtra("currencySymbol", symbol);
            // The result screen's heading text is passed in as well, so it does not need to know
            // which calculator opened it.
            intent.putExtra("name_of_activity", getString(R.string.emi_result));
            startActivity(intent);
        } else {
            Toast.makeText(this, "Please fill all fields", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called both from the reset button and from every onResume, so the "Fields reset" toast also
     * appears each time the screen is resumed.
     */
    private void resetFields() {
        principalInput.setText("");
        interestRateInput.setText("");
        periodInput.setText("");
        Toast.makeText(this, "Fields reset", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing here means returning from the result or currency screen always shows empty
        // inputs, and the currency is re-read in case ConvertActivity changed it.
        resetFields();
        refreshCurrencyData();
    }

    /**
     * A missing name or the default "Select Currency" leaves the label empty; any chosen currency
     * shows its stored symbol, which defaults to an empty string.
     */
    private void refreshCurrencyData() {
        savedName = prefs.getString("selected_currency_name", "Select Currency");
        symbol = prefs.getString("selected_currency_symbol", "");

        // Check if the savedName is null or default
        if (savedName == null || "Select Currency".equals(savedName)) {
            moneyName.setText("");
        } else {
            moneyName.setText(symbol);
        }
    }
}

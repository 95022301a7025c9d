/*
 * Takes a monthly investment, an annual rate in percent and a period in months or years. It finds
 * the future value of monthly payments made at the start of each month with monthly compounding.
 * Invested amount, monthly amount, returns and maturity go to ResultPartActivity. The
 * isMonthSelected flag, switched by the months and years labels and repainted by
 * highlightPeriodSelection, decides whether the period is multiplied by 12. Both the convert and
 * result screens are reached through InterstitialAdManager rather than startActivity, and the
 * currency symbol is loaded from CurrencyPrefs and refreshed in onResume.
 */
package com.sm.easycashload.emicalculator.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sm.easycashload.emicalculator.R;
import com.sm.easycashload.emicalculator.adSetup.BannerAdManager;
import com.sm.easycashload.emicalculator.adSetup.InterstitialAdManager;
import com.sm.easycashload.emicalculator.classes.SessionManager;

import java.util.HashMap;

public class SIPCalculatorActivity extends AppCompatActivity {

    EditText type_investment_amount;
    EditText type_expected_rates;
    EditText type_period;
    TextView months;
    TextView years;
    TextView solveButton;
    TextView resetButton;

    /**
     * The period unit starts as months, and resetFields sets it back to months.
     */
    boolean isMonthSelected = true;

    private SharedPreferences preferences;
    SessionManager session;
    HashMap<String, String> getData;
    private String currencyName;
    private String currencySymbol;
    /**
     * This is the same view as money_name (both are R.id.money_name); updateCurrencyDisplay writes
     * through this reference.
     */
    private TextView currencySymbolTextView;
    TextView textview_name;


    InterstitialAdManager adManager;
    TextView money_name;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sipcalculator);

        initViews();
        setupListeners();
    }

    private void initViews() {
        session = new SessionManager(SIPCalculatorActivity.this);
        getData = session.getUserDetails();
        RelativeLayout bannerAdContainer = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this, getData, bannerAdContainer);
        adManager = new InterstitialAdManager(this, getData);

        preferences = getSharedPreferences("CurrencyPrefs", MODE_PRIVATE);
        currencyName = preferences.getString("selected_currency_name", "Select Currency");
        currencySymbol = preferences.getString("selected_currency_symbol", "");
        money_name = findViewById(R.id.money_name);

        textview_name = findViewById(R.id.textview_name);
        type_investment_amount = findViewById(R.id.type_investment_amount);
        type_expected_rates = findViewById(R.id.type_expected_rates);
        type_period = findViewById(R.id.type_period);
        months = findViewById(R.id.months);
        years = findViewById(R.id.years);
        solveButton = findViewById(R.id.solve);
        resetButton = findViewById(R.id.remove_value);

        textview_name.setText(getString(R.string.sip_calculator));
        money_name.setText(currencySymbol);
        // Paints the default month selection before the user has clicked anything.
        highlightPeriodSelection();
        findViewById(R.id.image_back).setOnClickListener(view -> finish());


        currencySymbolTextView = findViewById(R.id.money_name);
        currencySymbolTextView.setText(currencySymbol);

        findViewById(R.id.image_money_convert).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SIPCalculatorActivity.this, ConvertActivity.class);
                // Passes the intent to the interstitial ad manager instead of calling
                // startActivity directly.
                adManager.showInterstitialAd(intent);
            }
        });


    }

    private void setupListeners() {
        months.setOnClickListener(view -> {
            isMonthSelected = true;
            highlightPeriodSelection();
        });

        years.setOnClickListener(view -> {
            isMonthSelected = false;
            highlightPeriodSelection();
        });

        solveButton.setOnClickListener(view -> calculateAndPassData());
        resetButton.setOnClickListener(view -> resetFields());
    }

    private void highlightPeriodSelection() {
        if (isMonthSelected) {
            months.setTextColor(getColor(R.color.hover_clr));
            years.setTextColor(getColor(R.color.unselected_period_text_clr));
        } else {
            years.setTextColor(getColor(R.color.hover_clr));
            months.setTextColor(getColor(R.color.unselected_period_text_clr));
        }
    }

    private void resetFields() {
        type_investment_amount.setText("");
        type_expected_rates.setText("");
        type_period.setText("");
        // Putting the flag back to months and repainting keeps the label colours in step with the
        // unit used in the calculation.
        isMonthSelected = true;
        highlightPeriodSelection();
    }

    private void calculateAndPassData() {
        String investmentAmountStr = type_investment_amount.getText().toString().trim();
        String expectedRateStr = type_expected_rates.getText().toString().trim();
        String periodStr = type_period.getText().toString().trim();

        // The || chain stops at the first empty field, so only that field gets the error and
        // focus. For example, with the amount filled and the rate empty, the rate is flagged and
        // the period is not checked.
        if (showErrorIfEmpty(investmentAmountStr, type_investment_amount, R.string.enter_investment_amount) ||
                showErrorIfEmpty(expectedRateStr, type_expected_rates, R.string.enter_expected_rate) ||
                showErrorIfEmpty(periodStr, type_period, R.string.enter_period)) return;

        // parsing follows the field currently being parsed, so a NumberFormatException puts the
        // error on the field whose text failed.
        EditText parsing = type_investment_amount;
        try {
            double monthlyInvestmentAmount = Double.parseDouble(investmentAmountStr);
            parsing = type_expected_rates;
            double annualRate = Double.parseDouble(expectedRateStr);
            parsing = type_period;
            // The period is parsed as an int, so "1.5" throws and the period field gets the error.
            int period = Integer.parseInt(periodStr);

            // Zero or negative values end the method with no message. Because annualRate must be
            // above zero, monthlyRate is above zero too, so the maturity formula never divides by
            // zero.
            if (monthlyInvestmentAmount <= 0 || annualRate <= 0 || period <= 0) return;

            // Example: 2 with years selected gives 24 months.
            int totalMonths = isMonthSelected ? period : period * 12;
            // Turns an annual percent into a monthly fraction: 12 gives 12 / 12 / 100 = 0.01.
            double monthlyRate = (annualRate / 12.0)/100;

            // 1. Invested Amount
            double investedAmount = monthlyInvestmentAmount * totalMonths;

            // 2. Maturity Value
            double maturityValue = monthlyInvestmentAmount *
                    (((Math.pow(1 + monthlyRate, totalMonths) - 1) * (1 + monthlyRate)) / monthlyRate);

            // 3. Estimated Returns
            double estimatedReturns = maturityValue - investedAmount;

            // Example: 1000 a month at 12% for 1 year gives monthlyRate 0.01, 12 months and 12000
            // invested. (1.01^12 − 1) × 1.01 / 0.01 ≈ 12.809, so maturity ≈ 12809.33 and returns ≈
            // 809.33. The extra (1 + monthlyRate) factor grows each payment during the month it is
            // paid in.
            openResultScreen(investedAmount, monthlyInvestmentAmount, estimatedReturns, maturityValue);

        } catch (NumberFormatException e) {
            parsing.setError("Invalid input");
            parsing.requestFocus();
        }
    }


    /**
     * The parameter names follow the extra keys. principal carries the invested amount, monthlyEMI
     * the monthly investment, totalInterest the estimated returns and totalAmount the maturity
     * value. name_of_activity carries this screen's title string.
     */
    private void openResultScreen(double principal, double monthlyEMI, double totalInterest, double totalAmount) {
        Intent intent = new Intent(SIPCalculatorActivity.this, ResultPartActivity.class);
        intent.putExtra("name_of_activity", getString(R.string.sip_calculator));
        intent.putExtra("principal", principal);
        intent.putExtra("monthly_EMI", monthlyEMI);
        intent.putExtra("totalInterest", totalInterest);
        intent.putExtra("totalAmount", totalAmount);
        intent.putExtra("currencySymbol", currencySymbol);

        adManager.showInterstitialAd(intent);
    }

    /**
     * Returns true when the input is empty so the caller can stop, and as a side effect puts the
     * error text and focus on that field.
     */
    private boolean showErrorIfEmpty(String input, EditText editText, int errorStringId) {
        if (TextUtils.isEmpty(input)) {
            editText.setError(getString(errorStringId));
            editText.requestFocus();
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateCurrencyDisplay();
    }

    private void updateCurrencyDisplay() {
        currencyName = preferences.getString("selected_currency_name", "Select Currency");
        currencySymbol = preferences.getString("selected_currency_symbol", "");
        // When the stored name is the default, no currency has been chosen and the label stays
        // blank.
        if (currencyName != null && !currencyName.equals("Select Currency")) {
            currencySymbolTextView.setText(currencySymbol);
        } else {
            currencySymbolTextView.setText("");
        }
    }
}

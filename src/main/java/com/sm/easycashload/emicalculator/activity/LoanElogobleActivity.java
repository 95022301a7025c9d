/*
 * Loan EMI screen: reads principal, annual rate and tenure in months, computes the monthly
 * instalment, total payable and total interest, and passes them with the currency symbol to
 * ResultPartActivity. onCreate binds views and buttons. onResume both clears the three inputs and
 * refreshes the currency label from CurrencyPrefs, so each return to this screen starts with empty
 * fields. Input problems are reported with toasts, not field errors.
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

public class LoanElogobleActivity extends AppCompatActivity {

    private SharedPreferences preferences;
    private String currencyName, currencySymbol;
    private EditText principalAmountInput, interestRateInput, loanPeriodInput;
    private TextView titleTextView, currencySymbolTextView;


    SessionManager session;
    HashMap<String, String> getData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_elogoble);

        session = new SessionManager(this);
        getData = session.getUserDetails();

        RelativeLayout bannerAdContainer = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this, getData, bannerAdContainer);
        // Initialize SharedPreferences
        preferences = getSharedPreferences("CurrencyPrefs", MODE_PRIVATE);
        currencyName = preferences.getString("selected_currency_name", "Select Currency");
        currencySymbol = preferences.getString("selected_currency_symbol", "");

        titleTextView = findViewById(R.id.textview_name);
        currencySymbolTextView = findViewById(R.id.money_name);
        principalAmountInput = findViewById(R.id.type_amount_principal);
        interestRateInput = findViewById(R.id.type_rate_of_interest);
        loanPeriodInput = findViewById(R.id.type_period_months);


        titleTextView.setText(getString(R.string.loan_eligibility_calculator));
        currencySymbolTextView.setText(currencySymbol);

        findViewById(R.id.image_back).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.image_money_convert).setOnClickListener(view -> startActivity(new Intent(LoanElogobleActivity.this, ConvertActivity.class)));
        findViewById(R.id.solve).setOnClickListener(view -> calculateLoanDetails());
    }

    /**
     * Checks run in order (empty, then parse, then positive period), each returning after its
     * toast. EMI = P·r·(1+r)^n / ((1+r)^n − 1), with r the monthly rate. Example: 100000 at 12%
     * for 12 months gives r = 0.01, EMI ≈ 8884.88, total ≈ 106618.55 and interest ≈ 6618.55.
     */
    private void calculateLoanDetails() {
        String principalStr = principalAmountInput.getText().toString().trim();
        String interestRateStr = interestRateInput.getText().toString().trim();
        String loanPeriodStr = loanPeriodInput.getText().toString().trim();

        if (principalStr.isEmpty() || interestRateStr.isEmpty() || loanPeriodStr.isEmpty()) {
            Toast.makeText(this, "Please fill all fields", Toast.LENGTH_SHORT).show();
            return;
        }

        double principalAmount, interestRate;
        int loanPeriodMonths;
        try {
            principalAmount = Double.parseDouble(principalStr);
            // Annual percent to monthly fraction: 12 becomes 12 / 100 / 12 = 0.01.
            interestRate = Double.parseDouble(interestRateStr) / 100 / 12; // Monthly interest rate
            loanPeriodMonths = Integer.parseInt(loanPeriodStr);
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Invalid number format", Toast.LENGTH_SHORT).show();
            return;
        }
        // A zero period would divide by zero in either EMI branch, so it is stopped here, along
        // with negative periods.
        if (loanPeriodMonths <= 0) {
            Toast.makeText(this, "Period must be > 0", Toast.LENGTH_SHORT).show();
            return;
        }

        // Calculate the monthly EMI. At 0% the formula is 0/0, so the principal is split evenly.
        double emi = interestRate == 0 ? principalAmount / loanPeriodMonths
                : (principalAmount * interestRate * Math.pow(1 + interestRate, loanPeriodMonths)) /
                (Math.pow(1 + interestRate, loanPeriodMonths) - 1);

        // Total payment (EMI * number of months)
        double totalAmountPayable = emi * loanPeriodMonths;

        // Interest paid
        double totalInterestPayment = totalAmountPayable - principalAmount;

        // Pass the result to ResultPartActivity
        Intent intent = new Intent(LoanElogobleActivity.this, ResultPartActivity.class);
        // These keys must match the ones ResultPartActivity reads.
        intent.putExtra("principal", principalAmount);
        intent.putExtra("monthly_EMI", emi);
        intent.putExtra("totalInterest", totalInterestPayment);
        intent.putExtra("totalAmount", totalAmountPayable);
        intent.putExtra("currencySymbol", currencySymbol);
        intent.putExtra("name_of_activity", getString(R.string.loan_eligibility));
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on first display, so a "Fields reset" toast appears when the screen opens. Any
        // input is discarded on return from the result or converter screen.
        resetFields();
        updateCurrencyDisplay();
    }

    private void updateCurrencyDisplay() {
        currencyName = preferences.getString("selected_currency_name", "Select Currency");
        currencySymbol = preferences.getString("selected_currency_symbol", "");

        // Only a stored name other than the placeholder shows the symbol. Since onResume follows
        // onCreate, this overrides the label set in onCreate.
        if (currencyName != null && !currencyName.equals("Select Currency")) {

            currencySymbolTextView.setText(currencySymbol); // Show the selected currency symbol
        } else {

            currencySymbolTextView.setText(""); // Clear the TextView if no currency is selected
        }
    }

    private void resetFields() {
        principalAmountInput.setText("");
        interestRateInput.setText("");
        loanPeriodInput.setText("");
        Toast.makeText(this, "Fields reset", Toast.LENGTH_SHORT).show();
    }
}

/*
 * Lets the user pick one of six preset loan amounts and one of six month counts for the loan type
 * named in "loan_name", and shows the monthly instalment at a fixed 10% yearly rate.
 * setLoanDetails fills the twelve choice views. Each tap goes to selectAmount or selectPeriod,
 * which restyles that row and recomputes the EMI from the tapped value and the other row's current
 * choice. A row's chosen item is recognised only by its text colour, so the styling also acts as
 * the selection state. The currency symbol is read from "CurrencyPrefs" once, in onCreate.
 */
package com.sm.easycashload.emicalculator.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sm.easycashload.emicalculator.R;
import com.sm.easycashload.emicalculator.adSetup.BannerAdManager;
import com.sm.easycashload.emicalculator.classes.SessionManager;

import java.util.HashMap;

public class EasyLoanTypeSolvingActivity extends AppCompatActivity {

    TextView textview_name;
    /**
     * symbol holds the saved currency symbol, or an empty string when none has been saved; it is
     * written next to every computed EMI.
     */
    String loanName, symbol;
    SharedPreferences prefs;
    TextView amount1, amount2, amount3, amount4, amount5, amount6;
    TextView period1, period2, period3, period4, period5, period6;
    TextView emiTextView, moneyName;
    SessionManager session;
    HashMap<String, String> getData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_loan_type_solving);

        prefs = getSharedPreferences("CurrencyPrefs", MODE_PRIVATE);
        symbol = prefs.getString("selected_currency_symbol", "");

        loanName = getIntent().getStringExtra("loan_name");
        session = new SessionManager(this);
        getData = session.getUserDetails();
        RelativeLayout bannerAdContainer = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this,getData,bannerAdContainer);

        textview_name = findViewById(R.id.textview_name);
        textview_name.setText(loanName);

        findViewById(R.id.image_back).setOnClickListener(view -> finish());

        findViewById(R.id.calculation_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Done opens EasyLoanTypeActivity and finishes this screen, so back from there
                // does not return here.
                Intent intent = new Intent(EasyLoanTypeSolvingActivity.this, EasyLoanTypeActivity.class);
                startActivity(intent);
                finish();

            }
        });

        // The views must be looked up before setLoanDetails and the listeners use them, and the
        // presets must be written before the default selection below reads their text.
        initTextViews();
        setLoanDetails(loanName); // Set amounts and periods based on the loan name
        setAmountClickListeners();
        setPeriodClickListeners();

        // Set default selection
        selectAmount(amount1);
        // When selectAmount(amount1) runs, no period is highlighted yet, so getSelectedPeriod
        // falls back to period1's "12". selectPeriod(period1) then highlights it and recomputes,
        // and the screen opens showing the first amount over 12 months.
        selectPeriod(period1);
    }

    // Initialize the TextViews
    private void initTextViews() {
        amount1 = findViewById(R.id.pamount_1);
        amount2 = findViewById(R.id.pamount_2);
        amount3 = findViewById(R.id.pamount_3);
        amount4 = findViewById(R.id.pamount_4);
        amount5 = findViewById(R.id.pamount_5);
        amount6 = findViewById(R.id.pamount_6);
        period1 = findViewById(R.id.pperiod_1);
        period2 = findViewById(R.id.pperiod_2);
        period3 = findViewById(R.id.pperiod_3);
        period4 = findViewById(R.id.pperiod_4);
        period5 = findViewById(R.id.pperiod_5);
        period6 = findViewById(R.id.pperiod_6);
        emiTextView = findViewById(R.id.total_ans);
        moneyName = findViewById(R.id.moneyName);
    }

    // Set the amount and period values based on the loan name
    private void setLoanDetails(String loanName) {
        // A name that matches no branch gets six "0" amounts, which give an EMI of 0.00 for any of
        // the month choices.
        String[] amounts;
        // Every loan type shares these month counts; only the amounts depend on the name.
        String[] periods = {"12", "24", "36", "48", "60", "120"};

        if (loanName.equals(getString(R.string.personal_loan))) {
            amounts = new String[]{"1000", "5000", "10000", "50000", "100000", "1500000"};
        } else if (loanName.equals(getString(R.string.home_loan))) {
            amounts = new String[]{"50000", "100000", "200000", "300000", "500000", "1000000"};
        } else if (loanName.equals(getString(R.string.bussiness_loan))) {
            amounts = new String[]{"5000", "10000", "25000", "50000", "100000", "500000"};
        } else if (loanName.equals(getString(R.string.student_loan))) {
            amounts = new String[]{"1000", "5000", "10000", "50000", "100000", "200000"};
        } else if (loanName.equals(getString(R.string.vehicle_loan))) {
            amounts = new String[]{"2000", "5000", "10000", "25000", "50000", "100000"};
        } else if (loanName.equals(getString(R.string.mortgages_loan))) {
            amounts = new String[]{"50000", "100000", "200000", "500000", "750000", "1000000"};
        } else if (loanName.equals(getString(R.string.start_up_loan))) {
            amounts = new String[]{"1000", "5000", "10000", "50000", "100000", "500000"};
        } else if (loanName.equals(getString(R.string.short_term_loan))) {
            amounts = new String[]{"100", "200", "300", "500", "750", "1000"};
        } else {
            // Default values if no match is found
            amounts = new String[]{"0", "0", "0", "0", "0", "0"};
        }

        // setAmounts and setPeriods read indexes 0 to 5, so each array must hold at least six
        // entries.
        setAmounts(amounts);
        setPeriods(periods);
    }

    // Set amount values
    private void setAmounts(String[] amounts) {
        amount1.setText(amounts[0]);
        amount2.setText(amounts[1]);
        amount3.setText(amounts[2]);
        amount4.setText(amounts[3]);
        amount5.setText(amounts[4]);
        amount6.setText(amounts[5]);
    }

    // Set period values
    private void setPeriods(String[] periods) {
        period1.setText(periods[0]);
        period2.setText(periods[1]);
        period3.setText(periods[2]);
        period4.setText(periods[3]);
        period5.setText(periods[4]);
        period6.setText(periods[5]);
    }

    // Set click listeners for amount TextViews
    private void setAmountClickListeners() {
        amount1.setOnClickListener(view -> selectAmount(amount1));
        amount2.setOnClickListener(view -> selectAmount(amount2));
        amount3.setOnClickListener(view -> selectAmount(amount3));
        amount4.setOnClickListener(view -> selectAmount(amount4));
        amount5.setOnClickListener(view -> selectAmount(amount5));
        amount6.setOnClickListener(view -> selectAmount(amount6));
    }

    // Set click listeners for period TextViews
    private void setPeriodClickListeners() {
        period1.setOnClickListener(view -> selectPeriod(period1));
        period2.setOnClickListener(view -> selectPeriod(period2));
        period3.setOnClickListener(view -> selectPeriod(period3));
        period4.setOnClickListener(view -> selectPeriod(period4));
        period5.setOnClickListener(view -> selectPeriod(period5));
        period6.setOnClickListener(view -> selectPeriod(period6));
    }

    // Handle the selection of amount TextViews and update EMI
    private void selectAmount(TextView textView) {
        // Clearing the whole row first leaves exactly one amount in the highlight colour that
        // getSelectedText looks for.
        resetAmountSelection();
        setSelected(textView);
        // The new amount is paired with whichever period currently carries the highlight.
        calculateEMI(textView.getText().toString(), getSelectedPeriod());
    }

    // Handle the selection of period TextViews and update EMI
    private void selectPeriod(TextView textView) {
        resetPeriodSelection();
        setSelected(textView);
        // The mirror of selectAmount: the tapped period is paired with the highlighted amount.
        calculateEMI(getSelectedAmount(), textView.getText().toString());
    }

    // Reset selection for amount TextViews
    private void resetAmountSelection() {
        resetSelection(amount1, amount2, amount3, amount4, amount5, amount6);
    }

    // Reset selection for period TextViews
    private void resetPeriodSelection() {
        resetSelection(period1, period2, period3, period4, period5, period6);
    }

    // Common method to reset selection
    private void resetSelection(TextView... textViews) {
        for (TextView textView : textViews) {
            // These unselected colours are the ones getSelectedText treats as not chosen.
            textView.setBackground(getDrawable(R.drawable.unselected_amount));
            textView.setTextColor(getColor(android.R.color.darker_gray));
        }
    }

    // Set selected state for a TextView
    private void setSelected(TextView textView) {
        textView.setBackground(getDrawable(R.drawable.selected_amount));
        // hover_clr is also the marker that getSelectedText uses to find the chosen item, so
        // changing the colour here changes how selection is detected.
        textView.setTextColor(getColor(R.color.hover_clr));
    }

    // Get the selected amount as a String
    private String getSelectedAmount() {
        return getSelectedText(amount1, amount2, amount3, amount4, amount5, amount6);
    }

    // Get the selected period as a String
    private String getSelectedPeriod() {
        return getSelectedText(period1, period2, period3, period4, period5, period6);
    }

    // Helper method to get the selected TextView's text
    private String getSelectedText(TextView... textViews) {
        for (TextView textView : textViews) {
            // The first view in argument order whose text colour equals hover_clr is taken as the
            // selection.
            if (textView.getCurrentTextColor() == getColor(R.color.hover_clr)) {
                return textView.getText().toString();
            }
        }
        // Reached when no view in the row is highlighted yet, as during the first default
        // selection in onCreate; the first view's text is used then.
        return textViews[0].getText().toString();
    }

    // Calculate and update the EMI based on the selected amount and period
    private void calculateEMI(String amount, String period) {
        try {
            // The texts are plain digit strings set by setLoanDetails. If a view held anything
            // else, parsing would throw, and the catch below clears both outputs.
            double loanAmount = Double.parseDouble(amount);
            // 0.10 / 12 per month.
            double monthlyInterestRate = 0.0083333333; // 10% annual interest rate, per month
            // One plus the monthly rate is the growth factor for one month, raised to the number
            // of months in the formula below.
            double monthlyRepaymentRate = 1 + monthlyInterestRate;
            // With r = 0.0083333333 and n months, EMI = P·r·(1+r)^n / ((1+r)^n − 1). For example,
            // 1000 over 12 months gives (1+r)^12 ≈ 1.10471, so 1000·0.0083333·1.10471 / 0.10471 ≈
            // 87.92.
            int months = Integer.parseInt(period);

            // Formula to calculate EMI
            double emi = (loanAmount * monthlyInterestRate * Math.pow(monthlyRepaymentRate, months)) /
                    (Math.pow(monthlyRepaymentRate, months) - 1);

            // Update the EMI TextView
            moneyName.setText(symbol); // Update currency symbol (if any)
            // String.format uses the default locale, so the decimal separator follows the device
            // settings.
            emiTextView.setText(String.format("%.2f", emi)); // Update EMI with 2 decimal places

        } catch (NumberFormatException e) {
            e.printStackTrace();
            emiTextView.setText(""); // Clear the EMI text in case of an error
            moneyName.setText(""); // Clear the currency text
        }
    }
}

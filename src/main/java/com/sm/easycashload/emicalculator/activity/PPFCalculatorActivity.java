/*
 * Takes a yearly deposit and a period of at least 15 years, computes the compounded value at a
 * fixed 7% a year, and sends the figures with a maturity date to PPFResultActivity. onCreate binds
 * the views and ads, wires the buttons, and then stamps today as the start date; the date picker
 * may later replace it. Solve runs calculateAndPassData, which validates the fields, computes the
 * totals and gives the result intent to InterstitialAdManager.showInterstitialAd. onResume reloads
 * the saved currency, so a symbol chosen while this screen was hidden shows up on return.
 */
package com.sm.easycashload.emicalculator.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sm.easycashload.emicalculator.R;
import com.sm.easycashload.emicalculator.adSetup.BannerAdManager;
import com.sm.easycashload.emicalculator.adSetup.InterstitialAdManager;
import com.sm.easycashload.emicalculator.classes.SessionManager;
import com.sm.easycashload.emicalculator.classes.Utils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class PPFCalculatorActivity extends AppCompatActivity {

    EditText type_amount_principal, type_period_years;
    /**
     * The rate field is a TextView that resetFields only ever sets to "7". The calculation does
     * not read it and uses the constant in its formula instead.
     */
    TextView  type_rate_of_interest, start_date_text, textview_name, money_name;
    private SharedPreferences preferences;
    private ImageView datepick;
    /**
     * selectedDate holds the start date as dd/MM/yyyy text. setCurrentDate and the picker write
     * it, and openResultScreen reads it.
     */
    private String selectedDate, currencySymbol, currencyName;
    SessionManager session;
    HashMap<String,String>getData;
    InterstitialAdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ppfcalculator);
        // initViews must come first, because the listeners and the date stamp use views it binds.
        initViews();
        setupListeners();
        setCurrentDate();
    }
    private void initViews() {
        session=new SessionManager(this);
        getData=session.getUserDetails();
        adManager=new InterstitialAdManager(this, getData);
        RelativeLayout adContainer=findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this,getData,adContainer);
        preferences = getSharedPreferences("CurrencyPrefs", MODE_PRIVATE);
        currencyName = preferences.getString("selected_currency_name", "Select Currency");
        currencySymbol = preferences.getString("selected_currency_symbol", "");
        money_name = findViewById(R.id.money_name);
        textview_name = findViewById(R.id.textview_name);
        datepick = findViewById(R.id.datepick) ;
        start_date_text = findViewById(R.id.start_date_text);
        type_amount_principal = findViewById(R.id.type_amount_principal);
        type_rate_of_interest = findViewById(R.id.type_rate_of_interest);
        type_period_years = findViewById(R.id.type_period_years);
        textview_name.setText(getString(R.string.ppf_calculator));
        // This symbol is shown without any check. onResume runs after onCreate and replaces it
        // through updateCurrencyDisplay.
        money_name.setText(currencySymbol);
        findViewById(R.id.image_back).setOnClickListener(v -> finish());
    }
    private void setupListeners() {
        findViewById(R.id.solve).setOnClickListener(v -> calculateAndPassData());
        findViewById(R.id.remove_value).setOnClickListener(v -> resetFields());
        datepick.setOnClickListener(v -> showDatePickerDialog());
        findViewById(R.id.image_money_convert).setOnClickListener(v -> startActivity(new Intent(PPFCalculatorActivity.this, ConvertActivity.class)));
    }
    private void setCurrentDate() {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from zero, hence the +1. For example, day 5 with month index 2
        // gives "05/03/" followed by the four-digit year.
        selectedDate = String.format(Locale.getDefault(), "%02d/%02d/%04d",
                c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR));
        start_date_text.setText(selectedDate);
    }
    private void showDatePickerDialog() {
        Calendar c = Calendar.getInstance();
        // The dialog always opens on today rather than on the current selectedDate. Its callback's
        // month is also zero-based.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                (view, year, month, dayOfMonth) -> {
                    selectedDate = String.format(Locale.getDefault(), "%02d/%02d/%04d", dayOfMonth, month + 1, year);
                    start_date_text.setText(selectedDate);
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }
    private void calculateAndPassData() {
        String amountStr = type_amount_principal.getText().toString().trim();
        String periodStr = type_period_years.getText().toString().trim();
        // The || stops at the first empty field, so an empty amount is flagged and the period is
        // not checked in that pass. An empty period gets the 15-year message.
        if (showErrorIfEmpty(amountStr, type_amount_principal, R.string.please_input_this_field) ||
                showErrorIfEmpty(periodStr, type_period_years, R.string.period_should_be_at_least_15_years)) {
            return;
        }
        // parsing tracks which field is being parsed, so the catch below puts the error on the
        // right one. For example, a period of "12.5" fails parseInt and flags the period; an
        // amount of "1,000" fails parseDouble after the period has passed and flags the amount
        // with invalid_input.
        EditText parsing = type_period_years;
        try {
            int n = Integer.parseInt(periodStr); // period
            // Whole-year periods under 15 are rejected before the amount is parsed.
            if (n < 15) {
                type_period_years.setError(getString(R.string.period_should_be_at_least_15_years));
                return;
            }
            parsing = type_amount_principal;
            double p = Double.parseDouble(amountStr); // yearly deposit
            // This is the value of n end-of-year deposits. For example, with p = 1000 and n = 15:
            // 1.07^15 is about 2.759032, so (2.759032 − 1) × 1000 / 0.07 ≈ 25129.03. That makes
            // deposited = 15000 and interest ≈ 10129.03.
            double totalAmount = (Math.pow(1.07, n) - 1) * p / 0.07; // FV at 7% per year
            double depositedAmount = p * n;

            double totalInterest = totalAmount - depositedAmount;

            // depositedAmount is passed as the principal argument; n goes on to set the maturity
            // year.
            openResultScreen(depositedAmount, totalInterest, totalAmount, n);
        } catch (NumberFormatException e) {
            parsing.setError(getString(parsing == type_period_years
                    ? R.string.period_should_be_at_least_15_years : R.string.invalid_input));
        }
    }
    private void openResultScreen(double principal, double totalInterest, double totalAmount, int years) {
        // PPFResultActivity reads these extras under the same keys, so a key renamed here must be
        // renamed there too.
        Intent intent = new Intent(this, PPFResultActivity.class);
        intent.putExtra("name_of_activity", getString(R.string.ppf_result));
        intent.putExtra("principal", principal);
        intent.putExtra("totalInterest", totalInterest);
        intent.putExtra("totalAmount", totalAmount);
        intent.putExtra("currencySymbol", currencySymbol);
        // The result's date row is the maturity date: the start date plus the period.
        intent.putExtra("selectedDate", Utils.addToDate(selectedDate, Calendar.YEAR, years));
        // The intent goes to the ad manager, so when the result screen opens depends on that
        // class.
        adManager.showInterstitialAd(intent);
    }
    /**
     * Returns true after marking the field and moving focus to it, which lets the caller stop at
     * the first empty field.
     */
    private boolean showErrorIfEmpty(String input, EditText editText, int errorMsgId) {
        if (TextUtils.isEmpty(input)) {
            editText.setError(getString(errorMsgId));
            editText.requestFocus();
            return true;
        }
        return false;
    }
    private void resetFields() {
        type_amount_principal.setText("");
        type_rate_of_interest.setText("7");
        type_period_years.setText("");
        // Puts the rate display back to 7 and the start date back to today.
        setCurrentDate(); // resets to today's date
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateCurrencyDisplay();
    }
    private void updateCurrencyDisplay() {
        currencyName = preferences.getString("selected_currency_name", "Select Currency");
        currencySymbol = preferences.getString("selected_currency_symbol", "");
        // A symbol is shown only once a real currency name has been saved; under the default name
        // the label is blank.
        if (currencyName != null && !currencyName.equals("Select Currency")) {
            money_name.setText(currencySymbol);
        } else {
            money_name.setText("");
        }
    }
}

/*
 * Lumpsum calculator screen: takes an investment amount, an annual rate and a period in months or
 * years, compounds the amount once a year, and opens LumpsumResultViewActivity with the principal,
 * maturity value, gain, currency symbol and a maturity date. onCreate binds views and listeners,
 * seeds the start date with today and colours the month/year toggle. The isYearsSelected flag is
 * shared by the toggle, the period conversion and the date offset. The currency symbol comes from
 * the CurrencyPrefs preferences and is re-read in onResume, so a change stored while another
 * screen was on top shows on return.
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
import com.sm.easycashload.emicalculator.classes.SessionManager;
import com.sm.easycashload.emicalculator.classes.Utils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class LimpsumActivity extends AppCompatActivity {

    TextView money_name, textview_name, months, years, solve, remove_value;
    private TextView start_date_text;
    EditText type_investment_amount, type_expected_rates, type_period;
    /**
     * False means the period field is read as months; the toggle listeners flip it and
     * updatePeriodSelectionUI recolours the two labels to match.
     */
    boolean isYearsSelected = false;
    /**
     * Start date as zero-padded dd/MM/yyyy, set by setCurrentDate at startup, replaced by the
     * picker, and later passed to Utils.addToDate.
     */
    private String selectedDate ;

    private ImageView datepick;


    private SharedPreferences preferences;
    private String currencyName, currencySymbol;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_limpsum);

        initViews();
        setupListeners();
        // Gives selectedDate a value, so the result screen counts from today's date even if the
        // picker is never opened.
        setCurrentDate();
        // Called once here so the default months selection is coloured before any tap.
        updatePeriodSelectionUI();
        }

    SessionManager session;
    HashMap<String, String> getData;

    private void initViews() {
        session = new SessionManager(this);
        getData = session.getUserDetails();

        RelativeLayout bannerAdContainer = findViewById(R.id.bannerAdContainer);
        // The manager is not kept in a field; it is handed the session details and the container
        // it fills.
        new BannerAdManager(this, getData, bannerAdContainer);


        // Initialize SharedPreferences
        preferences = getSharedPreferences("CurrencyPrefs", MODE_PRIVATE);
        currencyName = preferences.getString("selected_currency_name", "Select Currency");
        // With the empty default, the label shows nothing until a symbol has been stored.
        currencySymbol = preferences.getString("selected_currency_symbol", "");

        // Initialize views
        findViewById(R.id.image_back).setOnClickListener(view -> finish());
        money_name = findViewById(R.id.money_name);
        textview_name = findViewById(R.id.textview_name);
        type_investment_amount = findViewById(R.id.type_investment_amount);
        type_expected_rates = findViewById(R.id.type_expected_rates);
        type_period = findViewById(R.id.type_period);
        months = findViewById(R.id.months);
        years = findViewById(R.id.years);
        solve = findViewById(R.id.solve);
        remove_value = findViewById(R.id.remove_value);
        datepick = findViewById(R.id.datepick);
        start_date_text = findViewById(R.id.start_date_text); // TextView to show the selected/current date

        textview_name.setText(getString(R.string.lumpsum_calculator2));
        money_name.setText(currencySymbol);
    }

    private void setupListeners() {
        findViewById(R.id.image_money_convert).setOnClickListener(view -> startActivity(new Intent(LimpsumActivity.this, ConvertActivity.class)));
        // Each toggle acts only on a real change, so tapping the unit already selected does
        // nothing; the text in the period field is kept and simply read in the new unit.
        months.setOnClickListener(view -> { if (isYearsSelected) { isYearsSelected = false; updatePeriodSelectionUI(); } });
        years.setOnClickListener(view -> { if (!isYearsSelected) { isYearsSelected = true; updatePeriodSelectionUI(); } });
        datepick.setOnClickListener(view -> showDatePickerDialog());
        remove_value.setOnClickListener(view -> resetFields());
        solve.setOnClickListener(view -> calculateAndPassData());
    }

    private void setCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        // Same dd/MM/yyyy pattern as the picker callback, so Utils.addToDate receives one format
        // whichever path set the date.
        selectedDate = String.format(Locale.getDefault(), "%02d/%02d/%04d",
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.MONTH) + 1, // Calendar.MONTH is 0-indexed
                calendar.get(Calendar.YEAR));
        start_date_text.setText(selectedDate); // Display the current date
    }
    private void showDatePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        // The picker always opens on today, not on a previously chosen date; its month argument is
        // 0-based, hence month + 1 in the callback.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                (view, year, month, dayOfMonth) -> {
                    selectedDate = String.format(Locale.getDefault(), "%02d/%02d/%04d", dayOfMonth, month + 1, year);
                    start_date_text.setText(selectedDate); // Update the UI
                },
                // Set the initial date to the current date
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.show();
    }

    private void updatePeriodSelectionUI() {
        if (isYearsSelected) {
            years.setTextColor(getColor(R.color.hover_clr));
            months.setTextColor(getColor(R.color.unselected_period_text_clr));
        } else {
            months.setTextColor(getColor(R.color.hover_clr));
            years.setTextColor(getColor(R.color.unselected_period_text_clr));
        }
    }

    /**
     * Clears only the three inputs; the start date and the months/years choice stay as they are.
     */
    private void resetFields() {
        type_investment_amount.setText("");
        type_expected_rates.setText("");
        type_period.setText("");
    }

    /**
     * Computes maturity = principal × (1 + rate)^years, with months divided by 12. Example: 10000
     * at 12% for 18 months gives years 1.5 and 10000 × 1.12^1.5 ≈ 11853, a gain of about 1853. The
     * maturity date adds the raw period, in the selected unit, to selectedDate. A period of 0
     * gives a maturity equal to the principal and a zero gain.
     */
    private void calculateAndPassData() {
        String investmentAmount = type_investment_amount.getText().toString().trim();
        String expectedRatesStr = type_expected_rates.getText().toString().trim();
        String periodStr = type_period.getText().toString().trim();

        // The || chain short-circuits, so only the first empty field gets an error and focus.
        if (showErrorIfEmpty(investmentAmount, type_investment_amount, R.string.enter_investment_amount) ||
                showErrorIfEmpty(expectedRatesStr, type_expected_rates, R.string.enter_expected_rate) ||
                showErrorIfEmpty(periodStr, type_period, R.string.enter_period)) {
            return;
        }

        // Holds the field currently being parsed and is advanced before each parse, so the catch
        // block marks exactly the input that failed.
        EditText parsing = type_investment_amount;
        try {
            double principal = Double.parseDouble(investmentAmount);  // The initial principal amount
            parsing = type_expected_rates;
            double rate = Double.parseDouble(expectedRatesStr) / 100;  // The annual rate in decimal form
            parsing = type_period;
            // Integer.parseInt rejects decimals such as 1.5, which lands in the catch with the
            // period field marked.
            int period = Integer.parseInt(periodStr);  // The period in months or years, depending on the toggle

            // If toggle is for months, convert period to years
            double periodInYears = isYearsSelected ? period : (double) period / 12;

            // Maturity value (Principal + Returns)
            double totalAmount = principal * Math.pow(1 + rate, periodInYears);

            // Total returns earned
            double totalInterest = totalAmount - principal;

            // Navigate to the next screen with data
            openResultScreen(principal, totalAmount, totalInterest,
                    Utils.addToDate(selectedDate, isYearsSelected ? Calendar.YEAR : Calendar.MONTH, period));
        } catch (NumberFormatException e) {
            // Handle invalid input on the field that failed to parse
            parsing.setError(getString(R.string.invalid_input));
            parsing.requestFocus();
        }
    }

    /**
     * Extra keys must match what LumpsumResultViewActivity reads; the gain, not the rate, travels
     * under expected_rate_of_returns.
     */
    private void openResultScreen(double principalAmount, double totalAmount, double totalInterest, String maturityDate) {
        Intent intent = new Intent(LimpsumActivity.this, LumpsumResultViewActivity.class);
        intent.putExtra("name_of_activity", getString(R.string.lumpsum_calculator2));
        intent.putExtra("principal", principalAmount);
        intent.putExtra("maturity_value", totalAmount);
        intent.putExtra("expected_rate_of_returns", totalInterest);
        intent.putExtra("currency_symbol", currencySymbol);
        // dd/MM/yyyy: the start date from setCurrentDate or the picker, plus the period.
        intent.putExtra("SelectDate",maturityDate);
        startActivity(intent);
    }

    /**
     * Returns true after marking the field so callers can chain checks with ||. The caller trims
     * input first, so a field holding only spaces counts as empty.
     */
    private boolean showErrorIfEmpty(String inputText, EditText inputField, int errorMessageResId) {
        if (TextUtils.isEmpty(inputText)) {
            inputField.setError(getString(errorMessageResId));
            inputField.requestFocus();
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate runs only once, so the currency is re-read here to pick up a value stored while
        // this screen was in the background.
        updateCurrencyDisplay();
    }

    private void updateCurrencyDisplay() {
        currencyName = preferences.getString("selected_currency_name", "Select Currency");
        currencySymbol = preferences.getString("selected_currency_symbol", "");

        // Only a stored name other than the placeholder shows the symbol. Because onResume follows
        // onCreate, this check also decides the label on first display, overriding the symbol set
        // in initViews.
        if (currencyName != null && !currencyName.equals("Select Currency")) {

            money_name.setText(currencySymbol); // Show the selected currency symbol
        } else {

            money_name.setText(""); // Clear the TextView if no currency is selected
        }
    }
}

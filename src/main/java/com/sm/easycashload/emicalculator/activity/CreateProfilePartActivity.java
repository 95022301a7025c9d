/*
 * Collects the inputs for a new loan profile, computes the monthly EMI and totals, stores a
 * Profile in the database and opens the all-profiles list. The loan name arrives as the
 * "loan_name" extra. The currency symbol comes from the "CurrencyPrefs" shared preferences, read
 * in onCreate and again on every resume. The start date defaults to today and can be changed with
 * a date picker; both paths store it as day/month/year with no zero padding. onResume clears every
 * text field each time the screen returns to the foreground.
 */
package com.sm.easycashload.emicalculator.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sm.easycashload.emicalculator.R;
import com.sm.easycashload.emicalculator.adSetup.BannerAdManager;
import com.sm.easycashload.emicalculator.classes.SessionManager;
import com.sm.easycashload.emicalculator.dataBase.DatabaseHelper;
import com.sm.easycashload.emicalculator.models.Profile;

import java.util.Calendar;
import java.util.HashMap;

public class CreateProfilePartActivity extends AppCompatActivity {

    private TextView loanTypeNameTextView, screenTitleTextView;
    private TextView currencySymbolTextView1, currencySymbolTextView2;
    private EditText profileNameEditText, principalAmountEditText, interestRateEditText, periodMonthsEditText, processingFeesEditText;
    private TextView startDateTextView;
    private ImageView datePickButton;
    private String loanName;
    /**
     * Filled in onCreate by setCurrentDate, so the null check in saveProfile passes even if the
     * picker is never opened.
     */
    private String selectedDate; // To store the selected date
    private SharedPreferences prefs;
    private String selectedCurrencySymbol, selectedCurrencyName;
    SessionManager session;
    HashMap<String, String> getData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_profile_part);
        prefs = getSharedPreferences("CurrencyPrefs", Context.MODE_PRIVATE);
        // "Select Currency" acts as the marker for no chosen currency; refreshCurrencyData
        // compares against it.
        selectedCurrencyName = prefs.getString("selected_currency_name", "Select Currency");
        selectedCurrencySymbol = prefs.getString("selected_currency_symbol", "");
        // Get the loan name from the intent
        loanName = getIntent().getStringExtra("loan_name");
        session = new SessionManager(this);
        getData = session.getUserDetails();
        RelativeLayout adContainer = findViewById(R.id.bannerAdContainer);
        // Initialize and show the banner ad using the manager
        new BannerAdManager(this,getData,adContainer);
        // UI Initialization
        screenTitleTextView = findViewById(R.id.textview_name);
        loanTypeNameTextView = findViewById(R.id.type_name);
        currencySymbolTextView1 = findViewById(R.id.money_name);
        currencySymbolTextView2 = findViewById(R.id.money_name2);
        profileNameEditText = findViewById(R.id.type_profile_name);
        principalAmountEditText = findViewById(R.id.type_amount_principal);
        interestRateEditText = findViewById(R.id.type_rate_of_interest);
        periodMonthsEditText = findViewById(R.id.type_period_months);
        processingFeesEditText = findViewById(R.id.type_amount_processingfees);
        startDateTextView = findViewById(R.id.start_date_text);
        datePickButton = findViewById(R.id.datepick);

        // Set initial text values
        screenTitleTextView.setText(getString(R.string.create_loan_profile));
        loanTypeNameTextView.setText(loanName);
        // Set unconditionally here; refreshCurrencyData, which runs in onResume right after,
        // blanks both labels when no currency name is stored.
        currencySymbolTextView1.setText(selectedCurrencySymbol);
        currencySymbolTextView2.setText(selectedCurrencySymbol);

        // Set current date in the Start Date TextView
        setCurrentDate();

        findViewById(R.id.image_money_convert).setOnClickListener(view -> startActivity(new Intent(this, ConvertActivity.class)));
        findViewById(R.id.image_back).setOnClickListener(view -> finish());
        datePickButton.setOnClickListener(view -> showDatePickerDialog());


        findViewById(R.id.save_profile).setOnClickListener(view -> saveProfile());
        findViewById(R.id.cancel_profile).setOnClickListener(view -> finish());
    }

    private void setCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1; // Month is 0-based, so add 1
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Day 5 in Calendar month 2 becomes "5/3/" followed by the year; values are not
        // zero-padded.
        selectedDate = day + "/" + month + "/" + year;
        startDateTextView.setText(selectedDate);
    }

    /**
     * The dialog always opens on today's date, not on a date picked earlier; the callback's month
     * is 0-based, hence the +1.
     */
    private void showDatePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                (view, year, month, dayOfMonth) -> {
                    selectedDate = dayOfMonth + "/" + (month + 1) + "/" + year;
                    startDateTextView.setText(selectedDate);
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    private void saveProfile() {
        String profileName = profileNameEditText.getText().toString();
        String principalAmount = principalAmountEditText.getText().toString();
        String interestRate = interestRateEditText.getText().toString();
        String periodMonths = periodMonthsEditText.getText().toString();
        String processingFees = processingFeesEditText.getText().toString();

        // Emptiness is checked on the raw text, so whitespace-only input passes here and is then
        // rejected by the parsing below.
        if (profileName.isEmpty() || principalAmount.isEmpty() || interestRate.isEmpty() || periodMonths.isEmpty() || processingFees.isEmpty() || selectedDate == null) {
            Toast.makeText(this, "Please fill all fields", Toast.LENGTH_SHORT).show();
        } else {
            double principal, rateIn, fees;
            int period;
            try {
                principal = Double.parseDouble(principalAmount);
                // Converts the annual percent into a monthly fraction: 12 becomes 12/100/12 =
                // 0.01.
                rateIn = Double.parseDouble(interestRate)/100/12;
                period = Integer.parseInt(periodMonths);
                fees = Double.parseDouble(processingFees);
            } catch (NumberFormatException e) {
                Toast.makeText(this, "Invalid number format", Toast.LENGTH_SHORT).show();
                return;
            }
            // A zero period would divide by zero in both EMI branches, and a negative one has no
            // meaning as a month count.
            if (period <= 0) {
                Toast.makeText(this, "Period must be > 0", Toast.LENGTH_SHORT).show();
                return;
            }

            // Calculate EMI. At 0% the formula is 0/0, so the principal is split evenly instead.
            double emi = rateIn == 0 ? principal / period
                    : (principal * rateIn * Math.pow(1 + rateIn, period)) / (Math.pow(1 + rateIn, period) - 1);

            // Calculate total interest and total amount
            double totalAmount = (emi * period) + fees;
            // Fees are already inside totalAmount, so they count toward totalInterest. Example:
            // principal 100000, 12% a year (0.01 a month), 12 months gives an EMI of about
            // 8884.88; 12 payments give 106618.55, plus fees of 1000 gives 107618.55, and the
            // interest is 7618.55.
            double totalInterest = totalAmount - principal;

            // The interest rate is stored as the raw annual-percent string the user typed, not the
            // monthly fraction used in the formula.
            Profile profile = new Profile(profileName, principal, emi, totalInterest, totalAmount,
                    fees, selectedDate,loanName,period,interestRate);

            DatabaseHelper dbHelper = new DatabaseHelper(this);
            dbHelper.addProfile(profile);

            // This screen is not finished, so it stays on the back stack; coming back to it runs
            // onResume, which clears the form.
            Intent intent = new Intent(CreateProfilePartActivity.this, CreateAllProfileActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first start too and after returning from any other screen, such as the
        // converter. It clears the typed values but leaves selectedDate and its label unchanged.
        resetFields();

        // refresh currency and UI
        refreshCurrencyData();
    }

    private void resetFields() {
        // Reset all fields to their default values
        profileNameEditText.setText("");
        principalAmountEditText.setText("");
        interestRateEditText.setText("");
        periodMonthsEditText.setText("");
        processingFeesEditText.setText("");
    }


    private void refreshCurrencyData() {
        selectedCurrencyName = prefs.getString("selected_currency_name", "Select Currency");
        selectedCurrencySymbol = prefs.getString("selected_currency_symbol", "");

        // Symbols are shown only when a real currency name is stored; the marker name or null
        // blanks both labels.
        if (selectedCurrencyName != null && !selectedCurrencyName.equals("Select Currency")) {
            currencySymbolTextView1.setText(selectedCurrencySymbol );
            currencySymbolTextView2.setText(selectedCurrencySymbol );
        } else {

            currencySymbolTextView1.setText("");
            currencySymbolTextView2.setText("");
        }
    }


}

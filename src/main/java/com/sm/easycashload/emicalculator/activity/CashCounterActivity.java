/*
 * Counts cash by denomination: six inputs hold the number of notes of 500, 200, 100, 50, 20 and
 * 10, each row shows its subtotal, and a grand total is shown below. Every keystroke in any input
 * recomputes that row and then re-sums all six inputs from their current text, so no running total
 * is stored. The currency symbol comes from the "CurrencyPrefs" preferences and is refreshed on
 * resume, while the entered counts are kept.
 */
package com.sm.easycashload.emicalculator.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sm.easycashload.emicalculator.R;
import com.sm.easycashload.emicalculator.adSetup.BannerAdManager;
import com.sm.easycashload.emicalculator.classes.SessionManager;

import java.util.HashMap;

public class CashCounterActivity extends AppCompatActivity {

    EditText money500, money200, money100, money50, money20, money10;
    TextView answer500, answer200, answer100, answer50, answer20, answer10;
    TextView textview_name, money_name;
    TextView totalCashCount;
    SharedPreferences prefs;
    String savedName;
    private String currencyName;
    private String currencySymbol;
    private SharedPreferences preferences;
    SessionManager session;
    HashMap<String, String> getData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_counter);

        initViews();
        setupListeners();
        attachTextWatchers();
    }

    private void initViews() {
        session = new SessionManager(this);
        getData = session.getUserDetails();
        ViewGroup adContainer = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this, getData,adContainer);

        preferences = getSharedPreferences("CurrencyPrefs", MODE_PRIVATE);
        currencyName = preferences.getString("selected_currency_name", "Select Currency");
        currencySymbol = preferences.getString("selected_currency_symbol", "");

        textview_name = findViewById(R.id.textview_name);
        money_name = findViewById(R.id.money_symbol_text);
        totalCashCount = findViewById(R.id.total_cash_count);

        textview_name.setText(getString(R.string.cash_counter));
        // Overwritten by updateCurrencyDisplay in onResume, which follows onCreate.
        money_name.setText(currencySymbol);

        money500 = findViewById(R.id.money_500);
        money200 = findViewById(R.id.money_200);
        money100 = findViewById(R.id.money_100);
        money50 = findViewById(R.id.money_50);
        money20 = findViewById(R.id.money_20);
        money10 = findViewById(R.id.money_10);

        answer500 = findViewById(R.id.answer_500);
        answer200 = findViewById(R.id.answer_200);
        answer100 = findViewById(R.id.answer_100);
        answer50 = findViewById(R.id.answer_50);
        answer20 = findViewById(R.id.answer_20);
        answer10 = findViewById(R.id.answer_10);
    }

    private void setupListeners() {
        findViewById(R.id.image_money_convert).setOnClickListener(v ->
                startActivity(new Intent(this, ConvertActivity.class)));

        findViewById(R.id.image_back).setOnClickListener(v -> finish());
    }

    /**
     * Each input is paired with its own result view and denomination; a mismatch here would put a
     * subtotal in the wrong row or multiply by the wrong value.
     */
    private void attachTextWatchers() {
        setTextWatcher(money500, answer500, 500);
        setTextWatcher(money200, answer200, 200);
        setTextWatcher(money100, answer100, 100);
        setTextWatcher(money50, answer50, 50);
        setTextWatcher(money20, answer20, 20);
        setTextWatcher(money10, answer10, 10);
    }

    /**
     * Only onTextChanged does work; the other two callbacks are empty. The text has already
     * changed when it is called, so reading the field inside it sees the new value.
     */
    private void setTextWatcher(EditText inputField, TextView resultField, int multiplier) {
        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculateTotal(inputField, resultField, multiplier);
                updateTotalCashCount();
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * An empty field shows "00" rather than "0" and raises no error, so clearing a field is
     * treated as no notes.
     */
    private void calculateTotal(EditText inputField, TextView resultField, int multiplier) {
        String value = inputField.getText().toString();
        if (value.isEmpty()) {
            resultField.setText("00");
        } else {
            try {
                // Counts are longs, so ten or more digits still multiply out. Example: 3 notes of
                // 200 gives 600.
                long count = Long.parseLong(value);
                long total = count * multiplier;
                resultField.setText(String.valueOf(total));
            } catch (NumberFormatException e) {
                // A count too long even for a long is flagged, shows "00" and counts as 0 in the total.
                inputField.setError(getString(R.string.invalid_input));
                resultField.setText("00");
            }
        }
    }

    /**
     * Uses the same parsing as calculateTotal but returns 0 for empty or unparseable text without
     * marking the field, leaving error marking to calculateTotal.
     */
    private long getTotalFromEditText(EditText inputField, int multiplier) {
        String value = inputField.getText().toString();
        try {
            return value.isEmpty() ? 0 : Long.parseLong(value) * multiplier;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Re-reads all six inputs rather than adjusting a stored sum, so the result is correct no
     * matter which field changed. Example: 2 notes of 500 and 3 of 200 with the rest empty give
     * 1000 + 600 = 1600.
     */
    private void updateTotalCashCount() {
        long total = getTotalFromEditText(money500, 500)
                + getTotalFromEditText(money200, 200)
                + getTotalFromEditText(money100, 100)
                + getTotalFromEditText(money50, 50)
                + getTotalFromEditText(money20, 20)
                + getTotalFromEditText(money10, 10);

        totalCashCount.setText(String.valueOf(total));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unlike the break-even screen, nothing is reset here, so counts survive a trip to the
        // currency picker.
        updateCurrencyDisplay();
    }

    private void updateCurrencyDisplay() {
        currencyName = preferences.getString("selected_currency_name", "Select Currency");
        currencySymbol = preferences.getString("selected_currency_symbol", "");

        // A symbol is shown only once a currency name other than the default has been saved;
        // otherwise the label is blanked.
        if (currencyName != null && !currencyName.equals("Select Currency")) {
            money_name.setText(currencySymbol);
        } else {
            money_name.setText("");
        }
    }
}

/*
 * Adds VAT to, or takes it out of, an entered amount, then sends the net amount, the VAT and the
 * gross total to ResultPartActivity. The isAddVATSelected flag is set by the two mode labels and
 * reset to adding by the clear button. It picks the formula, and updateVATSelection mirrors it in
 * the labels' colours. The currency symbol comes from the CurrencyPrefs preferences, read in
 * initViews and again in onResume.
 */
package com.sm.easycashload.emicalculator.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sm.easycashload.emicalculator.R;
import com.sm.easycashload.emicalculator.adSetup.BannerAdManager;
import com.sm.easycashload.emicalculator.classes.SessionManager;

import java.util.HashMap;

public class VATCalculatorActivity extends AppCompatActivity {

    SessionManager session;
    HashMap<String, String> getData;
    TextView textview_name;

    EditText type_init_principal,type_vat_rates;

    TextView money_name,add_vat,exclude_vat;
    private SharedPreferences preferences;
    private String currencyName;
    private String currencySymbol;
    /**
     * Starts in add mode, and resetFields returns to it.
     */
    boolean isAddVATSelected = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vatcalculator);
        initViews();
        setupListeners();
    }

    private void initViews() {
        session = new SessionManager(this);
        getData = session.getUserDetails();
        RelativeLayout adContainer = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this, getData, adContainer);

        preferences = getSharedPreferences("CurrencyPrefs", MODE_PRIVATE);
        currencyName = preferences.getString("selected_currency_name", "Select Currency");
        currencySymbol = preferences.getString("selected_currency_symbol", "");

        money_name = findViewById(R.id.money_name);

        textview_name = findViewById(R.id.textview_name);
        type_init_principal = findViewById(R.id.type_init_principal);
        type_vat_rates = findViewById(R.id.type_vat_rates);

        add_vat = findViewById(R.id.add_vat);
        exclude_vat = findViewById(R.id.exclude_vat);

        textview_name.setText(getString(R.string.vat_calculator));
        money_name.setText(currencySymbol);
        updateVATSelection(); // initial highlight


        findViewById(R.id.image_back).setOnClickListener(v -> finish());
    }

    private void setupListeners() {
        add_vat.setOnClickListener(v -> {
            isAddVATSelected = true;
            updateVATSelection();
        });

        exclude_vat.setOnClickListener(v -> {
            isAddVATSelected = false;
            updateVATSelection();
        });
        findViewById(R.id.solve).setOnClickListener(v -> calculateAndPassData());
        findViewById(R.id.remove_value).setOnClickListener(v -> resetFields());
        findViewById(R.id.image_money_convert).setOnClickListener(v ->
                startActivity(new Intent(this, ConvertActivity.class)));
    }

    /**
     * Highlights the chosen mode with hover_clr and dims the other label; it is called after every
     * change to isAddVATSelected so the text colour and the flag agree.
     */
    private void updateVATSelection() {
        if (isAddVATSelected) {
            add_vat.setTextColor(getColor(R.color.hover_clr));
            exclude_vat.setTextColor(getColor(R.color.unselected_period_text_clr));
        } else {
            exclude_vat.setTextColor(getColor(R.color.hover_clr));
            add_vat.setTextColor(getColor(R.color.unselected_period_text_clr));
        }
    }

    private void resetFields() {
        type_init_principal.setText("");
        type_vat_rates.setText("");
        isAddVATSelected = true;
        updateVATSelection();
    }

    private void calculateAndPassData() {
        String principalStr = type_init_principal.getText().toString().trim();
        String vatStr = type_vat_rates.getText().toString().trim();

        // The || stops at the first empty field, so when both are blank only the principal gets an
        // error.
        if (showErrorIfEmpty(principalStr, type_init_principal, R.string.enter_principal_amount) ||
                showErrorIfEmpty(vatStr, type_vat_rates, R.string.enter_vat_rate)) {
            return;
        }

        // Tracks which field is being parsed, so a NumberFormatException marks the field that
        // failed; it moves to the rate only after the principal has parsed.
        EditText parsing = type_init_principal;
        try {
            double principal = Double.parseDouble(principalStr);
            parsing = type_vat_rates;
            double vatRate = Double.parseDouble(vatStr);
            // Excluding takes the VAT out of an amount that already holds it: 1050 at 5% holds 50,
            // leaving a net 1000.
            double vatAmount = isAddVATSelected ? principal * (vatRate / 100.0) : principal * vatRate / (100.0 + vatRate);
            // Adding: 1000 at 5% gives VAT 50 and a total of 1050. Excluding: the entered amount
            // is already the total, so it passes through unchanged.
            double totalAmount = isAddVATSelected ? principal + vatAmount : principal;
            // The first value is the net amount: the entry itself when adding, or the entry minus
            // its VAT when excluding.
            openResultScreen(isAddVATSelected ? principal : principal - vatAmount, vatAmount, totalAmount);
        } catch (NumberFormatException e) {
            parsing.setError(getString(R.string.invalid_input));
            parsing.requestFocus();
        }
    }

    private void openResultScreen(double principal, double vatAmount, double totalAmount) {
        Intent intent = new Intent(this, ResultPartActivity.class);
        intent.putExtra("name_of_activity", getString(R.string.vat_result));
        // These keys are the contract with ResultPartActivity; note the camel-case
        // "currencySymbol", unlike the "currency_symbol" key the other screens send.
        intent.putExtra("principal", principal);
        intent.putExtra("totalInterest", vatAmount); // Represent VAT as 'interest'
        intent.putExtra("totalAmount", totalAmount);
        intent.putExtra("currencySymbol", currencySymbol);
        startActivity(intent);
    }

    /**
     * Returns true after flagging and focusing the field when the trimmed input is empty, so the
     * caller can stop there.
     */
    private boolean showErrorIfEmpty(String input, EditText editText, int errorRes) {
        if (TextUtils.isEmpty(input)) {
            editText.setError(getString(errorRes));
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

    /**
     * A name still equal to the default "Select Currency" means no choice has been made, so the
     * symbol slot is cleared; otherwise the stored symbol is shown and kept for openResultScreen.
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

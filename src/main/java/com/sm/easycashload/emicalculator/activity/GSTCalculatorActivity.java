/*
 * Adds a chosen GST rate to an entered amount, splits the tax equally into CGST and SGST and opens
 * ResultPartActivity with those figures. _init reads the session and currency settings and looks
 * up the views, setupSpinner fills the rate list and _onClick attaches the handlers. _init must
 * run first, because the other two use the views it looks up. The currency symbol is read again
 * from "CurrencyPrefs" on each resume.
 */
package com.sm.easycashload.emicalculator.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sm.easycashload.emicalculator.R;
import com.sm.easycashload.emicalculator.adSetup.BannerAdManager;
import com.sm.easycashload.emicalculator.classes.SessionManager;

import java.util.HashMap;

public class GSTCalculatorActivity extends AppCompatActivity {

    SharedPreferences prefs;
    String savedName, symbol;
    Spinner gstPercentSpin;
    TextView money_name, solve, textview_name;
    EditText typeAmountPrincipal;
    SessionManager session;
    HashMap<String, String> getData;
    private TextView currencySymbolTextView;
    private SharedPreferences preferences;
    private String currencyName, currencySymbol;

    /**
     * These rates are shown with "%" appended, for example "0.25%"; calculateGst strips the sign
     * to parse the number back.
     */
    private static final String[] GST_PERCENTAGES = {"0.25", "3", "5", "12", "18", "28"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gstcalculator);
        _init();
        setupSpinner();
        _onClick();
    }

    private void _onClick() {
        solve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculateGst();
            }
        });

        findViewById(R.id.image_back).setOnClickListener(view -> finish());

        findViewById(R.id.image_money_convert).setOnClickListener(v ->
                startActivity(new Intent(GSTCalculatorActivity.this, ConvertActivity.class))
        );
    }

    private void _init() {

        session = new SessionManager(this);
        getData = session.getUserDetails();
        RelativeLayout bannerAdContainer = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this, getData, bannerAdContainer);


        preferences = getSharedPreferences("CurrencyPrefs", MODE_PRIVATE);
        currencyName = preferences.getString("selected_currency_name", "Select Currency");
        currencySymbol = preferences.getString("selected_currency_symbol", "");

        // This field and money_name are looked up with the same id, so both refer to one view.
        currencySymbolTextView = findViewById(R.id.money_name);
        textview_name = findViewById(R.id.textview_name);
        solve = findViewById(R.id.solve);
        money_name = findViewById(R.id.money_name);
        typeAmountPrincipal = findViewById(R.id.type_amount_principal);
        gstPercentSpin = findViewById(R.id.gst_percent_spin);
        textview_name.setText(getString(R.string.gst_calculator));

        currencySymbolTextView.setText(currencySymbol);
    }

    private void setupSpinner() {
        String[] percentages = new String[GST_PERCENTAGES.length];

        for (int i = 0; i < GST_PERCENTAGES.length; i++) {
            percentages[i] = GST_PERCENTAGES[i] + "%";
        }

        // Each spinner entry is a display string such as "18%", and calculateGst depends on that
        // exact form.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spin_item_list, percentages);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gstPercentSpin.setAdapter(adapter);
    }

    private void calculateGst() {
        String principalAmountStr = typeAmountPrincipal.getText().toString().trim();
        // Empty or unreadable input is rejected here, with the error shown on the field itself.
        if (TextUtils.isEmpty(principalAmountStr)) {
            typeAmountPrincipal.setError(getString(R.string.enter_principal_amount));
            return;
        }

        double principalAmount;
        try {
            principalAmount = Double.parseDouble(principalAmountStr);
        } catch (NumberFormatException e) {
            typeAmountPrincipal.setError(getString(R.string.invalid_input));
            return;
        }
        // Removing "%" turns "18%" back into 18.0. The adapter is never empty, so a selected item
        // is present for this parse.
        double gstPercentage = Double.parseDouble(gstPercentSpin.getSelectedItem().toString().replace("%", ""));

        // For example, 1000 at 18% gives a GST of 180, split into 90 CGST and 90 SGST, for a total
        // of 1180.
        double gstAmount = (gstPercentage / 100) * principalAmount;
        double cgstAmount = gstAmount / 2;
        double sgstAmount = gstAmount / 2;
        double totalAmount = principalAmount + gstAmount;

        Intent intent = new Intent(this, ResultPartActivity.class);
        intent.putExtra("name_of_activity", getString(R.string.gst_result));
        intent.putExtra("cgstAmount", cgstAmount);
        intent.putExtra("sgstAmount", sgstAmount);
        // The symbol sent is the cached value from _init or the latest onResume, even when the
        // display was blanked because no currency is chosen.
        intent.putExtra("currencySymbol", currencySymbol);
        intent.putExtra("totalAmount", totalAmount);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateCurrencyDisplay();
    }


    private void updateCurrencyDisplay() {
        currencyName = preferences.getString("selected_currency_name", "Select Currency");
        currencySymbol = preferences.getString("selected_currency_symbol", "");

        // "Select Currency" is the default that means no currency has been chosen, and the symbol
        // view is cleared in that case.
        if (currencyName != null && !currencyName.equals("Select Currency")) {
            currencySymbolTextView.setText(currencySymbol);
        } else {
            currencySymbolTextView.setText("");
        }
    }

}

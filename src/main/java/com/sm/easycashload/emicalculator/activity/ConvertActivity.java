/*
 * Lets the user pick a currency from a fixed list of twelve entries and stores its name and symbol
 * in the "CurrencyPrefs" preferences that the calculator screens read. Tapping a row only records
 * the choice in memory and shows its name; tapping that name saves it. The first saved choice
 * leads on to the monthly income screen, and later ones return to the previous screen.
 */
package com.sm.easycashload.emicalculator.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sm.easycashload.emicalculator.R;
import com.sm.easycashload.emicalculator.adSetup.BannerAdManager;
import com.sm.easycashload.emicalculator.adapters.CurrencyAdapter;
import com.sm.easycashload.emicalculator.classes.SessionManager;
import com.sm.easycashload.emicalculator.models.CurrencyModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConvertActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private CurrencyAdapter adapter;
    private List<CurrencyModel> currencyList;
    private TextView selectedMoney;

    /**
     * Null until the adapter reports a tap, which is what the confirm handler checks before
     * saving.
     */
    private CurrencyModel selectedCurrency;
    SessionManager session;
    HashMap<String, String> getData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convert);
        session = new SessionManager(this);
        getData = session.getUserDetails();
        RelativeLayout adContainer = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this, getData,adContainer);
        recyclerView = findViewById(R.id.money_recyclerview);
        selectedMoney = findViewById(R.id.selected_money);

        currencyList = new ArrayList<>();
        initializeCurrencyList();

        adapter = new CurrencyAdapter(this, currencyList, currency -> {
            selectedCurrency = currency;
            selectedMoney.setText(currency.getCurrencyName());
        });



        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Tapping the selected name doubles as the confirm action; with nothing picked it only
        // shows a toast and saves nothing.
        selectedMoney.setOnClickListener(view -> {
            if (selectedCurrency != null) {
                saveSelectedCurrency();

                // On the first selection, continue to the monthly income screen instead of going back
                SharedPreferences preferences2 = getSharedPreferences("CurrencyPrefs", MODE_PRIVATE);
                boolean hasOpenedMonthlyIncome = preferences2.getBoolean("hasOpenedMonthlyIncome", false);

                if (!hasOpenedMonthlyIncome) {
                    // The flag is written before navigating, so every later confirmation takes the
                    // back path instead.
                    preferences2.edit().putBoolean("hasOpenedMonthlyIncome", true).apply();
                    startActivity(new Intent(ConvertActivity.this, MonthlyIncomeActivity.class));
                    finish();
                } else {
                    onBackPressed();
                }
            } else {
                Toast.makeText(this, "Please select a currency first!", Toast.LENGTH_SHORT).show();
            }
        });

        // Leaving through the back image finishes without saving, so any tapped but unconfirmed
        // currency is dropped.
        findViewById(R.id.image_back).setOnClickListener(v -> finish());

    }
    /**
     * The name is stored with the symbol because other screens test the name against their default
     * to decide whether to show the symbol; several entries share "$", so the symbol alone would
     * not identify the currency. apply() updates the in-memory preferences at once, so a screen
     * resumed right after sees the new values.
     */
    private void saveSelectedCurrency() {
        SharedPreferences preferences = getSharedPreferences("CurrencyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("selected_currency_name", selectedCurrency.getCurrencyName());
        editor.putString("selected_currency_symbol", selectedCurrency.getCurrencySymbol());
        editor.apply();

    }

    /**
     * Cleared first so a second call rebuilds the list instead of appending duplicates.
     */
    private void initializeCurrencyList() {
        currencyList.clear();

        currencyList.add(new CurrencyModel("United States Dollar", "USD", "$"));
        currencyList.add(new CurrencyModel("Indian Rupee", "INR", "₹"));
        currencyList.add(new CurrencyModel("Thai Baht", "THB", "฿"));
        currencyList.add(new CurrencyModel("Nigerian Naira", "NGN", "₦"));
        currencyList.add(new CurrencyModel("Euro", "EUR", "€"));
        currencyList.add(new CurrencyModel("British Pound", "GBP", "£"));
        currencyList.add(new CurrencyModel("Czech Koruna", "CZK", "Kč"));
        currencyList.add(new CurrencyModel("Turkish Lira", "TRY", "₺"));
        currencyList.add(new CurrencyModel("Dirham", "AED", "د.إ"));
        currencyList.add(new CurrencyModel("Afghanistan Afghani", "AFN", "؋"));
        currencyList.add(new CurrencyModel("Mexico Peso", "MXN", "$"));
        currencyList.add(new CurrencyModel("Australian Dollar", "AUD", "$"));
    }


}

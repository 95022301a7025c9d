/*
 * Shows a vertical list of ten EPF-related service entries, each built from a string resource and
 * a drawable. Tapping an entry passes its display name as the "loan_name" extra to
 * EPFViewActivity, and the intent is handed to an interstitial ad manager instead of being started
 * here directly. onCreate must build the list before _init, because _init passes that list to the
 * adapter. Currency name and symbol are read from "CurrencyPrefs" in _init and read again on each
 * resume.
 */
package com.sm.easycashload.emicalculator.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sm.easycashload.emicalculator.R;
import com.sm.easycashload.emicalculator.adSetup.BannerAdManager;
import com.sm.easycashload.emicalculator.adSetup.InterstitialAdManager;
import com.sm.easycashload.emicalculator.adapters.EPFServiceAdapter;
import com.sm.easycashload.emicalculator.classes.SessionManager;
import com.sm.easycashload.emicalculator.models.Loan;

import java.util.ArrayList;
import java.util.HashMap;

public class EPFServiceActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    /**
     * Filled once in _populateLoanTypes and passed to the adapter by reference, so it must exist
     * before _init runs.
     */
    private ArrayList<Loan> loanTypes;
    private SharedPreferences preferences;
    private String currencyName;
    private String currencySymbol;
    TextView textview_name;
    SessionManager session;
    /**
     * Created in _init from the session details and used only inside the item click handler.
     */
    InterstitialAdManager adManager;
    HashMap<String, String> getData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epfservice);
        // Order matters: _init builds the adapter from loanTypes, so it would receive null if
        // called before this.
        _populateLoanTypes();
        _init();
        _onClick();
    }

    private void _onClick() {
        findViewById(R.id.image_back).setOnClickListener(view -> finish());
        findViewById(R.id.image_money_convert).setOnClickListener(view -> {
            Intent intent = new Intent(EPFServiceActivity.this, ConvertActivity.class);
            startActivity(intent);
        });
    }

    private void _init() {
        session = new SessionManager(this);
        getData = session.getUserDetails();
        adManager = new InterstitialAdManager(this, getData);

        RelativeLayout bannerAdLayout = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this, getData, bannerAdLayout);
        // Stored as a field so updateCurrencyDisplay can read the same preferences again on every
        // resume.
        preferences = getSharedPreferences("CurrencyPrefs", MODE_PRIVATE);
        currencyName = preferences.getString("selected_currency_name", "Select Currency");
        currencySymbol = preferences.getString("selected_currency_symbol", "");

        textview_name = findViewById(R.id.textview_name);
        recyclerView = findViewById(R.id.service_recycle);

        textview_name.setText(getString(R.string.epf_services));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The display name is the only data passed on; EPFViewActivity picks its guide text by
        // comparing this name with the same string resources. Navigation is left to
        // showInterstitialAd, which receives the prepared intent.
        EPFServiceAdapter loanAdapter = new EPFServiceAdapter(this, loanTypes, new EPFServiceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Loan loan) {
                Intent intent = new Intent(EPFServiceActivity.this, EPFViewActivity.class);
                intent.putExtra("loan_name", loan.getName());
                adManager.showInterstitialAd(intent);
            }
        });
        recyclerView.setAdapter(loanAdapter);
    }

    /**
     * Each entry's name string must stay identical to one of the names compared in
     * EPFViewActivity.setLoanDetails, or the detail screen will show no guide for it.
     */
    private void _populateLoanTypes() {
        loanTypes = new ArrayList<>();
        loanTypes.add(new Loan(getString(R.string.kyc_updating), R.drawable.kyc_update));
        loanTypes.add(new Loan(getString(R.string.umang), R.drawable.umang));
        loanTypes.add(new Loan(getString(R.string.epf_service), R.drawable.epf));
        loanTypes.add(new Loan(getString(R.string.returns_and_payment), R.drawable.returns));
        loanTypes.add(new Loan(getString(R.string.online_claims_account_transfer), R.drawable.online));
        loanTypes.add(new Loan(getString(R.string.e_passport), R.drawable.passport));
        loanTypes.add(new Loan(getString(R.string.shram_suvidha_common_ecp), R.drawable.shram));
        loanTypes.add(new Loan(getString(R.string.international_work), R.drawable.internation));
        loanTypes.add(new Loan(getString(R.string.e_kyc_portal), R.drawable.ekycportal));
        loanTypes.add(new Loan(getString(R.string.personal_portal), R.drawable.myportal));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Retrieve the saved currency name and symbol
        updateCurrencyDisplay();
    }

    /**
     * Reads the stored currency name and symbol into the fields again, so values changed on
     * ConvertActivity are picked up after returning.
     */
    private void updateCurrencyDisplay() {
        currencyName = preferences.getString("selected_currency_name", "Select Currency");
        currencySymbol = preferences.getString("selected_currency_symbol", "");
    }
}

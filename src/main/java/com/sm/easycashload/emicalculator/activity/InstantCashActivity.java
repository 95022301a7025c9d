/*
 * Lists a fixed set of instant loan entries in a RecyclerView and opens InstantCashDetailsActivity
 * for the tapped entry. populateLoanTypes builds the list in code before the adapter is created.
 * Each entry has a name from string resources, plus an amount range and a daily rate written as
 * ready-made display text. A tap copies those three strings into the detail intent. A banner ad is
 * set up from the session's user details, and the back button closes the screen.
 */
package com.sm.easycashload.emicalculator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sm.easycashload.emicalculator.R;
import com.sm.easycashload.emicalculator.adSetup.BannerAdManager;
import com.sm.easycashload.emicalculator.adapters.LoanTypeAdapter;
import com.sm.easycashload.emicalculator.classes.SessionManager;
import com.sm.easycashload.emicalculator.models.LoanType;

import java.util.ArrayList;
import java.util.HashMap;

public class InstantCashActivity extends AppCompatActivity {

    TextView textview_name;
    SessionManager session;
    HashMap<String, String> getData;
    private RecyclerView recyclerView;
    private LoanTypeAdapter adapter;
    /**
     * Filled once in onCreate before the adapter is built; nothing in this class adds to it
     * afterwards.
     */
    private ArrayList<LoanType> loanTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instant_cash);

        session = new SessionManager(InstantCashActivity.this);
        getData = session.getUserDetails();

        RelativeLayout adContainer = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this, getData, adContainer);

        textview_name = findViewById(R.id.textview_name);
        textview_name.setText(getString(R.string.instant_loan_type));
        recyclerView = findViewById(R.id.all_instant_ltype_recycle);

        loanTypes = new ArrayList<>();
        // Runs before the adapter is created, so the list already holds every entry when it is
        // passed in.
        populateLoanTypes();

        adapter = new LoanTypeAdapter(loanTypes, new LoanTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(LoanType loanType) {
                // Only the three strings of the tapped entry go to the detail screen. They use the
                // keys "instant_name", "instant_amount" and "instant_rate_of_interest".
                Intent intent = new Intent(InstantCashActivity.this, InstantCashDetailsActivity.class);
                intent.putExtra("instant_name", loanType.getName());
                intent.putExtra("instant_amount", loanType.getAmountRange());
                intent.putExtra("instant_rate_of_interest", loanType.getInterestRate());
                startActivity(intent);
            }
        });

        // A default LinearLayoutManager gives a vertical list; without a layout manager a
        // RecyclerView shows nothing.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Adds 18 entries, and this order is the display order. Amounts and rates are plain strings,
     * not numbers, so they appear exactly as written, with their own digit grouping and no parsing
     * or formatting.
     */
    private void populateLoanTypes() {
        loanTypes.add(new LoanType(getString(R.string.m_pocket), "500 - 5,000","0.04% Day"));
        loanTypes.add(new LoanType(getString(R.string.crazyrupee), "5,000","0.04% Day"));
        loanTypes.add(new LoanType(getString(R.string.moneytap), "3,000 - 5,00,000","0.01% Day"));
        loanTypes.add(new LoanType(getString(R.string.kissat_loan), "5,000","0.03% Day"));
        loanTypes.add(new LoanType(getString(R.string.rupeemax), "5,000","0.02% Day"));
        loanTypes.add(new LoanType(getString(R.string.cashbowl), "5,000","0.03% Day"));
        loanTypes.add(new LoanType(getString(R.string.sweet_rupee), "5,000","0.02% Day"));
        loanTypes.add(new LoanType(getString(R.string.ocash), "5,000 - 10,000","0.01% Day"));
        loanTypes.add(new LoanType(getString(R.string.cashmama), "1,000 - 5,000","0.02% Day"));
        loanTypes.add(new LoanType(getString(R.string.mudrakeik), "1,000 - 5,00,000","0.03% Day"));
        loanTypes.add(new LoanType(getString(R.string.loanfront), "2,000 - 20,000","0.04% Day"));
        loanTypes.add(new LoanType(getString(R.string.flashcash), "3,000 - 8,000","0.04% Day"));
        loanTypes.add(new LoanType(getString(R.string.kreditbee), "3,000 - 10,000","0.02% Day"));
        loanTypes.add(new LoanType(getString(R.string.moneed), "5,000 - 10,000","0.04% Day"));
        loanTypes.add(new LoanType(getString(R.string.moneyview), "10,000 - 5,00,000","0.01% Day"));
        loanTypes.add(new LoanType(getString(R.string.cashbeen), "15,000 - 60,000","0.03% Day"));
        loanTypes.add(new LoanType(getString(R.string.cashee), "5,000 - 3,00,000","0.03% Day"));
        loanTypes.add(new LoanType(getString(R.string.earlysalary), "5,000 - 2,00,000","0.02% Day"));

    }
}

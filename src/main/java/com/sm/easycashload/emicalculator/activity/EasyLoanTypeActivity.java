/*
 * Shows eight loan types in a two-column grid, each pairing a string resource name with a raw
 * resource. Tapping a grid item opens EasyLoanTypeDetailsActivity with the name in the "loan_name"
 * extra and finishes this screen. A separate text view opens InstantCashActivity and keeps this
 * screen on the back stack. The session details are used only to set up the banner ad.
 */
package com.sm.easycashload.emicalculator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sm.easycashload.emicalculator.R;
import com.sm.easycashload.emicalculator.adSetup.BannerAdManager;
import com.sm.easycashload.emicalculator.adapters.LoanAdapter;
import com.sm.easycashload.emicalculator.classes.SessionManager;
import com.sm.easycashload.emicalculator.models.Loan;

import java.util.ArrayList;
import java.util.HashMap;

public class EasyLoanTypeActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    private ArrayList<Loan> loanList;
    SessionManager session;
    HashMap<String, String> getData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_loan_type);

            _init();
            _onClick();

    }

    private void _onClick() {
        findViewById(R.id.image_back).setOnClickListener(view -> finish());
        // Unlike grid taps, this does not finish the activity, so back from InstantCashActivity
        // returns here.
        findViewById(R.id.instant_ltype_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EasyLoanTypeActivity.this, InstantCashActivity.class);
                startActivity(intent);
            }
        });
    }

    private void _init() {
        session = new SessionManager(this);
        getData = session.getUserDetails();

        RelativeLayout bannerAdLayout = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this, getData, bannerAdLayout);
        // A new list is built on every onCreate; the order of the adds is the order shown in the
        // grid.
        loanList = new ArrayList<>();
        recyclerView = findViewById(R.id.all_ltype_recycle);

        // Add loans
        loanList.add(new Loan(getString(R.string.personal_loan), R.raw.personal_loan));
        loanList.add(new Loan(getString(R.string.home_loan), R.raw.housing_loan));
        loanList.add(new Loan(getString(R.string.bussiness_loan), R.raw.business_loan));
        loanList.add(new Loan(getString(R.string.student_loan), R.raw.student_loan));
        loanList.add(new Loan(getString(R.string.mortgages_loan), R.raw.mortgages_loan));
        loanList.add(new Loan(getString(R.string.vehicle_loan), R.raw.vehicle_loan));
        loanList.add(new Loan(getString(R.string.start_up_loan), R.raw.start_up_loan));
        loanList.add(new Loan(getString(R.string.short_term_loan), R.raw.short_term_loan));

        // With two columns, the eight items fill four rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2)); // 2 columns
        LoanAdapter loanAdapter = new LoanAdapter(this, loanList, new LoanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Loan loan) {
                // The detail screen receives only the display name, so it must match against the
                // same string resources used here.
                Intent intent = new Intent(EasyLoanTypeActivity.this, EasyLoanTypeDetailsActivity.class);
                intent.putExtra("loan_name", loan.getName());
                startActivity(intent);
                // Finishing means back from the detail screen does not return to this grid.
                finish();
            }
        });
        recyclerView.setAdapter(loanAdapter);
    }
}

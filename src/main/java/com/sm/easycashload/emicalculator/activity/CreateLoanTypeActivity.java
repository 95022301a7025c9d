/*
 * Shows a fixed list of five loan types and starts profile creation for the one chosen. _init
 * fills loanTypes with a display name and a raw resource for each type and binds them through
 * CreateProfileAdapter. A tap passes the chosen name to CreateProfilePartActivity and finishes
 * this screen. _onClick wires the back and converter buttons and shows the banner ad with the
 * session's user details.
 */
package com.sm.easycashload.emicalculator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sm.easycashload.emicalculator.R;
import com.sm.easycashload.emicalculator.adSetup.BannerAdManager;
import com.sm.easycashload.emicalculator.adapters.CreateProfileAdapter;
import com.sm.easycashload.emicalculator.classes.SessionManager;
import com.sm.easycashload.emicalculator.models.Loan;

import java.util.ArrayList;
import java.util.HashMap;

public class CreateLoanTypeActivity extends AppCompatActivity {
    private ArrayList<Loan> loanTypes;
    RecyclerView recyclerView;
    HashMap<String, String> getData;
    SessionManager session;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_loan_type);
        _init();
        _onClick();
    }

    private void _onClick() {
        findViewById(R.id.image_back).setOnClickListener(view -> finish());
        findViewById(R.id.image_money_convert).setOnClickListener(view -> startActivity(new Intent(this, ConvertActivity.class)));

        session = new SessionManager(this);
        // The user details are passed only to BannerAdManager, which is not kept.
        getData = session.getUserDetails();
        ViewGroup adContainer = findViewById(R.id.bannerAdContainer);
        // Initialize and show the banner ad using the manager
        new BannerAdManager(this,getData,adContainer);
    }

    private void _init() {
        loanTypes = new ArrayList<>();
        recyclerView = findViewById(R.id.selection_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list is filled before the adapter is created and attached, so the first layout
        // already holds all five rows.
        populateLoanTypes();
        CreateProfileAdapter adapter = new CreateProfileAdapter(this, loanTypes, new CreateProfileAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Loan loan) {
                Intent intent = new Intent(CreateLoanTypeActivity.this, CreateProfilePartActivity.class);
                // The localized display string is what gets passed, and the next screen stores it
                // as the profile's loan type.
                intent.putExtra("loan_name", loan.getName());
                startActivity(intent);
                // Finishing removes this screen from the back stack, so backing out of the form
                // returns past it.
                finish();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Adding order is the row order on screen; each entry pairs a string label with the raw
     * resource of the same type.
     */
    private void populateLoanTypes() {
        loanTypes.add(new Loan(getString(R.string.personal_loan), R.raw.personal_loan));
        loanTypes.add(new Loan(getString(R.string.bussiness_loan), R.raw.business_loan));
        loanTypes.add(new Loan(getString(R.string.education_loan), R.raw.student_loan));
        loanTypes.add(new Loan(getString(R.string.gold_loan), R.raw.gold_loan));
        loanTypes.add(new Loan(getString(R.string.other_loan), R.raw.other_loan));
    }



}

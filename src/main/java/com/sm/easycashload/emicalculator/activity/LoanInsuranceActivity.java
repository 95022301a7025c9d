/*
 * Insurance catalogue screen: builds two fixed lists of Loan entries, one for general and one for
 * life insurance, each pairing a string resource with a raw resource. Each list is shown in its
 * own two-column RecyclerView through a LoanAdapter. Tapping an entry in either grid opens
 * EPFViewActivity with the entry's display name as the loan_name extra. The order in onCreate
 * matters: _init binds the views, the two fill methods replace the lists, and only then are the
 * adapters built from them.
 */
package com.sm.easycashload.emicalculator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class LoanInsuranceActivity extends AppCompatActivity {

    TextView textview_name;


    //Loan Insurance
    RecyclerView gen_ins_recycle, life_ins_recycle;
    private LoanAdapter generalInsuranceAdapter, lifeInsuranceAdapter;

    /**
     * _init creates these empty, and the fill methods then replace them with new lists; the
     * adapters receive the replaced lists.
     */
    private ArrayList<Loan> generalInsurance, lifeInsurance;

    SessionManager session;
    HashMap<String, String> getData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_insurance);

        // Must run first, because it finds the RecyclerViews used by the adapter setup below.
        _init();
        _onClick();
        //loan details
        _populateLoanTypes();
        // Both lists must be filled before the adapters are built. Each adapter gets the list
        // reference at construction, so reassigning the field later would not reach it.
        _lifeInsuranceLoanTypes();

        // GENERAL INSURANCE
        generalInsuranceAdapter = new LoanAdapter(this, generalInsurance, new LoanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Loan loan) {
                // Open the details screen for the selected insurance
                Intent intent = new Intent(LoanInsuranceActivity.this, EPFViewActivity.class);
                // The name comes from getString, so the receiving screen gets text in the device
                // language rather than a fixed key.
                intent.putExtra("loan_name", loan.getName());
                startActivity(intent);
            }
        });
        // Span count 2 lays entries out two per row, so the six entries fill three rows.
        gen_ins_recycle.setLayoutManager(new GridLayoutManager(this, 2));
        gen_ins_recycle.setAdapter(generalInsuranceAdapter);


        // LIFE INSURANCE
        lifeInsuranceAdapter = new LoanAdapter(this, lifeInsurance, new LoanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Loan loan) {
                // Handle click
                Intent intent = new Intent(LoanInsuranceActivity.this, EPFViewActivity.class);
                intent.putExtra("loan_name", loan.getName());
                startActivity(intent);
            }
        });
        life_ins_recycle.setLayoutManager(new GridLayoutManager(this, 2));
        life_ins_recycle.setAdapter(lifeInsuranceAdapter);

    }

    private void _lifeInsuranceLoanTypes() {
        lifeInsurance = new ArrayList<>();
        lifeInsurance.add(new Loan(getString(R.string.term_life_insurance), R.raw.term_life));
        lifeInsurance.add(new Loan(getString(R.string.whole_life_insurance), R.raw.whole_life));
        lifeInsurance.add(new Loan(getString(R.string.endowment_insurance), R.raw.endowment));
        lifeInsurance.add(new Loan(getString(R.string.unit_link_insurance), R.raw.link));
        lifeInsurance.add(new Loan(getString(R.string.child_insurance), R.raw.child));
        lifeInsurance.add(new Loan(getString(R.string.pension_insurance), R.raw.old_person));
    }

    /**
     * Fills the general-insurance list shown by gen_ins_recycle; the second argument of each entry
     * is a raw resource id.
     */
    private void _populateLoanTypes() {
        generalInsurance = new ArrayList<>();
        generalInsurance.add(new Loan(getString(R.string.health_insurance), R.raw.health));
        generalInsurance.add(new Loan(getString(R.string.car_insurance), R.raw.new_car));
        generalInsurance.add(new Loan(getString(R.string.home_insurance), R.raw.home));
        generalInsurance.add(new Loan(getString(R.string.fire_insurance), R.raw.fire));
        generalInsurance.add(new Loan(getString(R.string.travel_insurance), R.raw.travel));
        generalInsurance.add(new Loan(getString(R.string.property_insurance), R.raw.property));
    }
    private void _onClick() {

        findViewById(R.id.image_back).setOnClickListener(view -> {
            finish();
        });
    }
    private void _init() {
        session = new SessionManager(LoanInsuranceActivity.this);

        getData = session.getUserDetails();

        // The BannerAdManager is not stored; it receives the session details and this container.
        RelativeLayout bannerAdContainer = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this, getData, bannerAdContainer);
        gen_ins_recycle = findViewById(R.id.gen_ins_recycle);
        life_ins_recycle = findViewById(R.id.life_ins_recycle);
        textview_name = findViewById(R.id.textview_name);

        textview_name.setText(getString(R.string.loan_insurance));

        // Placeholders only; the two fill methods called next in onCreate replace both lists.
        generalInsurance = new ArrayList<>();
        lifeInsurance = new ArrayList<>();
    }

}

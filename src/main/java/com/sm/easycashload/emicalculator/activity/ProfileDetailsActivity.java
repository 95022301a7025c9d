/*
 * Shows a saved loan profile and lets the user delete it. onCreate takes every field from Intent
 * extras sent by the opening screen, formats them into text views and wires the delete button.
 * showDeleteConfirmationDialog then opens a bottom sheet whose delete option removes the profile
 * from the database by name and leaves the screen. The profile name read in onCreate is the only
 * link between the data shown and the database row that is deleted.
 */
package com.sm.easycashload.emicalculator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sm.easycashload.emicalculator.R;
import com.sm.easycashload.emicalculator.adSetup.BannerAdManager;
import com.sm.easycashload.emicalculator.classes.SessionManager;
import com.sm.easycashload.emicalculator.dataBase.DatabaseHelper;

import java.util.HashMap;

public class ProfileDetailsActivity extends AppCompatActivity {
    private TextView textViewName, profileNameText, emiText, rateOfInterestText, profilePeriodText, principalAmountText, totalAmountText, processingFeesText, selectedDateText, profileLoanTypeText;
    SessionManager session;
    HashMap<String, String> getData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_details);


        session = new SessionManager(this);
        getData = session.getUserDetails();

        RelativeLayout adContainer = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this, getData, adContainer);


        // Set the title
        textViewName = findViewById(R.id.textview_name);
        textViewName.setText(getString(R.string.profile_details));

        // Back button
        findViewById(R.id.image_back).setOnClickListener(v -> onBackPressed());

        // Hide the currency converter icon
        findViewById(R.id.image_money_convert).setVisibility(View.GONE);

        // Initialize TextViews
        profileNameText = findViewById(R.id.profile_name_text);
        principalAmountText = findViewById(R.id.profile_principal_amount_text);
        emiText = findViewById(R.id.profile_emi_amount_text);
        rateOfInterestText = findViewById(R.id.profile_rate_of_interest_text);
        profilePeriodText = findViewById(R.id.profile_period_text);
        totalAmountText = findViewById(R.id.profile_total_amount_text);
        processingFeesText = findViewById(R.id.profile_process_fees_text);
        selectedDateText = findViewById(R.id.profile_start_date_text);

        profileLoanTypeText = findViewById(R.id.profile_loan_type_text);
        // Get data from the intent
        Intent intent = getIntent();
        String profileName = intent.getStringExtra("profileName");
        String loanType = intent.getStringExtra("loan_type");
        // The rate arrives as a string, not a number, and is shown as is with " %" appended.
        String rateIn = intent.getStringExtra("rateIN");
        // Numeric extras default to 0 when absent, while string extras come back null.
        int period = intent.getIntExtra("period", 0);
        double principal = intent.getDoubleExtra("principal", 0);
        double emi = intent.getDoubleExtra("emi", 0);
        double totalAmount = intent.getDoubleExtra("totalAmount", 0);
        double processingFees = intent.getDoubleExtra("processingFees", 0);
        String selectedDate = intent.getStringExtra("selectedDate");


        // Set data to TextViews
        profileNameText.setText(profileName);
        // Casting to int drops the fractional part, so 150000.75 shows as 150000. Processing fees
        // below are shown the same way, while EMI and total keep two decimals.
        principalAmountText.setText(String.valueOf((int) principal));
        profileLoanTypeText.setText(loanType);

        rateOfInterestText.setText(rateIn + " %");
        // The period is shown in months, e.g. 24 becomes "24 Months".
        profilePeriodText.setText(period + " Months");
        processingFeesText.setText(String.valueOf((int) processingFees));
        selectedDateText.setText(selectedDate);

        emiText.setText(String.format("%.2f", emi));
        totalAmountText.setText(String.format("%.2f", totalAmount));


        // Delete button
        findViewById(R.id.profile_delete).setOnClickListener(v -> showDeleteConfirmationDialog(profileName));
    }

    private void showDeleteConfirmationDialog(String profileName) {
        // Inflated with no parent because the bottom sheet supplies the container when
        // setContentView is called.
        View modal = getLayoutInflater().inflate(R.layout.open_dialog_delete, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(modal);

        TextView deleteProfileText = modal.findViewById(R.id.delete_profile);
        // This view is the cancel path: it closes the sheet without touching the database.
        TextView continueText = modal.findViewById(R.id.continueee);

        deleteProfileText.setOnClickListener(v -> {
            // A new DatabaseHelper is created on each tap, and removal is keyed on the profile
            // name alone.
            DatabaseHelper db = new DatabaseHelper(this);
            db.removeProfileByName(profileName);

            // Leave the screen after deleting
            onBackPressed();

            bottomSheetDialog.dismiss();
        });

        continueText.setOnClickListener(v -> bottomSheetDialog.dismiss());
        bottomSheetDialog.show();
    }

}

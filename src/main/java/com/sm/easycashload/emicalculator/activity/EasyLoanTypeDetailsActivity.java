/*
 * Shows a text description for the loan type whose display name arrives in the "loan_name" extra,
 * then passes that same name on to the EMI screen. _init places the banner ad from the session
 * details, sets the title and chooses the HTML description by comparing the name with string
 * resources. _onClick then attaches the back and next handlers. _init must run first, because the
 * next handler is attached to the next_calculation field that _init looks up.
 */
package com.sm.easycashload.emicalculator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sm.easycashload.emicalculator.R;
import com.sm.easycashload.emicalculator.adSetup.BannerAdManager;
import com.sm.easycashload.emicalculator.classes.SessionManager;

import java.util.HashMap;

public class EasyLoanTypeDetailsActivity extends AppCompatActivity {

    /**
     * Display name of the loan type, taken unchanged from the incoming intent; it is both the page
     * title and the key for choosing the description.
     */
    String loanName;
    TextView textview_name;
    TextView ltypeDetailsText;
    TextView next_calculation;
    SessionManager session;
    HashMap<String, String> getData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_loan_type_details);
        _init();
        _onClick();
    }

    private void _onClick() {
//        back button
        findViewById(R.id.image_back).setOnClickListener(view -> finish());


//        next on the page
        next_calculation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EasyLoanTypeDetailsActivity.this, EasyLoanTypeSolvingActivity.class);
                // The solving screen matches this name against the same string resources to pick
                // its preset amounts, so the text must reach it exactly as received.
                intent.putExtra("loan_name", loanName);
                startActivity(intent);
                // Finishing here takes this page off the back stack, so going back from the
                // solving screen skips past it.
                finish();
            }
        });

    }


    private void _init() {
        session = new SessionManager(this);
        getData = session.getUserDetails();
        RelativeLayout bannerAdContainer = findViewById(R.id.bannerAdContainer);
        // The manager gets the session map and the container; no reference to it is kept in this
        // activity.
        new BannerAdManager(this,getData,bannerAdContainer);

        loanName = getIntent().getStringExtra("loan_name");
        textview_name = findViewById(R.id.textview_name);
        next_calculation = findViewById(R.id.next_calculation);
        ltypeDetailsText =findViewById(R.id.ltype_details_text);

        textview_name.setText(loanName);
        // A missing extra leaves loanName null, so the resource comparisons are skipped and the
        // description view keeps whatever the layout gives it.
        if (loanName!=null){
            setLoanDetails(loanName);
        }

    }

    /**
     * Names are compared with equals against localized resource strings, so the caller must send
     * the resource text itself. A name that matches none of the eight branches leaves the
     * description unchanged. Each matched text is parsed as HTML in legacy mode, so markup inside
     * the string resources shows as formatting.
     */
    private void setLoanDetails(String loanName) {

        if (loanName.equals(getString(R.string.personal_loan))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.personal_loan_details), Html.FROM_HTML_MODE_LEGACY));
        } else if (loanName.equals(getString(R.string.home_loan))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.home_loan_details), Html.FROM_HTML_MODE_LEGACY));
        } else if (loanName.equals(getString(R.string.bussiness_loan))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.bussiness_loan_details), Html.FROM_HTML_MODE_LEGACY));
        } else if (loanName.equals(getString(R.string.student_loan))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.student_loan_details), Html.FROM_HTML_MODE_LEGACY));
        } else if (loanName.equals(getString(R.string.vehicle_loan))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.vehicle_loan_details), Html.FROM_HTML_MODE_LEGACY));
        } else if (loanName.equals(getString(R.string.mortgages_loan))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.mortgages_loan_details), Html.FROM_HTML_MODE_LEGACY));
        } else if (loanName.equals(getString(R.string.start_up_loan))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.startup_loan_details), Html.FROM_HTML_MODE_LEGACY));
        } else if (loanName.equals(getString(R.string.short_term_loan))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.shortterm_loan_details), Html.FROM_HTML_MODE_LEGACY));
        }
    }

}

/*
 * Shows a guide for one named service or insurance type, chosen by the "loan_name" string extra it
 * was started with. The name becomes the screen title and is matched against localized string
 * resources, and the matching guide string is rendered as HTML into the detail text view. _init
 * must run before _onClick because the click setup uses the view found in _init. Both the "Done"
 * button and the back icon close the screen.
 */
package com.sm.easycashload.emicalculator.activity;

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

public class EPFViewActivity extends AppCompatActivity {
    /**
     * Assigned in _init; next_calculation is used by _onClick, so these must be bound first.
     */
    TextView next_calculation, textview_name, ltypeDetailsText;
    String loanName;
    SessionManager session;
    HashMap<String, String> getData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epfview);
        // Reversing these calls would make _onClick dereference next_calculation while it is still
        // null.
        _init();
        _onClick();
    }

    private void _onClick() {
        // The button is relabelled "Done" in _init and simply returns to the previous screen.
        next_calculation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.image_back).setOnClickListener(view -> finish());
    }

    private void _init() {
        session = new SessionManager(this);
        getData = session.getUserDetails();

        RelativeLayout bannerAdLayout = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this, getData, bannerAdLayout);
        // Null when the starting intent has no "loan_name" extra.
        loanName = getIntent().getStringExtra("loan_name");

        next_calculation = findViewById(R.id.next_calculation);
        textview_name = findViewById(R.id.textview_name);
        ltypeDetailsText = findViewById(R.id.ltype_details_text);

        next_calculation.setText("Done");
        textview_name.setText(loanName);

        // The guard prevents calling equals on a null name; without a name the detail text keeps
        // whatever the layout defines.
        if (loanName != null) {
            setLoanDetails(loanName);
        }
    }

    /**
     * Each branch compares the incoming name with getString at call time, so matching works in any
     * locale as long as the sender took the name from the same resource. The first match wins, and
     * an unmatched name leaves the text unchanged.
     */
    private void setLoanDetails(String loanName) {

        if (loanName.equals(getString(R.string.kyc_updating))) {
            // The FROM_HTML_MODE_LEGACY overload of Html.fromHtml exists only from API level 24,
            // so the guide strings are rendered as formatted markup rather than shown as raw text.
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.kyc_updating_guide), Html.FROM_HTML_MODE_LEGACY));
        } else if (loanName.equals(getString(R.string.umang))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.umang_guide), Html.FROM_HTML_MODE_LEGACY));
        } else if (loanName.equals(getString(R.string.epf_service))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.epf_service_guide), Html.FROM_HTML_MODE_LEGACY));
        } else if (loanName.equals(getString(R.string.returns_and_payment))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.returns_and_payments_guide), Html.FROM_HTML_MODE_LEGACY));
        } else if (loanName.equals(getString(R.string.online_claims_account_transfer))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.online_claims_guide), Html.FROM_HTML_MODE_LEGACY));
        } else if (loanName.equals(getString(R.string.e_passport))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.e_passport_guide), Html.FROM_HTML_MODE_LEGACY));
        } else if (loanName.equals(getString(R.string.shram_suvidha_common_ecp))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.shram_suvidha_guide), Html.FROM_HTML_MODE_LEGACY));
        } else if (loanName.equals(getString(R.string.international_work))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.international_work_guide), Html.FROM_HTML_MODE_LEGACY));
        } else if (loanName.equals(getString(R.string.e_kyc_portal))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.e_kyc_portal_guide), Html.FROM_HTML_MODE_LEGACY));
        } else if (loanName.equals(getString(R.string.personal_portal))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.personal_portal_guide), Html.FROM_HTML_MODE_LEGACY));
        } else if (loanName.equals(getString(R.string.health_insurance))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.health_insurance_guide), Html.FROM_HTML_MODE_LEGACY));
        } else if (loanName.equals(getString(R.string.car_insurance))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.car_insurance_guide), Html.FROM_HTML_MODE_LEGACY));
        } else if (loanName.equals(getString(R.string.home_insurance))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.home_insurance_guide), Html.FROM_HTML_MODE_LEGACY));
        } else if (loanName.equals(getString(R.string.fire_insurance))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.fire_insurance_guide), Html.FROM_HTML_MODE_LEGACY));
        } else if (loanName.equals(getString(R.string.travel_insurance))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.travel_insurance_guide), Html.FROM_HTML_MODE_LEGACY));
        } else if (loanName.equals(getString(R.string.property_insurance))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.property_insurance_guide), Html.FROM_HTML_MODE_LEGACY));
        } else if (loanName.equals(getString(R.string.term_life_insurance))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.term_life_insurance_guide), Html.FROM_HTML_MODE_LEGACY));
        } else if (loanName.equals(getString(R.string.whole_life_insurance))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.whole_life_insurance_guide), Html.FROM_HTML_MODE_LEGACY));
        } else if (loanName.equals(getString(R.string.endowment_insurance))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.endowment_insurance_guide), Html.FROM_HTML_MODE_LEGACY));
        } else if (loanName.equals(getString(R.string.unit_link_insurance))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.unit_linked_insurance_guide), Html.FROM_HTML_MODE_LEGACY));
        } else if (loanName.equals(getString(R.string.child_insurance))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.child_insurance_guide), Html.FROM_HTML_MODE_LEGACY));
        } else if (loanName.equals(getString(R.string.pension_insurance))) {
            // Last branch; there is no fallback, so any name outside this chain shows only its
            // title.
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.pension_insurance_guide), Html.FROM_HTML_MODE_LEGACY));
        }

    }
}

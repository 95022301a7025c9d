/*
 * Shows one question and its answer. `_init` reads the "question" extra from the launching Intent
 * and puts it in the title view, then `setAnswer` compares it with each question string resource
 * in turn. On a match, the paired answer resource is rendered as HTML into the details view. A
 * banner ad is attached using the user-details map from `SessionManager`, and the back image
 * closes the screen. A question that matches no resource leaves the details view with whatever
 * text the layout gives it.
 */
package com.sm.easycashload.emicalculator.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sm.easycashload.emicalculator.R;
import com.sm.easycashload.emicalculator.adSetup.BannerAdManager;
import com.sm.easycashload.emicalculator.classes.SessionManager;

import java.util.HashMap;

public class QuetionsViewActivity extends AppCompatActivity {

    /**
     * `ltypeDetailsText` receives the rendered answer, `textview_name` shows the question itself,
     * and `next_calculation` is fixed to the label "Done" in `_init`.
     */
    TextView textview_name, ltypeDetailsText,next_calculation;
    private String question;
    SessionManager session;
    /**
     * User-details map read from `SessionManager`, handed to `BannerAdManager` together with the
     * container it fills.
     */
    HashMap<String,String> getData;
    String guide;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quetions_view);

        // Both helpers run after `setContentView` because every `findViewById` call in them needs
        // the inflated layout.
        _init();
        _onClick();
    }

    private void _onClick() {
        findViewById(R.id.image_back)
                .setOnClickListener(v -> finish());
    }

    private void _init() {
        session = new SessionManager(this);
        // The map is fetched once per screen creation and is not refreshed if the session changes
        // while the screen is open.
        getData = session.getUserDetails();
        RelativeLayout bannerContainer = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this,getData,bannerContainer);
        Intent intent = getIntent();
        // `getStringExtra` returns null when the launcher put no "question" extra, so `question`
        // may be null from here on.
        question = intent.getStringExtra("question");

        next_calculation = findViewById(R.id.next_calculation);
        textview_name = findViewById(R.id.textview_name);
        ltypeDetailsText = findViewById(R.id.ltype_details_text);
        next_calculation.setText("Done");
        // A null question is shown as empty text, because `TextView.setText` accepts null.
        textview_name.setText(question);
        // Guards `setAnswer`, which calls `question.equals` and would throw on null.
        if(question != null) {
            setAnswer(question);
        }
    }
    /**
     * Matching is exact string equality against resource strings in the current locale, so the
     * caller must pass the text of one of these question resources as resolved in that same
     * locale. Branches are tried top to bottom and the first match wins. For example, a question
     * equal to `getString(R.string.what_is_pan_card)` falls through the aadhar branches and
     * renders `pan_card_what_is_it`. `FROM_HTML_MODE_LEGACY` is the flags form of `Html.fromHtml`,
     * which needs API level 24 or later.
     */
    @SuppressLint("SetTextI18n")
    private void setAnswer(String question) {

        // The first group of branches maps aadhar_card_loan questions to their answer resources;
        // each comparison calls `getString` afresh.
        if (question.equals(getString(R.string.what_is_aadhar_card_loan))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.aadhar_card_loan_guide),Html.FROM_HTML_MODE_LEGACY));

        } else if (question.equals(getString(R.string.what_purpose_can_it_be_used))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.aadhar_card_loan_purpose),Html.FROM_HTML_MODE_LEGACY));

        } else if (question.equals(getString(R.string.which_eligibility_criteria_for_used))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.aadhar_card_loan_eligibility_criteria),Html.FROM_HTML_MODE_LEGACY));

        } else if (question.equals(getString(R.string.how_much_can_one_borrow))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.aadhar_card_loan_borrowing_limit),Html.FROM_HTML_MODE_LEGACY));

        } else if (question.equals(getString(R.string.from_which_bank_financial_institution_should_one_can_borrow))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.aadhar_card_loan_banks),Html.FROM_HTML_MODE_LEGACY));

        } else if (question.equals(getString(R.string.how_do_banks_decide_on_the_maximum_loan_amount))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.aadhar_card_loan_maximum_amount_decision),Html.FROM_HTML_MODE_LEGACY));

        } else if (question.equals(getString(R.string.what_are_the_common_rates_for_loan))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.aadhar_card_loan_common_rates),Html.FROM_HTML_MODE_LEGACY));

        } else if (question.equals(getString(R.string.which_documents_are_required_when_applying_for_loan))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.aadhar_card_loan_required_documents),Html.FROM_HTML_MODE_LEGACY));

        } else if (question.equals(getString(R.string.differentiate_betwwen_part_payment_pre_payment_and_per_closure))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.aadhar_card_loan_payment_terms),Html.FROM_HTML_MODE_LEGACY));

        } else if (question.equals(getString(R.string.loan_approval_process))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.aadhar_card_loan_approval_process),Html.FROM_HTML_MODE_LEGACY));

        } else if (question.equals(getString(R.string.credit_report_and_score))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.aadhar_card_loan_credit_report_score),Html.FROM_HTML_MODE_LEGACY));

        } else if (question.equals(getString(R.string.how_is_having_a_higher_credit_score_beneficial))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.aadhar_card_loan_higher_credit_score_benefits),Html.FROM_HTML_MODE_LEGACY));

        } else if (question.equals(getString(R.string.what_is_pan_card))) {
            // From here the branches map pan_card questions to their answer resources.
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.pan_card_what_is_it),Html.FROM_HTML_MODE_LEGACY));
        } else if (question.equals(getString(R.string.who_can_apply_for_pan_card))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.pan_card_who_can_apply),Html.FROM_HTML_MODE_LEGACY));
        } else if (question.equals(getString(R.string.who_can_apply_for_loan_on_behalf_of_others))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.pan_card_loan_on_behalf_of_others),Html.FROM_HTML_MODE_LEGACY));

        } else if (question.equals(getString(R.string.do_i_need_to_apply_for_a_new_pan_when_i_move_from_one_city_to_another))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.pan_card_new_pan_on_moving),Html.FROM_HTML_MODE_LEGACY));
        } else if (question.equals(getString(R.string.can_i_get_one_more_pan_card))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.pan_card_more_than_one),Html.FROM_HTML_MODE_LEGACY));
        } else if (question.equals(getString(R.string.is_any_3rd_party_used_for_verification_of_identity_with_genuineness_of_the_documents_by_the_applicants))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.pan_card_third_party_verification),Html.FROM_HTML_MODE_LEGACY));
        } else if (question.equals(getString(R.string.should_an_organization_that_files_air_file_a_single_air_for_the_entire_organization_for_each_of_its_branches_regional_offices))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.pan_card_air_filing),Html.FROM_HTML_MODE_LEGACY));
        } else if (question.equals(getString(R.string.who_is_authorized_to_get_air))) {
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.pan_card_authorized_air),Html.FROM_HTML_MODE_LEGACY));
        } else if (question.equals(getString(R.string.e_pan_card_eligibility_and_application_procedure))) {
            // Last branch, with no else: an unmatched question changes nothing in the details
            // view.
            ltypeDetailsText.setText(Html.fromHtml(getString(R.string.pan_card_e_pan_eligibility),Html.FROM_HTML_MODE_LEGACY));
        }
    }
}

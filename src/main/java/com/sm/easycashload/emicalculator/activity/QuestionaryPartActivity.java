/*
 * Lists frequently asked questions about either Aadhar card loans or PAN cards and opens a detail
 * screen for the one tapped. onCreate runs _init, which reads the "coming_from" extra, picks the
 * title and fills questionList with one of two fixed sets of string-resource pairs. _init then
 * hands that list to a QuetionAdapter in a vertical RecyclerView, and _onClick wires the back
 * button. The list must be built before the adapter is created, because the adapter receives the
 * questionList reference at construction.
 */
package com.sm.easycashload.emicalculator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sm.easycashload.emicalculator.R;
import com.sm.easycashload.emicalculator.adSetup.BannerAdManager;
import com.sm.easycashload.emicalculator.adapters.QuetionAdapter;
import com.sm.easycashload.emicalculator.classes.SessionManager;
import com.sm.easycashload.emicalculator.models.QuestionItem;

import java.util.ArrayList;
import java.util.HashMap;

public class QuestionaryPartActivity extends AppCompatActivity {

    SessionManager session;
    HashMap<String, String> getData;


    TextView textview_name;
    RecyclerView questionsRecycle;
    /**
     * True only when the caller passed exactly "aadhar"; decides both the title and which question
     * set is loaded.
     */
    boolean isAadhar;

    /**
     * Assigned a new list by whichever populate method runs, and null until then.
     */
    ArrayList<QuestionItem> questionList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionary_part);

        _init();
        _onClick();
    }

    private void _onClick() {

        // Finishes directly rather than going through the back-press path.
        findViewById(R.id.image_back).setOnClickListener(v -> finish());

    }

    private void _init() {

        session = new SessionManager(this);
        getData = session.getUserDetails();

        RelativeLayout adContainer = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this, getData, adContainer);


        textview_name = findViewById(R.id.textview_name);
        questionsRecycle = findViewById(R.id.questions_recycle);

        // Retrieve the passed data
        Intent intent = getIntent();
        String comingFrom = intent.getStringExtra("coming_from");

        // Aadhar questions when coming from the Aadhar screen, PAN questions otherwise
        isAadhar = String.valueOf(comingFrom).equals("aadhar");

        if (isAadhar) {
            textview_name.setText(getString(R.string.aadhar_card));
            populateAadharQuestions();

        } else {
            textview_name.setText(getString(R.string.pan_card));
            populatePanQuestions();

        }

        // A LinearLayoutManager with default settings lays the questions out in one vertical
        // scrolling column.
        questionsRecycle.setLayoutManager(new LinearLayoutManager(this));
        // The click listener receives the tapped QuestionItem itself, not its position.
        QuetionAdapter adapter = new QuetionAdapter(this, questionList, new QuetionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(QuestionItem questionItem) {
                // Start QuetionsViewActivity and pass the clicked question
                Intent intent = new Intent(QuestionaryPartActivity.this, QuetionsViewActivity.class);
                // Only the text from getQuestion travels to the detail screen, under the key
                // "question". The second string stored in each item is not sent from here.
                intent.putExtra("question", questionItem.getQuestion());
                startActivity(intent);
            }
        });

        questionsRecycle.setAdapter(adapter);

    }

    /**
     * Builds the PAN set: nine items, each made from two string resources with the question first,
     * added in the order they appear on screen.
     */
    private void populatePanQuestions() {
        questionList = new ArrayList<>();

        questionList.add(new QuestionItem(getString(R.string.what_is_pan_card), getString(R.string.pan_card_what_is_it)));
        questionList.add(new QuestionItem(getString(R.string.who_can_apply_for_pan_card), getString(R.string.pan_card_who_can_apply)));
        questionList.add(new QuestionItem(getString(R.string.who_can_apply_for_loan_on_behalf_of_others), getString(R.string.pan_card_loan_on_behalf_of_others)));
        questionList.add(new QuestionItem(getString(R.string.do_i_need_to_apply_for_a_new_pan_when_i_move_from_one_city_to_another), getString(R.string.pan_card_new_pan_on_moving)));
        questionList.add(new QuestionItem(getString(R.string.can_i_get_one_more_pan_card), getString(R.string.pan_card_more_than_one)));
        questionList.add(new QuestionItem(getString(R.string.is_any_3rd_party_used_for_verification_of_identity_with_genuineness_of_the_documents_by_the_applicants), getString(R.string.pan_card_third_party_verification)));
        questionList.add(new QuestionItem(getString(R.string.should_an_organization_that_files_air_file_a_single_air_for_the_entire_organization_for_each_of_its_branches_regional_offices), getString(R.string.pan_card_air_filing)));
        questionList.add(new QuestionItem(getString(R.string.who_is_authorized_to_get_air), getString(R.string.pan_card_authorized_air)));
        questionList.add(new QuestionItem(getString(R.string.e_pan_card_eligibility_and_application_procedure), getString(R.string.pan_card_e_pan_eligibility)));

    }


    /**
     * Builds the Aadhar loan set: twelve items in display order, each again a question resource
     * followed by its paired content resource.
     */
    private void populateAadharQuestions() {
        questionList = new ArrayList<>();
        questionList.add(new QuestionItem(getString(R.string.what_is_aadhar_card_loan), getString(R.string.aadhar_card_loan_guide)));
        questionList.add(new QuestionItem(getString(R.string.what_purpose_can_it_be_used), getString(R.string.aadhar_card_loan_purpose)));
        questionList.add(new QuestionItem(getString(R.string.which_eligibility_criteria_for_used), getString(R.string.aadhar_card_loan_eligibility_criteria)));
        questionList.add(new QuestionItem(getString(R.string.how_much_can_one_borrow), getString(R.string.aadhar_card_loan_borrowing_limit)));
        questionList.add(new QuestionItem(getString(R.string.from_which_bank_financial_institution_should_one_can_borrow), getString(R.string.aadhar_card_loan_banks)));
        questionList.add(new QuestionItem(getString(R.string.how_do_banks_decide_on_the_maximum_loan_amount), getString(R.string.aadhar_card_loan_maximum_amount_decision)));
        questionList.add(new QuestionItem(getString(R.string.what_are_the_common_rates_for_loan), getString(R.string.aadhar_card_loan_common_rates)));
        questionList.add(new QuestionItem(getString(R.string.which_documents_are_required_when_applying_for_loan), getString(R.string.aadhar_card_loan_required_documents)));
        questionList.add(new QuestionItem(getString(R.string.differentiate_betwwen_part_payment_pre_payment_and_per_closure), getString(R.string.aadhar_card_loan_payment_terms)));
        questionList.add(new QuestionItem(getString(R.string.loan_approval_process), getString(R.string.aadhar_card_loan_approval_process)));
        questionList.add(new QuestionItem(getString(R.string.credit_report_and_score), getString(R.string.aadhar_card_loan_credit_report_score)));
        questionList.add(new QuestionItem(getString(R.string.how_is_having_a_higher_credit_score_beneficial), getString(R.string.aadhar_card_loan_higher_credit_score_benefits)));
    }

}

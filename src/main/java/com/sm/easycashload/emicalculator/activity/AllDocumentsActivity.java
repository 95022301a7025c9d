/*
 * Lists document guides as three tappable tiles, each of which builds an intent and passes it to
 * the interstitial ad manager rather than starting the screen directly. The voter tile reuses the
 * generic guide screen with a title and guide text, while the aadhar and pan tiles both open the
 * questionnaire screen and differ only in whether a "coming_from" extra is present.
 */
package com.sm.easycashload.emicalculator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sm.easycashload.emicalculator.R;
import com.sm.easycashload.emicalculator.adSetup.BannerAdManager;
import com.sm.easycashload.emicalculator.adSetup.InterstitialAdManager;
import com.sm.easycashload.emicalculator.classes.SessionManager;

import java.util.HashMap;

public class AllDocumentsActivity extends AppCompatActivity {
    TextView textview_name;
    SessionManager session;
    InterstitialAdManager adManager;
    HashMap<String, String> getData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_documents);
        _init();
        _onClick();


    }

    private void _onClick() {
        findViewById(R.id.image_back).setOnClickListener(view -> finish());
        // The guide screen reads "name" and "desc" extras, so both keys must match the ones set
        // here.
        findViewById(R.id.voting_Service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AllDocumentsActivity.this, AadharCardActivity.class);
                intent.putExtra("name",getString(R.string.voter_id_card));
                intent.putExtra("desc",getString(R.string.voter_id_card_guide));
                adManager.showInterstitialAd(intent);
            }
        });
        findViewById(R.id.aadhar_Service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The only difference from the pan tile below is the "coming_from" extra set to
                // "aadhar"; the pan intent carries no extras at all.
                Intent intent = new Intent(AllDocumentsActivity.this, QuestionaryPartActivity.class);
                intent.putExtra("coming_from","aadhar");
                adManager.showInterstitialAd(intent);
            }
        });
        findViewById(R.id.pan_Service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AllDocumentsActivity.this, QuestionaryPartActivity.class);
                adManager.showInterstitialAd(intent);
            }
        });
    }

    /**
     * Creates the interstitial manager that the click handlers rely on, plus a banner manager that
     * is not kept in a field; both take the user details loaded from the session.
     */
    private void _init() {
        session = new SessionManager(this);
        getData = session.getUserDetails();
        adManager=new InterstitialAdManager(this,getData);
        ViewGroup adContainer = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this, getData,adContainer);
        textview_name=findViewById(R.id.textview_name);
        textview_name.setText(getString(R.string.all_documents));

    }
}

/*
 * Shows a guide screen whose title and HTML-formatted body come from the launching intent's "name"
 * and "desc" extras, with a banner ad built from the saved user details; the back image simply
 * finishes it.
 */
package com.sm.easycashload.emicalculator.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sm.easycashload.emicalculator.R;
import com.sm.easycashload.emicalculator.adSetup.BannerAdManager;
import com.sm.easycashload.emicalculator.classes.SessionManager;

import java.util.HashMap;

public class AadharCardActivity extends AppCompatActivity {
    SessionManager session;
    HashMap<String, String> getData;
    TextView textview_name,desc_text;
    String name,desc;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aadhar_card);
        _init();
        _onClick();
    }
    private void _onClick() {
        findViewById(R.id.image_back).setOnClickListener(v -> finish());
    }


    /**
     * Both extras are read once at creation, so the caller must put them on the intent before
     * starting this screen; the description is parsed as HTML so tags in the string resource
     * render as formatting.
     */
    private void _init() {
        session = new SessionManager(this);
        getData = session.getUserDetails();
        ViewGroup adContainer = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this, getData,adContainer);
        name=getIntent().getStringExtra("name");
        desc=getIntent().getStringExtra("desc");

        textview_name=findViewById(R.id.textview_name);
        desc_text=findViewById(R.id.desc_text);
        textview_name.setText(name);
        desc_text.setText(Html.fromHtml(desc));

    }
}

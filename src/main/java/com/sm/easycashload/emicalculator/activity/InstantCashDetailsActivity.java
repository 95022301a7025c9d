/*
 * Shows a read-only details screen for one instant-cash entry. onCreate reads three string extras
 * from the launching Intent, binds them to three TextViews and makes the back image finish the
 * activity. Nothing is computed or stored here.
 */
package com.sm.easycashload.emicalculator.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sm.easycashload.emicalculator.R;

public class InstantCashDetailsActivity extends AppCompatActivity {


    private TextView textview_name;

    private TextView instant_amount_text;
    private TextView instant_interest_text;
    private String name;
    private String amount;
    private String interestRate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instant_cash_details);

        // These keys must match the extras put by whichever screen starts this one; getStringExtra
        // returns null for a key that was not set.
        name = getIntent().getStringExtra("instant_name");
         amount = getIntent().getStringExtra("instant_amount");
         interestRate = getIntent().getStringExtra("instant_rate_of_interest");

        textview_name = findViewById(R.id.textview_name);
        instant_amount_text = findViewById(R.id.instant_amount_text);
        instant_interest_text = findViewById(R.id.instant_interest_text);

        textview_name.setText(name);
        instant_amount_text.setText(amount);
        instant_interest_text.setText(interestRate);

        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

}

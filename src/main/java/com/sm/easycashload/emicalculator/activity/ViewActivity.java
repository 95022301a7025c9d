/*
 * Inflates the activity_view layout and does nothing else; it holds no state and sets up no
 * listeners.
 */
package com.sm.easycashload.emicalculator.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sm.easycashload.emicalculator.R;

public class ViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view);

    }

}

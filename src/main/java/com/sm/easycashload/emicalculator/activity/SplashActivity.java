/*
 * Acts as the launch screen. If the network is up, it passes the ad unit constants to
 * SessionManager.CreateAd and, after three seconds, replaces itself with MainActivity. Otherwise
 * it shows a toast and recreates itself after the same delay, which runs the network check again.
 */
package com.sm.easycashload.emicalculator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sm.easycashload.emicalculator.R;
import com.sm.easycashload.emicalculator.classes.Constant;
import com.sm.easycashload.emicalculator.classes.SessionManager;
import com.sm.easycashload.emicalculator.classes.Utils;

public class SplashActivity extends AppCompatActivity {
    SessionManager session;
    /**
     * Delay in milliseconds, used both for the hand-off to MainActivity and for the retry.
     */
    private static final int SPLASH_TIME_OUT = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        _init();

        if (Utils.isNetworkAvailable(this)) {
            getData();
        } else {
            Toast.makeText(this, "There is an issue with the network connection. Please check your settings and try again.", Toast.LENGTH_LONG).show();
            // Checks again after the same delay, so the app goes on once the network is back.
            new Handler().postDelayed(this::recreate, SPLASH_TIME_OUT);
        }
    }

    private void _init() {
        session = new SessionManager(this);
    }

    /**
     * CreateAd is called before the delayed start of MainActivity is scheduled, so it has returned
     * by the time that screen opens.
     */
    private void getData() {
        session.CreateAd(
                Constant.sGoogleAppOpen,
                Constant.sGoogleAdBanner,
                Constant.sGoogleInterstitial,
                Constant.sGoogleNativeAd,
                Constant.sGoogleAdShow,
                Constant.sFacebookAdBanner,
                Constant.sFacebookAdNative,
                Constant.sFacebookAdInterstitial,
                Constant.sFacebookAdShow,
                Constant.sAppLovinBanner,
                Constant.sAppLovinNative,
                Constant.sAppLovinFull,
                Constant.sAppLovinAdShow
        );

        new Handler().postDelayed(() -> {
            Intent i = new Intent(this, MainActivity.class);
            startActivity(i);
            // Finishing the splash keeps it out of the back stack, so Back from MainActivity does
            // not return here.
            finish();
        }, SPLASH_TIME_OUT);
    }
}

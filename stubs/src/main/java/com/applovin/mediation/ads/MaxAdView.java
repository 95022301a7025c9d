/* Stand-in for the AppLovin MAX SDK, which no registry here serves: no ad is ever filled. */
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;

/** A banner view that stays empty. */
public class MaxAdView extends FrameLayout {
    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    public void setListener(MaxAdViewAdListener listener) {
    }

    /** Calls no listener: nothing is filled. */
    public void loadAd() {
    }
}

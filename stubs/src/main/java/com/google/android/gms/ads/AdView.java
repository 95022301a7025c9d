/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad is ever filled. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner view that stays empty. */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Sends no request: nothing is filled. */
    public void loadAd(AdRequest request) {
    }
}

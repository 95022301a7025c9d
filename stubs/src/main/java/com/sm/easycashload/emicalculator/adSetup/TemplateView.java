/* Stand-in for the native-ad template view, which ships with no registry package. */
package com.sm.easycashload.emicalculator.adSetup;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.sm.easycashload.emicalculator.R;

/** Inflates the layout named by gnt_template_type and shows a native ad's headline in it. */
public class TemplateView extends FrameLayout {
    private TextView headline;
    private View background;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TemplateView, 0, 0);
        int layout;
        try {
            layout = attributes.getResourceId(R.styleable.TemplateView_gnt_template_type, R.layout.gnt_medium_template_view);
        } finally {
            attributes.recycle();
        }
        LayoutInflater.from(context).inflate(layout, this);
        headline = findViewById(R.id.headline);
        background = findViewById(R.id.background);
    }

    public void setStyles(NativeTemplateStyle styles) {
        if (styles.getMainBackgroundColor() != null) {
            background.setBackground(styles.getMainBackgroundColor());
        }
    }

    /**
     * Sets only the headline text, whereas Google's native template also fills the ad's other
     * views and registers the ad with its NativeAdView.
     */
    public void setNativeAd(NativeAd nativeAd) {
        headline.setText(nativeAd.getHeadline());
    }
}

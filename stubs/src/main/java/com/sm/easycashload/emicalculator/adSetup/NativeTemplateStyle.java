/* Stand-in for the native-ad template's style class, which ships with no registry package. */
package com.sm.easycashload.emicalculator.adSetup;

import android.graphics.drawable.ColorDrawable;

/** The look of a TemplateView; here only its main background colour. */
public class NativeTemplateStyle {
    private ColorDrawable mainBackgroundColor;

    public ColorDrawable getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    public static class Builder {
        private final NativeTemplateStyle style = new NativeTemplateStyle();

        public Builder withMainBackgroundColor(ColorDrawable color) {
            style.mainBackgroundColor = color;
            return this;
        }

        public NativeTemplateStyle build() {
            return style;
        }
    }
}

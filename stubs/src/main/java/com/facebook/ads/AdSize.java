/* Stand-in for the Facebook Audience Network SDK, which no registry here serves: no ad is ever filled. */
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}

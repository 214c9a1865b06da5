// Stand-in for Google Mobile Ads' MobileAds (not served by any reachable registry): there is no
// ad service to start, so initialize does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }
}

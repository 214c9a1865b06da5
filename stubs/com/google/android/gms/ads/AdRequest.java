// Stand-in for Google Mobile Ads' AdRequest (not served by any reachable registry): an ad request
// for the AdView stand-in, which serves no ad, so the test devices it is given are not kept.
package com.google.android.gms.ads;

public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

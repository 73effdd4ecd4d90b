// Stand-in for the GroMore ad SDK (served by no registry here): only the members this app calls.
package com.bytedance.msdk.api.v2.slot;

// The stand-in shows no picture, so the size is taken and dropped.
public class GMAdSlotInterstitial {
    public static class Builder {
        public Builder setImageAdSize(int width, int height) {
            return this;
        }

        public GMAdSlotInterstitial build() {
            return new GMAdSlotInterstitial();
        }
    }
}

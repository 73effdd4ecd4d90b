// Stand-in for the GroMore ad SDK (served by no registry here): only the members this app calls.
package com.bytedance.msdk.api.v2.slot;

// The stand-in plays no video, so the orientation is taken and dropped.
public class GMAdSlotRewardVideo {
    public static class Builder {
        public Builder setOrientation(int orientation) {
            return this;
        }

        public GMAdSlotRewardVideo build() {
            return new GMAdSlotRewardVideo();
        }
    }
}

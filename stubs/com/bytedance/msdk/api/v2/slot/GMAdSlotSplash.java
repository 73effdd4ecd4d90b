// Stand-in for the GroMore ad SDK (served by no registry here): only the members this app calls.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotSplash {
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static class Builder {
        private final GMAdSlotSplash slot = new GMAdSlotSplash();

        public Builder setImageAdSize(int width, int height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        // The stand-in loads nothing ahead, so preloading changes nothing.
        public Builder setSplashPreLoad(boolean preLoad) {
            return this;
        }

        public GMAdSlotSplash build() {
            return slot;
        }
    }
}

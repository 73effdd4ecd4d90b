// Stand-in for the GroMore ad SDK (served by no registry here): only the members this app calls.
package com.bytedance.msdk.api.v2;

// The stand-in has no ad networks, so their options are taken and dropped.
public class GMPangleOption {
    public static class Builder {
        public Builder setIsPaid(boolean isPaid) { return this; }
        public Builder setTitleBarTheme(int theme) { return this; }
        public Builder setAllowShowNotify(boolean allow) { return this; }
        public Builder setAllowShowPageWhenScreenLock(boolean allow) { return this; }
        public Builder setDirectDownloadNetworkType(int... types) { return this; }
        public Builder setIsUseTextureView(boolean use) { return this; }
        public Builder setNeedClearTaskReset(String... activities) { return this; }
        public Builder setData(String data) { return this; }
        public Builder setKeywords(String keywords) { return this; }

        public GMPangleOption build() {
            return new GMPangleOption();
        }
    }
}

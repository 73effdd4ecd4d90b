// Stand-in for the GroMore ad SDK (served by no registry here): only the members this app calls.
package com.bytedance.msdk.api.v2;

public abstract class GMPrivacyConfig {
    public abstract String getMacAddress();

    public abstract boolean isCanUsePhoneState();
}

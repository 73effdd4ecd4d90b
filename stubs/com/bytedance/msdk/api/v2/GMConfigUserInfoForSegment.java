// Stand-in for the GroMore ad SDK (served by no registry here): only the members this app calls.
package com.bytedance.msdk.api.v2;

import java.util.Map;

// The stand-in keeps no user segments.
public class GMConfigUserInfoForSegment {
    public void setUserId(String userId) {}
    public void setGender(String gender) {}
    public void setChannel(String channel) {}
    public void setSubChannel(String subChannel) {}
    public void setAge(int age) {}
    public void setUserValueGroup(String userValueGroup) {}
    public void setCustomInfos(Map<String, String> customInfos) {}
}

// Stand-in for the Tencent IM SDK (the served AAR needs Android-only native code and Tencent's servers).
package com.tencent.imsdk.friendship;

public class TIMFriendRequest {
    private final String identifier;

    public TIMFriendRequest(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setAddWording(String addWording) {
    }

    public void setAddSource(String addSource) {
    }
}

// Stand-in for the Tencent IM SDK (the served AAR needs Android-only native code and Tencent's servers).
package com.tencent.imsdk;

import java.util.HashMap;
import java.util.Map;

/** 用户资料：Tag_Profile_IM_Nick、Tag_Profile_IM_Image 等字段 */
public class TIMUserProfile {
    private final String identifier;
    final Map<String, Object> fields = new HashMap<>();

    TIMUserProfile(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return field("Tag_Profile_IM_Nick");
    }

    public String getFaceUrl() {
        return field("Tag_Profile_IM_Image");
    }

    private String field(String tag) {
        Object v = fields.get(tag);
        return v == null ? "" : v.toString();
    }
}

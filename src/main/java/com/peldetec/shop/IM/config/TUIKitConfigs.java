/*
 * Holds the SDK settings that TUIKit.init passes to TIMManager. The face and general config
 * setters accept their arguments and keep nothing.
 */
package com.peldetec.shop.IM.config;

import com.tencent.imsdk.TIMSdkConfig;

public class TUIKitConfigs {
    /**
     * Null until setSdkConfig runs. TUIKit.init reads it through getSdkConfig.
     */
    private TIMSdkConfig sdkConfig;

    public TIMSdkConfig getSdkConfig() {
        return sdkConfig;
    }

    public void setSdkConfig(TIMSdkConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
    }

    public void setCustomFaceConfig(CustomFaceConfig customFaceConfig) {
    }

    public void setGeneralConfig(GeneralConfig generalConfig) {
    }
}

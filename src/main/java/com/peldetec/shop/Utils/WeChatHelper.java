package com.peldetec.shop.Utils;

import android.content.Context;

import com.peldetec.shop.Bean.WechatPay;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's door to the WeChat OpenSDK: login authorisation, payment and sharing requests.
 * Answers come back to wxapi.WXEntryActivity / WXPayEntryActivity.
 */
public class WeChatHelper {
    public static final String APP_ID = "YOUR_WECHAT_APPID";
    public static final String APP_SECRET = "YOUR_WECHAT_SECRET";
    private final Context context;
    private final IWXAPI api;

    public WeChatHelper(Context context) {
        this.context = context;
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
    }

    public boolean isWXAppInstalled() {
        return api.isWXAppInstalled();
    }

    public boolean isPaySupported() {
        return api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
    }

    /**
     * Asks WeChat for a login code (snsapi_userinfo); without WeChat only a toast is shown.
     */
    public void createLoginReq() {
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(context, "您还未安装微信");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "shop_wechat_login";
        api.sendReq(req);
    }

    /**
     * The payment request for a prepay order made by the server.
     */
    public PayReq createPayReq(WechatPay pay) {
        PayReq req = new PayReq();
        req.appId = pay.getAppId();
        req.partnerId = pay.getPartnerId();
        req.prepayId = pay.getPrepayId();
        req.packageValue = pay.getPackageValue();
        req.nonceStr = pay.getNonceStr();
        req.timeStamp = pay.getTimeStamp();
        req.sign = pay.getSign();
        return req;
    }

    public void sendReq(BaseReq req) {
        api.sendReq(req);
    }
}

/*
 * Receives the result of a WeChat request and, for a successful login authorisation, runs two
 * chained requests: the code is exchanged for an access token and openid, which then fetch the
 * user's profile. A missing body, a missing openid or a network failure at either step ends in the
 * shared fail path. The success path stores the profile, posts one of two EventBus strings chosen
 * by a preference flag, and closes. The screen stays open while the requests run, and every branch
 * ends in finish.
 */
package com.peldetec.shop.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.peldetec.shop.Bean.WechatToken;
import com.peldetec.shop.Bean.WechatUserInfo;
import com.peldetec.shop.GlobalLication;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.shop.Utils.WeChatHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * WeChat's answer to a login authorisation (started by WeChatHelper.createLoginReq). With the
 * code it fetches the access token and the user's openid, nickname and head image, stores them
 * as "openId", "wechat_nickname", "wechat_head", and posts "LOGIN_BIND_WECHAT" when the logged-in
 * user is binding WeChat (AccountAndSafetyActivity set "login_bind_wechat"), otherwise
 * "WECHAT_BIND" for the WeChat login of LoginFragment.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent reads WeChat's data from the intent and calls back onReq or onResp on this
        // handler.
        WXAPIFactory.createWXAPI(this, WeChatHelper.APP_ID, false).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the answer now being handled.
        setIntent(intent);
        WXAPIFactory.createWXAPI(this, WeChatHelper.APP_ID, false).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Anything but a login answer just closes; WXPayEntryActivity overrides this method for
        // payments.
        if (!(resp instanceof SendAuth.Resp)) {
            finish();
            return;
        }
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                getToken(((SendAuth.Resp) resp).code);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtils.showToast(getApplicationContext(), "已取消微信授权");
                finish();
                break;
            default:
                ToastUtils.showToast(getApplicationContext(), "微信授权失败");
                finish();
                break;
        }
    }

    private void getToken(String code) {
        // Registers the WeChat API host under the name "wechat" with RetrofitUrlManager before the
        // call, so requests that name that domain go there instead of the app's own server.
        RetrofitUrlManager.getInstance().putDomain("wechat", "https://api.weixin.qq.com/");
        GlobalLication.getlication().getApi()
                .getWechatToken(WeChatHelper.APP_ID, WeChatHelper.APP_SECRET, code, "authorization_code")
                .enqueue(new Callback<WechatToken>() {
                    @Override
                    public void onResponse(Call<WechatToken> call, Response<WechatToken> response) {
                        WechatToken token = response.body();
                        // A null body and a token without an openid both end in fail, so the
                        // profile request only runs with an openid in hand.
                        if (token == null || token.getOpenid() == null) {
                            fail();
                            return;
                        }
                        getUserInfo(token.getAccess_token(), token.getOpenid());
                    }

                    @Override
                    public void onFailure(Call<WechatToken> call, Throwable t) {
                        fail();
                    }
                });
    }

    private void getUserInfo(String accessToken, String openId) {
        GlobalLication.getlication().getApi().getWechatInfo(accessToken, openId)
                .enqueue(new Callback<WechatUserInfo>() {
                    @Override
                    public void onResponse(Call<WechatUserInfo> call, Response<WechatUserInfo> response) {
                        WechatUserInfo info = response.body();
                        if (info == null || info.getOpenid() == null) {
                            fail();
                            return;
                        }
                        // The profile is saved before the event is posted, so subscribers can read
                        // these keys when they handle it.
                        PrefTool.putString("openId", info.getOpenid());
                        PrefTool.putString("wechat_nickname", info.getNickname());
                        PrefTool.putString("wechat_head", info.getHeadimgurl());
                        // The flag is cleared before posting, so a later WeChat login with no bind
                        // in progress falls through to "WECHAT_BIND".
                        if ("isLogin".equals(PrefTool.getString("login_bind_wechat"))) {
                            PrefTool.putString("login_bind_wechat", "");
                            EventBus.getDefault().post("LOGIN_BIND_WECHAT");
                        } else {
                            EventBus.getDefault().post("WECHAT_BIND");
                        }
                        finish();
                    }

                    @Override
                    public void onFailure(Call<WechatUserInfo> call, Throwable t) {
                        fail();
                    }
                });
    }

    private void fail() {
        // Shows the toast through the application context because the activity finishes right
        // after.
        ToastUtils.showToast(getApplicationContext(), "获取微信信息失败");
        finish();
    }
}

/*
 * Logs the current user into the IM service and then fills in missing profile fields, as a chain
 * of asynchronous callbacks on one shared instance. initIM asks the app's API for a user
 * signature. On success the returned user name and head value are kept in fields, and the
 * signature is used to log in through TUIKit. After login the user's own profile is read, a
 * nickname is written only when none is set, and the head value is written. Only a successful head
 * write calls the registered ImInitialize. The failure branches and the final success post the
 * string "DISSMISSDIALOG" on the default EventBus for whoever listens for it.
 */
package com.peldetec.shop.Controller;

import android.content.Context;
import android.util.Log;

import com.orhanobut.logger.Logger;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.Empty;
import com.peldetec.shop.Bean.IMUserInfo;
import com.peldetec.shop.GlobalLication;
import com.peldetec.shop.IM.TUIKit;
import com.peldetec.shop.IM.base.IUIKitCallBack;
import com.peldetec.shop.IM.utils.ToastUtil;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;

import java.util.HashMap;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class IMInit {
    private Context context ;
    /**
     * Completion listener. It is read only when the head write succeeds, so it may be set at any
     * point before that callback runs; being public, it can also be assigned directly.
     */
    public ImInitialize mImInitialize;
    /**
     * userName and userHead are filled from the signature response and read later by the profile
     * writes, so those writes use whatever the latest successful getUserSig stored.
     */
    private String userName;
    private String userHead;
    private IMInit() {
        context = GlobalLication.getContext();
    }

    public ImInitialize getImInitialize() {
        return mImInitialize;
    }

    public void setImInitialize(ImInitialize imInitialize) {
        mImInitialize = imInitialize;
    }

    /**
     * The single instance is created by class initialization on the first getInstance call, not
     * when IMInit itself loads.
     */
    private static class SingletonHolder {
        private static IMInit instance = new IMInit();
    }

    public static IMInit getInstance() {
        return SingletonHolder.instance;
    }


    /**
     * Starts the chain. The request is sent whether or not a listener is set; a missing listener
     * only adds a log line.
     */
    public void initIM(String customerId) {
        if (mImInitialize != null) {
            getUserSig(customerId);
        } else {
            getUserSig(customerId);
            Log.i("ImInitialize", "请实现初始化接口");
        }
    }

    /**
     * Registers the "im" domain with RetrofitUrlManager before the call, then sends the token read
     * from PrefTool with an Empty body. Because onResponse is overridden here, succeed runs only
     * for HTTP 200 with a body code of 100; other codes show a toast and post the dialog event.
     */
    public void getUserSig(String customerId) {
        RetrofitUrlManager.getInstance().putDomain("im", "https://im.example/");
        GlobalLication.getlication().getApi().getUserSig(PrefTool.getString("token"), new Empty())
                .enqueue(new DataCallBack<BaseBean<IMUserInfo>>(context) {
                    @Override
                    public void onResponse(Call<BaseBean<IMUserInfo>> call, Response<BaseBean<IMUserInfo>> response) {
                        if (response.code() == 200) {
                            if (response.body().getCode() == 100) {
                                succeed(response);
                            } else {
                                ToastUtils.showToast(context, response.body().getMsg());
                                EventBus.getDefault().post("DISSMISSDIALOG");
                            }
                        } else {
                            ToastUtils.showToast(context, "连接异常：" + response.code());
                            Logger.i("DataCallBack" + "连接异常：" + response.code() + response.raw());
                            EventBus.getDefault().post("DISSMISSDIALOG");
                        }

                    }

                    @Override
                    protected void succeed(Response<BaseBean<IMUserInfo>> response) {
                        // Stored for setDefaultNickName and setDefaultFace, which run only after
                        // login; all three values come from the same IMUser object.
                        userName = response.body().getData().getIMUser().getUserName();
                        userHead = response.body().getData().getIMUser().getUserHead();
                        Logger.i("userId" + customerId);
                        initLoginTIM(customerId, response.body().getData().getIMUser().getUserSig());
                    }

                    @Override
                    public void onFailure(Call<BaseBean<IMUserInfo>> call, Throwable t) {
                        EventBus.getDefault().post("DISSMISSDIALOG");
                    }
                });
    }

    /**
     * The login result decides the rest of the chain: an error toasts, logs and posts the dialog
     * event, while success moves on to the profile read.
     */
    private void initLoginTIM(String userId, String userSig) {
        Logger.i("userId" + userId);
        TUIKit.login(userId, userSig, new IUIKitCallBack() {
            @Override
            public void onError(String module, final int errCode, final String errInfo) {
                ToastUtil.toastLongMessage("登录失败, errCode = " + errCode + ", errInfo = " + errInfo);
                Log.i("Cs", "imLogin errorCode = " + errCode + ", errorInfo = " + errInfo);

                EventBus.getDefault().post("DISSMISSDIALOG");
            }

            @Override
            public void onSuccess(Object data) {

                getProfile();
            }
        });
    }


    public void getProfile() {
        // This read only decides whether a nickname is written. On error the nickname is left as
        // is and the avatar write still runs.
        TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack<TIMUserProfile>() {
            @Override
            public void onError(int code, String desc) {
                setDefaultFace();
            }

            @Override
            public void onSuccess(TIMUserProfile result) {


                // A null or empty nickname counts as missing, and an existing nickname is never
                // replaced. The nickname write and the head write are started one after the other
                // without waiting for each other.
                if (result.getNickName() == null || "".equals(result.getNickName())) {
                    setDefaultNickName();
                }
                setDefaultFace();
            }
        });
    }


    /**
     * 设置默认头像
     */
    private void setDefaultFace() {
        // Writes the head value kept from getUserSig plus a fixed location value; this is the last
        // step of the chain.
        HashMap<String, Object> profileSelfParam = new HashMap<>();
        profileSelfParam.put("Tag_Profile_IM_Image", userHead);
        profileSelfParam.put("Tag_Profile_IM_Location", "sz");
        TIMFriendshipManager.getInstance().modifySelfProfile(profileSelfParam, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Log.e("cs", "modifySelfProfile err code = " + i + ", desc = " + s);
                ToastUtil.toastShortMessage("Error code = " + i + ", desc = " + s);
                EventBus.getDefault().post("DISSMISSDIALOG");
            }

            @Override
            public void onSuccess() {

                // Only this success path reports completion to ImInitialize. A failed avatar write
                // shows a toast and closes the dialog.
                EventBus.getDefault().post("DISSMISSDIALOG");
                Log.i("cs", "资料修改成功！modifySelfProfile success");
                if (mImInitialize != null) {
                    mImInitialize.onSuccess();
                } else {
                    Log.i("ImInitialize", "请实现初始化接口");
                }
            }
        });
    }

    /**
     * 设置默认昵称
     */
    private void setDefaultNickName() {
        HashMap<String, Object> profileSelfParam = new HashMap<>();
        profileSelfParam.put("Tag_Profile_IM_Nick", userName);
        profileSelfParam.put("Tag_Profile_IM_Location", "sz");
        // The allow-type setting is written only together with the nickname, so only profiles that
        // had no nickname get it.
        profileSelfParam.put("Tag_Profile_IM_AllowType", "AllowType_Type_NeedConfirm");

        TIMFriendshipManager.getInstance().modifySelfProfile(profileSelfParam, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                // A failed nickname write only logs and toasts. It neither posts the dialog event
                // nor blocks completion, which depends on the head write alone.
                Log.e("cs", "modifySelfProfile err code = " + i + ", desc = " + s);
                ToastUtil.toastShortMessage("Error code = " + i + ", desc = " + s);
            }

            @Override
            public void onSuccess() {
                Log.i("cs", "资料修改成功！modifySelfProfile success");
            }
        });

    }


    /**
     * Single no-argument callback for a finished login and profile setup.
     */
    public interface ImInitialize {
        void onSuccess();
    }
}

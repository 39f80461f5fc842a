/*
 * Sets up process-wide services when the app starts: a logger, the Retrofit service API, an
 * activity lifecycle listener, the exchange rate, analytics, the X5 web core and the IM kit. Other
 * classes reach the app through the static getlication() and getContext() accessors, which
 * onCreate fills in. The nested callback counts started activities, so the IM SDK is told only
 * when the whole app enters the foreground or background. On the way to the background it also
 * sends the summed unread count.
 */
package com.peldetec.shop;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.tencent.imsdk.TIMBackgroundParam;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.peldetec.shop.IM.TUIKit;
import com.peldetec.shop.IM.config.CustomFaceConfig;
import com.peldetec.shop.IM.config.GeneralConfig;
import com.peldetec.shop.IM.config.TUIKitConfigs;
import com.peldetec.shop.Utils.ExchangeRate;
import com.peldetec.shop.Utils.RetrofitUtils;
import com.peldetec.shop.Utils.ServiceApi;

import java.util.List;

public class GlobalLication extends Application {
    /**
     * The same id goes into TIMSdkConfig and TUIKit.init below, so both get one value.
     */
    public static final int IMAPPID = 1400257774;
    private ServiceApi mServiceApi;
    private static GlobalLication lication;
    private static Context context;//Activity.getApplicationContext() 指的是一个全局的Application

    /**
     * Returns null until onCreate reaches its last line, because context is assigned only after
     * all SDK setup.
     */
    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Zero method lines and no thread info keep each log entry to the message itself, under
        // one global tag.
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)  // Whether to show thread info or not
                .methodCount(0)         // How many method lines to show
                .methodOffset(7)        // Hides internal method calls up to offset
                .tag("chunshuang")   // Global tag for every log
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
        // Assigned first, so getlication() returns this instance for the rest of onCreate;
        // getApi() stays null until initNetClient below has run.
        lication = this;
        initNetClient();
        registerActivityLifecycleCallbacks(new StatisticActivityLifecycleCallback());

        ExchangeRate.setRate(this);
        //友盟统计
        UMConfigure.init(this,"YOUR_UMENG_APPKEY"
                ,"UMENG",UMConfigure.DEVICE_TYPE_PHONE,null);
        //腾讯x5内核预加载
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean loaded) {
                if (loaded){
                    Log.i("cs", "x5 内核加载成功");
                }else {
                    Log.i("cs", "x5 内核加载失败");
                }
            }

            @Override
            public void onCoreInitFinished() {

            }
        });
        //设置IM
        TUIKitConfigs configs = TUIKit.getConfigs();
        TIMSdkConfig sdkConfig = new TIMSdkConfig(IMAPPID);
        configs.setSdkConfig(sdkConfig);
        configs.setCustomFaceConfig(new CustomFaceConfig());
        configs.setGeneralConfig(new GeneralConfig());
        // The SDK, custom face and general configs are all set on configs before it is handed to
        // init.
        TUIKit.init(this, IMAPPID, configs);

        context = getApplicationContext();
    }


    class StatisticActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks{
        /**
         * Number of activities between onStart and onStop; 0 means none of the app's activities is
         * started.
         */
        private int foregroundActivities = 0;
        /**
         * True when the last stopped activity was stopping for a configuration change such as a
         * rotation; the next start clears it.
         */
        private boolean isChangingConfiguration;

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            foregroundActivities++;
            // Only the step from 0 to 1 counts as entering the foreground. Moving from activity A
            // to B raises the count to 2 before A's stop brings it back to 1, so no call is made.
            // After a rotation, the recreated activity's start is skipped because the flag is
            // still set.
            if(foregroundActivities == 1 && !isChangingConfiguration){
                Log.i("cs", "application enter foreground");
                TIMManager.getInstance().doForeground(new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.e("cs", "doForeground err = " + code + ", desc = " + desc);
                    }
                    @Override
                    public void onSuccess() {
                        Log.i("cs", "doForeground success");
                    }
                });
            }
            // Reset after each start, so only the start directly after a configuration-change stop
            // is skipped.
            isChangingConfiguration = false;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            foregroundActivities--;
            if (foregroundActivities == 0){
                Log.i("cs", "application enter background");
                // Sums unread messages over every conversation. For example, conversations with 2
                // and 3 unread give 5, sent as the C2C unread count.
                int unreadTotal = 0;
                List<TIMConversation> conversations = TIMManager.getInstance().getConversationList();
                for(TIMConversation conversation : conversations){
                    unreadTotal += conversation.getUnreadMessageNum();
                }
                TIMBackgroundParam param = new TIMBackgroundParam();
                param.setC2cUnread(unreadTotal);
                TIMManager.getInstance().doBackground(param, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.e("cs", "doBackground err = " + code + ", desc = " + desc);
                    }
                    @Override
                    public void onSuccess() {
                        Log.i("cs", "doBackground success");
                    }
                });
            }
            // Read after the count update, so the next onActivityStarted can tell a recreation
            // from a real return to the foreground.
            isChangingConfiguration = activity.isChangingConfigurations();
        }
    }



    public static GlobalLication getlication() {
        return lication;
    }
    /**
     * Creates the Retrofit implementation of ServiceApi once; getApi() hands out this same
     * instance.
     */
    private void initNetClient() {
        mServiceApi = RetrofitUtils.retrofit().create(ServiceApi.class);
    }

    public ServiceApi getApi() {
        return mServiceApi;
    }

}

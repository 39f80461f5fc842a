/*
 * Shows the account and safety settings screen. It fills the account row from the launching Intent
 * and asks the server for the WeChat binding state and the privacy-hiding flags. From there the
 * user can bind or unbind WeChat, choose which details are hidden, and open the phone, password
 * and pay-password screens. Every server call sends the "token" preference and is enqueued, so
 * results arrive later in DataCallBack success hooks that update the views and the isBindWechat
 * and loadingHide fields. WeChat binding takes two steps: a row click starts a WeChat login
 * request, and a later EventBus string event calls bindWechat. EventBus registration lasts from
 * onCreate to onDestroy.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.vondear.rxui.view.dialog.RxDialogSureCancel;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.Empty;
import com.peldetec.shop.Bean.HideInfo;
import com.peldetec.shop.Bean.IsBindWechat;
import com.peldetec.shop.Bean.RealNameBean;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.shop.Utils.WeChatHelper;
import com.peldetec.shop.Widget.SettingBar;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class AccountAndSafetyActivity extends BaseActivity {


    @BindView(R.id.sb_bind_wechat)
    SettingBar sbBindWechat;
    @BindView(R.id.sb_account)
    SettingBar sbAccount;
    @BindView(R.id.sb_change_psd)
    SettingBar sbChangePsd;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Taken from the "accountPhone" extra and only displayed on the account row; nothing here
     * sends it to the server.
     */
    private String accountPhone;

    /**
     * Mirrors the server's binding state and decides whether a click on the WeChat row opens the
     * unbind dialog or starts a WeChat login. It stays false until checkBindWechat succeeds, so a
     * click before then takes the login path.
     */
    private boolean isBindWechat;
    @BindView(R.id.sw_hide)
    Switch hide;
    @BindView(R.id.sw_hide_name)
    Switch hideName;
    @BindView(R.id.sw_hide_phone)
    Switch hidePhone;
    @BindView(R.id.sw_hide_wechat)
    Switch hideWechat;
    @BindView(R.id.sw_hide_all)
    Switch hideAll;
    @BindView(R.id.group_hides)
    Group groupHides;
    private int record = 0;
    /**
     * True only while getHide copies server values into the three detail switches. Their change
     * listeners still run, but setHide returns at once instead of posting the same values back.
     * The hideAll updates inside those listeners still happen.
     */
    private boolean loadingHide;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; without it onMessageEvent never receives the
        // WeChat events that finish binding.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("账户与安全");
        accountPhone = getIntent().getStringExtra("accountPhone");
        Logger.i("accountPhone2:"+accountPhone);
        sbAccount.setValue(accountPhone);
        setListener();
        sbChangePsd.setOnItemClickListener(s -> startActivity(new Intent(this, AmendPasswordActivity.class)));
    }

    @Override
    protected void initData() {
        checkBindWechat();
        getHide();
        // Turning the master switch on only reveals the group of detail switches. Turning it off
        // unchecks all three, and each one that actually changes fires its own listener, which
        // posts the current flags through setHide.
        hide.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                groupHides.setVisibility(View.VISIBLE);
            } else {
                hideName.setChecked(false);
                hideWechat.setChecked(false);
                hidePhone.setChecked(false);
                groupHides.setVisibility(View.GONE);
            }
        });
        // Each detail switch posts the full set of three flags and then keeps hideAll checked only
        // when all three are checked. For example, name on and phone on with WeChat off turns
        // hideAll off.
        hideName.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setHide();
            if (isChecked && hidePhone.isChecked() && hideWechat.isChecked()) {
                hideAll.setChecked(true);
            } else {
                hideAll.setChecked(false);
            }
        });
        hidePhone.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setHide();
            if (isChecked && hideName.isChecked() && hideWechat.isChecked()) {
                hideAll.setChecked(true);
            } else {
                hideAll.setChecked(false);
            }
        });
        hideWechat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setHide();
            if (isChecked && hidePhone.isChecked() && hideName.isChecked()) {
                hideAll.setChecked(true);
            } else {
                hideAll.setChecked(false);
            }
        });
        // Checking hideAll checks the three detail switches, each of which fires its own listener
        // and setHide call. Unchecking hideAll, including when a detail listener does it, changes
        // nothing else.
        hideAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                hideName.setChecked(true);
                hidePhone.setChecked(true);
                hideWechat.setChecked(true);
            }
        });
    }

    /**
     * Loads the hide flags with a server value of 0 shown as a checked switch, so isHideName 0
     * turns hideName on. The master switch then follows: it is on if any detail is on, otherwise
     * it is off with the group hidden.
     */
    private void getHide() {
        GlobalLication.getlication().getApi().getHideInfo(PrefTool.getString("token"),new Empty())
                .enqueue(new DataCallBack<BaseBean<HideInfo>>(getApplicationContext()) {
                    @Override
                    protected void succeed(Response<BaseBean<HideInfo>> response) {
                        // Set only around the three setChecked calls so their listeners skip
                        // setHide. It is cleared before the master switch is touched.
                        loadingHide = true;
                        hideName.setChecked(response.body().getData().getIsHideName() == 0);
                        hidePhone.setChecked(response.body().getData().getIsHideMobile() == 0);
                        hideWechat.setChecked(response.body().getData().getIsHideWechat() == 0);
                        loadingHide = false;
                        // The group is hidden directly in the else branch because a master switch
                        // that is already off fires no change event, so its listener would not
                        // hide the group.
                        if (hideWechat.isChecked() || hideName.isChecked() || hidePhone.isChecked()) {
                            hide.setChecked(true);
                        } else {
                            hide.setChecked(false);
                            groupHides.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Posts all three flags as one JSON object, inverting each switch: checked sends 0 and
     * unchecked sends 1, the same mapping getHide reads. For example, name checked with phone and
     * WeChat unchecked sends isHideName 0, isHideMobile 1 and isHideWechat 1. On success nothing
     * happens; on failure only the message is logged under tag "cs".
     */
    private void setHide() {
        // Skips posting while getHide is filling the switches from the server.
        if (loadingHide) return;
        Map<String,Object> map = new HashMap<>();
        map.put("isHideMobile",!hidePhone.isChecked()?1:0);
        map.put("isHideWechat",!hideWechat.isChecked()?1:0);
        map.put("isHideName",!hideName.isChecked()?1:0);
        JSONObject jsonObject = new JSONObject(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi().setHideInfo(PrefTool.getString("token"),requestBody)
                .enqueue(new DataCallBack<BaseBean>(getApplicationContext()){
                    @Override
                    protected void succeed(Response<BaseBean> response) {

                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        Log.i("cs","AccountAndSafetyActivity" + t.getMessage());
                    }
                });
    }

    /**
     * Runs when the pay-password row is clicked and acts on the real-name status returned by the
     * server. Status 0, 1 or 4 shows a dialog with different text, 2 shows a waiting toast, 3
     * opens the pay-password screen, and any other value does nothing. The dialog is built on
     * every success, but it is only shown for statuses 0, 1 and 4.
     */
    private void checkRealName(){
        GlobalLication.getlication().getApi().getRealNameStatus(PrefTool.getString("token"),new Empty())
                .enqueue(new DataCallBack<BaseBean<RealNameBean>>(getApplicationContext()) {
                    @Override
                    protected void succeed(Response<BaseBean<RealNameBean>> response) {
                        RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(AccountAndSafetyActivity.this);
                        rxDialogSureCancel.getTitleView().setVisibility(View.GONE);
                        rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                rxDialogSureCancel.dismiss();
                            }
                        });

                        // The confirm button only dismisses the dialog and finishes this activity.
                        rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                rxDialogSureCancel.dismiss();
                                finish();
                            }
                        });
                        rxDialogSureCancel.getCancelView().setText("取消");
                        int status = response.body().getData().getStatus();
                        switch (status){
                            case 0:
                            case 1:
                                rxDialogSureCancel.getContentView().setText("您还未实名认证，请实名认证通过后设置");
                                rxDialogSureCancel.getSureView().setText("去认证");
                                rxDialogSureCancel.show();
                                break;
                            case 4:
                                rxDialogSureCancel.getContentView().setText("您的审核未通过，请实名认证通过后设置");

                                rxDialogSureCancel.getSureView().setText("重新认证");
                                rxDialogSureCancel.show();
                                break;
                            case 2:
                                ToastUtils.showToast(getApplicationContext(), "您的实名认证审核中，请耐心等待");
                                break;
                            case 3:
                                startActivity(new Intent(AccountAndSafetyActivity.this, SetPayPsdActivity.class));
                                break;
                        }
                    }
                });
    }

    /**
     * When ifBind is 1, the nickname is stored under "wechat_nickname", the same key bindWechat
     * later sends, and shown on the row. Any other value shows the bind prompt and clears the
     * flag.
     */
    private void checkBindWechat() {
        GlobalLication.getlication().getApi().isBindWechat(PrefTool.getString("token"), new Empty())
                .enqueue(new DataCallBack<BaseBean<IsBindWechat>>(getApplicationContext()) {
                    @Override
                    protected void succeed(Response<BaseBean<IsBindWechat>> response) {
                        if (response.body().getData().getWechatInfo().getIfBind() == 1) {
                            PrefTool.putString("wechat_nickname", response.body().getData().getWechatInfo().getWechatNickName());
                            sbBindWechat.setValue(PrefTool.getString("wechat_nickname"));
                            isBindWechat = true;
                        }else {
                            sbBindWechat.setValue("去绑定");
                            isBindWechat = false;
                        }
                    }
                });
    }

    /**
     * Sets up the click handlers for the WeChat and account rows; it is called from initView, once
     * the views are bound.
     */
    private void setListener() {
        sbBindWechat.setOnItemClickListener(new SettingBar.OnItemClickListener() {
            @Override
            public void onItemClick(String text) {
                // When already bound, the click asks for confirmation before unbinding. Otherwise
                // it starts a WeChat login.
                if (isBindWechat){
                    RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(AccountAndSafetyActivity.this);
                    rxDialogSureCancel.getTitleView().setVisibility(View.GONE);
                    rxDialogSureCancel.getContentView().setText("确定要解绑微信账号");
                    rxDialogSureCancel.getSureView().setText("确定");
                    rxDialogSureCancel.getCancelView().setText("取消");
                    rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rxDialogSureCancel.dismiss();
                        }
                    });
                    rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // unBindWechat only enqueues the request, so the dialog closes before
                            // the server answers.
                            unBindWechat();
                            rxDialogSureCancel.dismiss();
                        }
                    });
                    rxDialogSureCancel.show();
                }else {
                    // The marker preference is set before the WeChat login request is created.
                    // Binding itself happens only when onMessageEvent receives one of its two
                    // strings.
                    PrefTool.putString("login_bind_wechat","isLogin");
                    WeChatHelper weChatHelper = new WeChatHelper(getApplicationContext());
                    weChatHelper.createLoginReq();
                }
            }
        });
        sbAccount.setOnItemClickListener(s -> startActivity(new Intent(this, ChangeNumberActivity.class)));
    }

    /**
     * Sends the openId, nickname and head values held in preferences, so they must already be
     * stored when an event triggers this call. On success, the row shows the stored nickname and
     * isBindWechat becomes true.
     */
    private void bindWechat() {
        Map<String ,Object> map = new HashMap<>();
        map.put("openId",PrefTool.getString("openId"));
        map.put("wechatNickName",PrefTool.getString("wechat_nickname"));
        map.put("wechatHead",PrefTool.getString("wechat_head"));
        JSONObject jsonObject = new JSONObject(map);
        RequestBody requestBody = RequestBody.create( MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi().bindWechat(PrefTool.getString("token"),requestBody)
                .enqueue(new DataCallBack<BaseBean>(getApplicationContext()) {
                    @Override
                    protected void succeed(Response<BaseBean> response) {
                        ToastUtils.showToast(getApplicationContext(),"绑定成功！");
                        sbBindWechat.setValue(PrefTool.getString("wechat_nickname"));
                        isBindWechat = true;
                    }
                });
    }

    /**
     * Reached only from the unbind dialog's confirm button. On success it resets the row to the
     * bind prompt and clears the flag.
     */
    private void unBindWechat() {
        GlobalLication.getlication().getApi().unBindWechat(PrefTool.getString("token"))
                .enqueue(new DataCallBack<BaseBean>(getApplicationContext()) {
                    @Override
                    protected void succeed(Response<BaseBean> response) {
                        ToastUtils.showToast(getApplicationContext(),"解绑成功！");
                        sbBindWechat.setValue("去绑定");
                        isBindWechat = false;
                    }
                });
    }

    @OnClick({R.id.rl_pay_psd, R.id.iv_back})
    public void onViewClick(View view) {
        // Only the pay-password row and the back button are routed here through the annotation.
        // The back case is last, so it needs no break.
        switch (view.getId()) {
            case R.id.rl_pay_psd:
                checkRealName();
                break;
            case R.id.iv_back:
                finish();
        }
    }

    /**
     * Delivered on the main thread, so bindWechat starts from the UI thread. "LOGIN_BIND_WECHAT"
     * and "WECHAT_BIND" both start binding; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        switch (message) {
            case "LOGIN_BIND_WECHAT":
            case "WECHAT_BIND":
                bindWechat();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate; without it the default bus would keep a reference
        // to this destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}

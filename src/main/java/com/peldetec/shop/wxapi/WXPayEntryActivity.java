package com.peldetec.shop.wxapi;

import com.peldetec.shop.Utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's answer to a payment (WeChatHelper.sendReq of a PayReq), taken in as WXEntryActivity takes
 * a login's: posts "PAYED" on success, so the paying screen asks the server for the order state;
 * otherwise a toast.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post("PAYED");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.showToast(getApplicationContext(), "支付已取消");
            } else {
                ToastUtils.showToast(getApplicationContext(), "支付失败");
            }
        }
        finish();
    }
}

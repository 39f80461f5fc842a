/*
 * Bottom sheet offering three share targets for a given ShareContent, as a link or as an image.
 * onCreate wires one listener to the three target buttons and to the cancel text. The listener
 * picks the ShareUtils method from the clicked target and the type field, then closes the sheet.
 * Cancel matches no case, so it only closes.
 */
package com.peldetec.shop.Dialog;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.peldetec.shop.Bean.ShareContent;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.ShareUtils;

public class ShareDialog extends BottomPopupView {


    private Context context;
    private ShareContent shareContent;
    /**
     * Any value other than 1 selects the image methods; e.g. type 2 routes a WeChat tap to
     * picToWechat.
     */
    private int type=1;//1链接，2图片

    /**
     * The two-argument form keeps type at 1, i.e. link sharing.
     */
    public ShareDialog(Context context, ShareContent shareContent) {
        super(context);
        this.context = context;
        this.shareContent = shareContent;
    }
    public ShareDialog(Context context, ShareContent shareContent,int type) {
        super(context);
        this.context = context;
        this.type=type;
        this.shareContent = shareContent;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // The layout must contain these ids, because findViewById returns null otherwise and
        // setting the listener below would fail.
        RadioButton wechat = findViewById(R.id.wechat);
        RadioButton moment = findViewById(R.id.moment);
        RadioButton weibo = findViewById(R.id.weibo);
        TextView bt_cancle = findViewById(R.id.bt_cancle);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {

                    case R.id.wechat:
                        if(type==1){
                            // A new ShareUtils is created for each tap.
                            new ShareUtils().toWechat(shareContent, getContext());
                        }else{
                            new ShareUtils().picToWechat(shareContent, getContext());
                        }
                        break;
                    case R.id.moment:
                        if(type==1){
                            new ShareUtils().toWechatMoment(shareContent, getContext());
                        }else{
                            new ShareUtils().picToMoment(shareContent, getContext());
                        }
                        break;
                    case R.id.weibo:
                        if(type==1){
                            new ShareUtils().toWeibo(shareContent, getContext());
                        }else{
                            new ShareUtils().picToWeibo(shareContent, getContext());
                        }
                        break;
                    default:
                        break;
                }
                // Dismissal follows every click, whether or not a share was started.
                dismiss();
            }
        };
        wechat.setOnClickListener(listener);
        moment.setOnClickListener(listener);
        weibo.setOnClickListener(listener);
        bt_cancle.setOnClickListener(listener);

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
    }

}

/*
 * Bottom popup offering four share targets; tapping one reports a code through
 * OnGenerateListener.generate and closes the popup.
 */
package com.peldetec.shop.Dialog;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.peldetec.shop.Bean.ShareContent;
import com.peldetec.shop.R;

public class GeneratePicShareDialog extends BottomPopupView {
    private Context context;

    private OnGenerateListener onGenerateListner;

    private ShareContent shareContent;

    public GeneratePicShareDialog(Context context, OnGenerateListener onGenerateListener) {
        super(context);
        this.context = context;
        onGenerateListner = onGenerateListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RadioButton wechat = findViewById(R.id.wechat);
        RadioButton moment = findViewById(R.id.moment);
        RadioButton weibo = findViewById(R.id.weibo);
        RadioButton save = findViewById(R.id.rb_save);
        // The save option is set visible here, whatever its state in the dialog_share layout.
        save.setVisibility(View.VISIBLE);
        TextView cancel = findViewById(R.id.bt_cancle);
        // One listener serves all five views: wechat gives 1, moment 2, weibo 3 and save 4, while
        // cancel matches no case and only dismisses. Each tap dismisses after any callback.
        OnClickListener clickListener = v -> {
            switch (v.getId()){
                case R.id.wechat:
                    // The listener passed to the constructor is called without a null check, so it
                    // must be non-null for these four options.
                    onGenerateListner.generate(1);
                    break;
                case R.id.moment:
                    onGenerateListner.generate(2);
                    break;
                case R.id.weibo:
                    onGenerateListner.generate(3);
                    break;
                case R.id.rb_save:
                    onGenerateListner.generate(4);
                    break;
            }
            dismiss();
        };
        wechat.setOnClickListener(clickListener);
        moment.setOnClickListener(clickListener);
        weibo.setOnClickListener(clickListener);
        save.setOnClickListener(clickListener);
        cancel.setOnClickListener(clickListener);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share;
    }

    /**
     * Left empty, so closing does nothing extra here.
     */
    @Override
    protected void onDismiss() {

    }

    public interface OnGenerateListener {
        void generate(int type);
    }
}

/*
 * Bottom popup that lets the user pick one of two options, shown as an ID row and a passport row,
 * and reports the pick as 1 or 2 through OnDissmissListener.payWay. Dismissing it by any route
 * finishes the Activity passed in.
 */
package com.peldetec.shop.Dialog;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.peldetec.shop.R;

public class DialogRealNameWay extends BottomPopupView {

    OnDissmissListener onDissmissListener;
    @BindView(R.id.cb_id)
    CheckBox cbId;
    @BindView(R.id.cb_passport)
    CheckBox cbPassport;
    private Activity context;
    public DialogRealNameWay(Activity context, OnDissmissListener onDissmissListener) {
        super(context);
        this.onDissmissListener = onDissmissListener;
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ButterKnife.bind(this);

        // The ID option starts selected, and the row handlers keep exactly one box checked, so OK
        // normally reports a value.
        cbId.setChecked(true);
    }


    @OnClick({R.id.rl_id, R.id.rl_passport, R.id.btn_ok, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_id:
                cbId.setChecked(true);
                cbPassport.setChecked(false);
                break;
            case R.id.rl_passport:
                cbPassport.setChecked(true);
                cbId.setChecked(false);
                break;
            // The listener is called before dismiss, and dismiss then leads to onDismiss, which
            // finishes the Activity.
            case R.id.btn_ok:
                if (cbId.isChecked()) {
                    onDissmissListener.payWay(1);
                } else if (cbPassport.isChecked()) {
                    onDissmissListener.payWay(2);
                }
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }


    @Override
    protected void onShow() {
        super.onShow();


    }

    /**
     * Runs for OK, for close and for any other dismissal, so closing the popup also closes its
     * host Activity.
     */
    @Override
    protected void onDismiss() {
        context.finish();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_real_name_way;
    }

    public interface OnDissmissListener {
        public void payWay(int type);
    }
}

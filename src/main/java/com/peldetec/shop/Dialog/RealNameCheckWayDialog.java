/*
 * Bottom sheet that lets the user pick one of two ways, with the first preselected, and reports
 * the choice to the caller. Row clicks switch which checkbox is ticked. The OK button passes 1 for
 * the first option or 2 for the second to the listener's payWay and then closes. The close icon
 * closes without calling back.
 */
package com.peldetec.shop.Dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.peldetec.shop.R;

public class RealNameCheckWayDialog  extends BottomPopupView {
    @BindView(R.id.cb_auto)
    CheckBox cbAuto;
    @BindView(R.id.cb_manual)
    CheckBox cbManual;
    @BindView(R.id.btn_ok)
    Button btnOk;
    private Context context;
    /**
     * Must be non-null, because the OK handler calls it without a check.
     */
    OnDissmissListener onDissmissListener;

    public RealNameCheckWayDialog(Context context, OnDissmissListener onDissmissListener) {
        super(context);
        this.onDissmissListener=onDissmissListener;
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_real_name_check_way;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Preselecting the first option means OK reports 1 unless the user picks the other row.
        cbAuto.setChecked(true);
    }

    // 1 自动，2 手动
    @OnClick({R.id.btn_ok, R.id.cl_auto, R.id.cl_manual, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // With neither box ticked, payWay is skipped but the sheet still closes.
                if(cbAuto.isChecked()){
                    onDissmissListener.payWay(1);
                }else if(cbManual.isChecked()){
                    onDissmissListener.payWay(2);
                }
                dismiss();
                break;
            case R.id.cl_auto:
                // Setting both boxes keeps the choice exclusive, so a row tap leaves exactly one
                // ticked.
                cbAuto.setChecked(true);
                cbManual.setChecked(false);
                break;
            case R.id.cl_manual:
                cbAuto.setChecked(false);
                cbManual.setChecked(true);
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

    @Override
    protected void onDismiss() {
    }
    public void setOnDissmissListener(){
    }

    public interface OnDissmissListener{
        /**
         * Receives 1 or 2, as sent by the OK handler.
         */
        void payWay(int type);
    }
}

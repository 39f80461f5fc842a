/*
 * Shows a bottom sheet with three options and a submit button that works in two steps. Clicking a
 * row ticks its checkbox and clears the other two. The first valid submit relabels the sheet,
 * hides the third row and turns the button into a confirm button. A later submit opens a screen
 * chosen by the ticked option. The button's label is the only step marker, so both steps share the
 * same checkbox fields.
 */
package com.peldetec.shop.Dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.peldetec.shop.MallActivity;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.shop.main.MainActivity;

public class PromoteRewardDialog extends BottomPopupView {
    @BindView(R.id.cb_one)
    CheckBox cbOne;
    @BindView(R.id.cb_two)
    CheckBox cbTwo;
    @BindView(R.id.cb_three)
    CheckBox cbThree;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.rl_level_three)
    RelativeLayout rlLevelThree;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    /**
     * Kept for the toast and for starting activities on submit.
     */
    private Context context;

    @Override
    protected void onCreate() {
        super.onCreate();
        // Fills the @BindView fields and attaches onViewClicked; the fields stay null until this
        // runs, so every click handler depends on it.
        ButterKnife.bind(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_promote_reward;
    }

    public PromoteRewardDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Each row click sets all three checkboxes, so a row tap leaves only its own box ticked; e.g.
     * tapping the second row after the first leaves only cbTwo ticked.
     */
    @OnClick({R.id.rl_level_three, R.id.bt_submit, R.id.rl_level_one, R.id.rl_level_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_level_one:
                cbOne.setChecked(true);
                cbTwo.setChecked(false);
                cbThree.setChecked(false);
                break;
            case R.id.rl_level_two:
                cbOne.setChecked(false);
                cbTwo.setChecked(true);
                cbThree.setChecked(false);
                break;
            case R.id.rl_level_three:
                cbOne.setChecked(false);
                cbTwo.setChecked(false);
                cbThree.setChecked(true);

                break;
            case R.id.bt_submit:
                // With nothing ticked, submit only shows a toast and stays on the current step.
                if (!cbOne.isChecked() && !cbTwo.isChecked() && !cbThree.isChecked()) {
                    ToastUtils.showToast(context, "至少选择一项");
                } else {
                    // The first submit switches the dialog to the second step: choosing how to obtain stones
                    if (btSubmit.getText().equals("提高奖励")) {
                        // Clearing cbThree before hiding its row means the second step can end
                        // only with cbOne, cbTwo or nothing ticked; e.g. choosing the third option
                        // in step one leaves nothing ticked, so the next submit shows the toast.
                        cbThree.setChecked(false);
                        tvTitle.setText("请选择原石获取方式");
                        rlLevelThree.setVisibility(View.GONE);
                        tvOne.setText("链上鉴证");
                        tvTwo.setText("好物聚商城");
                        btSubmit.setText("确认");
                    } else if (cbOne.isChecked()) {
                        // NEW_TASK together with CLEAR_TASK discards the activities of the current
                        // task and starts MainActivity fresh, with the page extra set to 2.
                        context.startActivity(new Intent(context, MainActivity.class)
                                .putExtra("page",2).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

                    }else if(cbTwo.isChecked()){
                        // Opened on top of the current task, which is left as it is.
                        context.startActivity(new Intent(context, MallActivity.class));
                    }
                }
                break;
        }

    }
}

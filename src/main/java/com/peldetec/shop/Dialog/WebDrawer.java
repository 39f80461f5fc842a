/*
 * Side drawer whose menu entries are labeled in Chinese or English and that forwards taps to a
 * CallBack. The language flag is fixed at construction. onCreate binds the views and then sets
 * every label, so the layout's own text is replaced. Each tap on an entry calls the matching
 * CallBack method and closes the drawer. Showing and dismissing are logged.
 */
package com.peldetec.shop.Dialog;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.DrawerPopupView;
import com.peldetec.shop.R;

public class WebDrawer extends DrawerPopupView {
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_why)
    TextView tvWhy;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.tv_material)
    TextView tvMaterial;
    @BindView(R.id.tv_faq)
    TextView tvFaq;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.tv_angel)
    TextView tvAngel;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_increase)
    TextView tvIncrease;
    /**
     * Receives one call per tap; must be non-null because onViewClick calls it without a check.
     */
    private CallBack callBack;
    /**
     * Read only in initView, so a drawer keeps the language it was built with.
     */
    private boolean isChinese;

    public WebDrawer(Context context,boolean isChinese, CallBack callBack) {
        super(context);
        this.callBack = callBack;
        this.isChinese = isChinese;
    }


    /**
     * Chooses label text by isChinese; e.g. with isChinese false the first entry reads HOME.
     */
    private void initView() {
        if (isChinese) {
            tvTop.setText("首页");
            tvWhy.setText("为什么选择原石");
            tvApply.setText("原石的应用场景");
            tvMaterial.setText("宣传资料");
            tvFaq.setText("常见问题");
            tvTeam.setText("团队介绍");
            tvJoin.setText("加入我们");
            tvAngel.setText("天使投资");
            tvContact.setText("联系我们");
            tvWhy.setText("为什么选择原石");
            tvIncrease.setText("原石的增值与保值");
        } else {
            // Both branches set all ten labels, so whichever language is chosen, the layout text
            // is fully overridden.
            tvTop.setText("HOME");
            tvApply.setText("APPLICATION");
            tvMaterial.setText("MATERIAL");
            tvFaq.setText("FAQ");
            tvTeam.setText("TEAM");
            tvJoin.setText("JOIN US");
            tvAngel.setText("ANGEL INVESTMENT");
            tvContact.setText("CONTACT US");
            tvWhy.setText("WHY BUY ATOSHI");
            tvIncrease.setText("INCREASE");

        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Labels are set after binding, because calling initView first would hit null fields.
        initView();
    }


    /**
     * Every id listed here has its own case, so each tap makes exactly one CallBack call before
     * closing.
     */
    @OnClick({R.id.tv_why, R.id.tv_apply, R.id.tv_material, R.id.tv_faq,
            R.id.tv_team, R.id.tv_join, R.id.tv_angel, R.id.tv_contact, R.id.tv_increase, R.id.tv_top})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_top:
                callBack.goTop();
                break;
            case R.id.tv_why:
                callBack.goWhy();
                break;
            case R.id.tv_apply:
                callBack.goApply();
                break;
            case R.id.tv_material:
                callBack.goMaterial();
                break;
            case R.id.tv_faq:
                callBack.goFaq();
                break;
            case R.id.tv_team:
                callBack.goTeam();
                break;
            case R.id.tv_join:
                callBack.goJoin();
                break;
            case R.id.tv_angel:
                callBack.goAngel();
                break;
            case R.id.tv_contact:
                callBack.goContactUs();
                break;
            case R.id.tv_increase:
                callBack.goIncrease();
                break;
        }
        // Closing comes after the callback, so the callback runs while the drawer is still
        // showing.
        dismiss();
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.wb_drawer;
    }


    @Override
    protected void onShow() {
        super.onShow();
        // Logged at error level under a generic tag.
        Log.e("tag", "CustomDrawerPopupView onShow");

    }

    @Override
    protected void onDismiss() {
        // Calls the parent's onDismiss before logging.
        super.onDismiss();
        Log.e("tag", "CustomDrawerPopupView onDismiss");
    }

    /**
     * One method per menu entry; the implementer decides where each entry navigates.
     */
    public interface CallBack {
        void goTop();

        void goWhy();

        void goApply();

        void goMaterial();

        void goFaq();

        void goTeam();

        void goJoin();

        void goAngel();

        void goContactUs();

        void goIncrease();
    }
}

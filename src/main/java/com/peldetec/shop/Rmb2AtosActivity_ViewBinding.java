/*
 * Connects Rmb2AtosActivity to its layout: the constructor finds each view by id under a root
 * view, stores it in the matching activity field and sends clicks on the switch, back and continue
 * views to onViewClicked. unbind reverses this by nulling those fields and removing the three
 * click listeners, and it can run only once per binding.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Rmb2AtosActivity_ViewBinding implements Unbinder {
    private Rmb2AtosActivity target;

    /**
     * Each of the three view fields keeps one clickable view so that unbind can clear its
     * listener.
     */
    private View view7f090321;

    private View view7f0902ce;

    private View view7f0900c5;

    /**
     * Uses the window's decor view as the root, so ids are searched across the whole activity
     * window.
     */
    public Rmb2AtosActivity_ViewBinding(Rmb2AtosActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public Rmb2AtosActivity_ViewBinding(final Rmb2AtosActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, so a
        // layout that lacks one of these views fails at bind time.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvBalance'", TextView.class);
        target.etNumer = Utils.findRequiredViewAsType(source, R.id.et_numer, "field 'etNumer'", EditText.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_number2, "field 'tvNumber2'", TextView.class);
        // ivSwitch is both a field and a click source, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onViewClicked'");
        target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
        view7f090321 = view;
        // The debouncing listener ignores clicks arriving in quick succession and passes the rest
        // to the shared handler, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCheckRMB = Utils.findRequiredViewAsType(source, R.id.tv_check_rmb, "field 'tvCheckRMB'", TextView.class);
        target.tvCheckAtos = Utils.findRequiredViewAsType(source, R.id.tv_check_atos, "field 'tvCheckAtos'", TextView.class);
        target.tvPowerNumber = Utils.findRequiredViewAsType(source, R.id.tv_power_number, "field 'tvPowerNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0902ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_continue, "method 'onViewClicked'");
        view7f0900c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        Rmb2AtosActivity target = this.target;
        // A second call throws because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etMoney = null;
        target.tvBalance = null;
        target.etNumer = null;
        target.tvNumber = null;
        target.tvNumber2 = null;
        target.ivSwitch = null;
        target.tvCheckRMB = null;
        target.tvCheckAtos = null;
        target.tvPowerNumber = null;

        // Clearing the listeners drops the references to the activity held by these anonymous
        // listeners.
        view7f090321.setOnClickListener(null);
        view7f090321 = null;
        view7f0902ce.setOnClickListener(null);
        view7f0902ce = null;
        view7f0900c5.setOnClickListener(null);
        view7f0900c5 = null;
    }
}

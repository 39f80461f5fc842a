/*
 * Connects MemberActivity's annotated fields and handlers to views in a layout. The constructor
 * looks up each required id, casts it, stores it in the activity, and attaches listeners that
 * forward long presses on the phone view and clicks on the remark row and back icon to the
 * activity's methods. References to the three listened-to views are kept so unbind can detach
 * their listeners after nulling every activity field. Unbind may run only once; a second call
 * throws.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.angmarch.views.NiceSpinner;

public class MemberActivity_ViewBinding implements Unbinder {
  private MemberActivity target;

  private View tvPhoneView;

  private View rlSetMarkView;

  private View ivBackView;

  /**
   * Uses the window's decor view as the root for lookups, so the activity's content view must
   * already be set when this runs.
   */
  public MemberActivity_ViewBinding(MemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or has another view type. The
    // description string names the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
    // The phone view is looked up once and serves both the field and the long-click handler. Its
    // description names both so a lookup failure points at both uses.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onLongClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    target.atosYstd = Utils.findRequiredViewAsType(source, R.id.atos_ystd, "field 'atosYstd'", TextView.class);
    target.atosTd = Utils.findRequiredViewAsType(source, R.id.atos_td, "field 'atosTd'", TextView.class);
    target.atosAcmlt = Utils.findRequiredViewAsType(source, R.id.atos_acmlt, "field 'atosAcmlt'", TextView.class);
    target.spType = Utils.findRequiredViewAsType(source, R.id.sp_type, "field 'spType'", NiceSpinner.class);
    target.rmbYstd = Utils.findRequiredViewAsType(source, R.id.rmb_ystd, "field 'rmbYstd'", TextView.class);
    target.rmbTd = Utils.findRequiredViewAsType(source, R.id.rmb_td, "field 'rmbTd'", TextView.class);
    target.rmbAcmlt = Utils.findRequiredViewAsType(source, R.id.rmb_acmlt, "field 'rmbAcmlt'", TextView.class);
    target.rmbDrt = Utils.findRequiredViewAsType(source, R.id.rmb_drt, "field 'rmbDrt'", TextView.class);
    target.rmbTm = Utils.findRequiredViewAsType(source, R.id.rmb_tm, "field 'rmbTm'", TextView.class);
    target.rmbPfm = Utils.findRequiredViewAsType(source, R.id.rmb_pfm, "field 'rmbPfm'", TextView.class);
    target.tvDirect = Utils.findRequiredViewAsType(source, R.id.tv_direct, "field 'tvDirect'", TextView.class);
    target.tvIncrease = Utils.findRequiredViewAsType(source, R.id.tv_increase, "field 'tvIncrease'", TextView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    target.rlInvite = Utils.findRequiredViewAsType(source, R.id.rl_invite, "field 'rlInvite'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_set_mark, "field 'rlSetMark' and method 'onViewClicked'");
    target.rlSetMark = Utils.castView(view, R.id.rl_set_mark, "field 'rlSetMark'", RelativeLayout.class);
    rlSetMarkView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // starts the remark editor once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon has no field in the activity; only its view is kept, so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvWechat = null;
    target.tvPerson = null;
    target.tvCall = null;
    target.tvPhone = null;
    target.atosYstd = null;
    target.atosTd = null;
    target.atosAcmlt = null;
    target.spType = null;
    target.rmbYstd = null;
    target.rmbTd = null;
    target.rmbAcmlt = null;
    target.rmbDrt = null;
    target.rmbTm = null;
    target.rmbPfm = null;
    target.tvDirect = null;
    target.tvIncrease = null;
    target.tvInvite = null;
    target.rlInvite = null;
    target.rlSetMark = null;

    // The listeners are removed through the references stored here because the activity's own
    // fields were nulled above.
    tvPhoneView.setOnLongClickListener(null);
    tvPhoneView = null;
    rlSetMarkView.setOnClickListener(null);
    rlSetMarkView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

/*
 * Connects the eight views of a CoinMarketAdapter row to its holder: rank, coin icon, name, market
 * cap, change, dollar price, yuan price and hot icon. The constructor finds each one by id and
 * casts it to the declared type, failing if the layout lacks it. unbind clears all eight and the
 * target reference, after which the holder no longer reaches the row's views.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class CoinMarketAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CoinMarketAdapter.ViewHolder target;

  public CoinMarketAdapter$ViewHolder_ViewBinding(CoinMarketAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.ivCoin = Utils.findRequiredViewAsType(source, R.id.iv_coin, "field 'ivCoin'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.tvDollar = Utils.findRequiredViewAsType(source, R.id.tv_dollar, "field 'tvDollar'", TextView.class);
    target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tvRmb'", TextView.class);
    target.ivHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'ivHot'", ImageView.class);
  }

  @Override
  public void unbind() {
    CoinMarketAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPosition = null;
    target.ivCoin = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvChange = null;
    target.tvDollar = null;
    target.tvRmb = null;
    target.ivHot = null;
  }
}

/*
 * Shows the lines of a shopping cart, each with a select checkbox, cover image, title, two reward
 * figures, a price and a quantity stepper, and writes the user's edits back into the cart beans.
 * updata swaps the list. Binding fills the views from the line at a position and records that
 * position in the holder. The checkbox and stepper listeners, installed once in the holder
 * constructor, use the stored position to find the bean they change. A checkbox change, and a
 * quantity change on a selected line, posts the string "CHANGE" on the default EventBus for
 * subscribers to react to.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.Cart;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.ExchangeRate;
import com.peldetec.shop.Utils.XCRoundRectImageView;
import com.peldetec.shop.Widget.Num;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CartAdapter extends BaseAdapter<String, CartAdapter.ViewHolder> {
    private List<Cart.ShoppingCartListBean> list;
    private LayoutInflater inflater;
    private Context context;

    public CartAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void updata(List<Cart.ShoppingCartListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_cart, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        // Stored before anything else so the listeners installed once per holder act on the line
        // now shown, not the one the holder showed before recycling.
        holder.position = position;
        holder.tvTitle.setText(list.get(position).getProduct().getProductName());
        if (list.get(position).getSku() != null) {
            // Figure is given atoshi times sku price times quantity divided by
            // ExchangeRate.getRate(), rounded half up to 3 places; for 0.1, 20, quantity 3 and
            // rate 6 this is 0.1*20*3/6 = 1, shown as "1.000".
            holder.tvReturnAtoshi.setText(String.valueOf(new BigDecimal(Double.valueOf(list.get(position).getSku().getGivenAtoshi()) * Double.valueOf(list.get(position).getSku().getSkuPrice()) * list.get(position).getShoppingCart().getProductNum() / ExchangeRate.getRate()).setScale(3, BigDecimal.ROUND_HALF_UP)));
            // Given power times quantity, rounded down and shown as a double; 2.5 with quantity 3
            // gives 7.5, shown as "7.0".
            holder.tvReturnPower.setText(Math.floor(Double.valueOf(list.get(position).getSku().getGivenCalculatePower()) * list.get(position).getShoppingCart().getProductNum()) + "");
            // Price rounded half up to 2 places, so 12.5 is shown as "12.50".
            holder.tvPrice.setText(new BigDecimal(Double.valueOf(list.get(position).getSku().getSkuPrice())).setScale(2, BigDecimal.ROUND_HALF_UP) + "");
            // A line with zero stock has its stepper capped at 0, set to 0 and disabled; otherwise
            // the cap is the stock and the stepper shows the cart quantity.
            if (list.get(position).getSku().getSkuStock() == 0) {
                holder.num.setMaxValue(0);
                holder.num.setNum(0);
                holder.num.disable();
            } else {
                holder.num.setMaxValue(list.get(position).getSku().getSkuStock());
                holder.num.setNum(list.get(position).getShoppingCart().getProductNum());
                holder.num.enable();
            }
        } else {
            holder.tvReturnAtoshi.setText("");
            holder.tvReturnPower.setText("");
            holder.tvPrice.setText("");
            holder.num.setMaxValue(0);
            holder.num.setNum(0);
        }
        holder.tvAttr.setText(list.get(position).getSkuValueString());
        // Copies the cart quantity into the product bean so both beans hold the same number.
        list.get(position).getProduct().setCustomNumber(list.get(position).getShoppingCart().getProductNum());
        // Loads only the first product image; the image list must have at least one entry.
        Glide.with(context).load(list.get(position).getProductImgs().get(0).getProductImg()).into(holder.ivCover);

        // The checkbox listener is already installed, so a change of checked state here also fires
        // it; that writes the same value back and posts "CHANGE".
        if (list.get(position).getShoppingCart().isSelect()) {
            holder.cbItem.setChecked(true);
        } else {
            holder.cbItem.setChecked(false);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_item)
        CheckBox cbItem;
        @BindView(R.id.iv_cover)
        XCRoundRectImageView ivCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_return_atoshi)
        TextView tvReturnAtoshi;
        @BindView(R.id.tv_return_power)
        TextView tvReturnPower;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.num)
        Num num;
        @BindView(R.id.tv_attr)
        TextView tvAttr;

        /**
         * Index of the line currently bound; all listener lookups go through it.
         */
        private int position;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Listeners are installed once per holder, not per bind, and rely on position being
            // kept up to date.
            setNumberListener();
        }

        private void setNumberListener() {
            cbItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        list.get(position).getShoppingCart().setSelect(true);
                    } else {
                        list.get(position).getShoppingCart().setSelect(false);
                    }
                    // Posted on every toggle, whether the line was checked or unchecked.
                    EventBus.getDefault().post("CHANGE");
                }
            });

            num.setOnTextChangedListener(new Num.OnTextChangedListener() {
                @Override
                public void onTextChanged(String text) {
                    // The new quantity is read from the stepper, not parsed from the text
                    // argument, and is written to both the cart bean and the product bean.
                    list.get(position).getShoppingCart().setProductNum(num.getNum());
                    list.get(position).getProduct().setCustomNumber(num.getNum());
                    Math.floor(Double.valueOf(list.get(position).getSku().getGivenCalculatePower()));
                    // Only a selected line announces a quantity change, since unselected lines do
                    // not affect what subscribers recompute.
                    if (list.get(position).getShoppingCart().isSelect()) {
                        EventBus.getDefault().post("CHANGE");
                    }
                }
            });
        }
    }
}

/*
 * Shows cart entries being submitted as an order, each row with its own SKU price, attribute text,
 * image and quantity picker. updata swaps in the cart list and redraws. Binding computes each
 * row's atoshi and power rewards from that entry's SKU and stored quantity. When the picker
 * changes, the listener writes the quantity back into the same list, recomputes both rewards with
 * the same formulas, and posts "SUBMIT" on the default EventBus.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class SubmitFromCartAdapter extends BaseAdapter<String, SubmitFromCartAdapter.ViewHolder> {
    /**
     * Held by reference, so quantity edits in the rows change the caller's cart entries directly.
     */
    private List<Cart.ShoppingCartListBean> cartList;
    private LayoutInflater inflater;
    private Context context;

    public SubmitFromCartAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void updata(List<Cart.ShoppingCartListBean> cartList) {
        this.cartList = cartList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cartList == null ? 0 : cartList.size();
    }

    @Override
    public ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_submit_commodity, parent, false));
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        // The holder's listener indexes cartList by this field, so it is refreshed on every bind
        // of a recycled holder.
        holder.position = position;
        // The limit is the product's stock, held as a string and parsed here; a non-numeric value
        // throws NumberFormatException.
        holder.npNumber.setMaxValue(Integer.valueOf(cartList.get(position).getProduct().getProductStock()));
        holder.tvCommodityName.setText(cartList.get(position).getProduct().getProductName());
        holder.tvPrice.setText(cartList.get(position).getSku().getSkuPrice());
        holder.npNumber.setNum(cartList.get(position).getProduct().getCustomNumber());
        // Atoshi = givenAtoshi × price ÷ exchange rate × quantity, computed as a double and then
        // rounded half-up to three places; for example, 2 × 5 ÷ 4 × 2 = 5, shown as "5.000".
        holder.tvReturnAtoshi.setText(String.valueOf(new BigDecimal(Double.valueOf(cartList.get(position).getSku().getGivenAtoshi()) *
                Double.valueOf(cartList.get(position).getSku().getSkuPrice()) / ExchangeRate.getRate() *
                cartList.get(position).getProduct().getCustomNumber()).setScale(3, BigDecimal.ROUND_HALF_UP)));
        // Power = floor(givenCalculatePower × quantity), printed as a double; for example, 2.5 × 3
        // = 7.5 gives "7.0".
        holder.tvReturnPower.setText(String.valueOf(Math.floor(Double.valueOf(cartList.get(position).getSku().getGivenCalculatePower()) *
                cartList.get(position).getProduct().getCustomNumber())));
        // The attribute text comes prebuilt from the cart entry, unlike the joined attribute names
        // in the single-product adapter.
        holder.tvAttr.setText(cartList.get(position).getSkuValueString());
        // Only the first image is loaded, so each entry needs at least one image.
        Glide.with(context).load(cartList.get(position).getProductImgs().get(0).getProductImg()).into(holder.ivCover);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_cover)
        XCRoundRectImageView ivCover;
        @BindView(R.id.tv_commodity_name)
        TextView tvCommodityName;
        @BindView(R.id.tv_return_atoshi)
        TextView tvReturnAtoshi;
        @BindView(R.id.tv_return_power)
        TextView tvReturnPower;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.num)
        Num npNumber;
        @BindView(R.id.tv_attr)
        TextView tvAttr;
        private int position;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setListener();
        }

        private void setListener() {
            npNumber.setOnTextChangedListener(new Num.OnTextChangedListener() {
                @Override
                public void onTextChanged(String num) {
                    // The new quantity is stored before the rewards are recomputed, since both
                    // formulas read it back from cartList.
                    cartList.get(position).getProduct().setCustomNumber(npNumber.getNum());//更新cartList
                    tvReturnAtoshi.setText(String.valueOf(new BigDecimal(Double.valueOf(cartList.get(position).getSku().getGivenAtoshi()) *
                            Double.valueOf(cartList.get(position).getSku().getSkuPrice()) / ExchangeRate.getRate() *
                            cartList.get(position).getProduct().getCustomNumber()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                    tvReturnPower.setText(String.valueOf(Math.floor(Double.valueOf(cartList.get(position).getSku().getGivenCalculatePower()) *
                            cartList.get(position).getProduct().getCustomNumber())));
                    // Posted only after the entry and both texts are updated, so a subscriber that
                    // reads cartList sees the new quantity.
                    EventBus.getDefault().post("SUBMIT");
                }
            });
        }
    }
}

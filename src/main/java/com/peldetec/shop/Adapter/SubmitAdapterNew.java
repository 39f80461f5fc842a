/*
 * Shows the products of an order being submitted, where one selected SKU supplies the price, stock
 * limit and attribute text for every row, and lets the user change each row's quantity. updata
 * hands in the products and that SKU, then redraws the list. Binding fills each row from both of
 * them. A quantity change writes the new count back into the shared product list, recomputes the
 * row's atoshi and power figures, and posts "SUBMIT" on the default EventBus so a subscriber can
 * react.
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
import com.peldetec.shop.Bean.Product;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.ExchangeRate;
import com.peldetec.shop.Utils.XCRoundRectImageView;
import com.peldetec.shop.Widget.Num;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubmitAdapterNew extends BaseAdapter<String,SubmitAdapterNew.ViewHolder>{
    private List<Product> productList;
    private LayoutInflater inflater;
    private List<Product.SkuListBean> selectSkuList;
    /**
     * One SKU shared by all rows. Binding and the quantity listener both dereference it, so updata
     * must pass a non-null SKU before any row binds.
     */
    private Product.SkuListBean selectSku;
    private Context context;
    public SubmitAdapterNew(Context context){
        inflater= LayoutInflater.from(context);
        this.context=context;
    }
    /**
     * Keeps the caller's list by reference, so quantity edits made in the rows change that same
     * list.
     */
    public void updata(List<Product> productList, Product.SkuListBean selectSku){
        this.productList=productList;
        this.selectSku = selectSku;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return productList==null?0:productList.size();
    }

    @Override
    public ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_submit_commodity,parent,false));
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        // The listener looks up the product by this field, so it is refreshed on every bind;
        // otherwise a recycled holder would edit the wrong product.
        holder.position=position;
        holder.tvPrice.setText(selectSku.getSku().getSkuPrice());
        holder.tvAttr.setText("");
        // Joins the SKU's attribute value names, each followed by a space; for example, values
        // "Red" and "XL" give "Red XL ".
        for (int i=0;i<selectSku.getAttr_valueMapList().size();i++){
            holder.tvAttr.append(selectSku.getAttr_valueMapList().get(i).getValue().getAttrValueName()+" ");
        }
        holder.tvCommodityName.setText(productList.get(position).getProduct().getProductName());
        // The limit comes from the selected SKU's stock, so every row shares the same limit.
        holder.npNumber.setMaxValue(selectSku.getSku().getSkuStock());
        holder.npNumber.setNum(productList.get(position).getProduct().getCustomNumber());
        // Only the first product image is shown, so each product needs at least one image.
        Glide.with(context).load(productList.get(position).getProductImgs().get(0).getProductImgUrl()).into(holder.ivCover);
    }
    class ViewHolder extends RecyclerView.ViewHolder{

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
            ButterKnife.bind(this,itemView);
            setListener();
        }

        private void setListener() {
            npNumber.setOnTextChangedListener(new Num.OnTextChangedListener() {
                @Override
                public void onTextChanged(String num) {
                    // Stores Num's current value first, because both formulas below and any
                    // "SUBMIT" subscriber read the quantity back from productList.
                    productList.get(position).getProduct().setCustomNumber(npNumber.getNum());//更新productList
                    // Atoshi = givenAtoshi × price ÷ exchange rate × quantity, rounded half-up to
                    // three places; for example, 0.5 × 10 ÷ 2 × 3 = 7.5, shown as "7.500".
                    tvReturnAtoshi.setText(String.valueOf(new BigDecimal(Double.valueOf(selectSku.getSku().getGivenAtoshi())*
                           Double.valueOf(selectSku.getSku().getSkuPrice())/ ExchangeRate.getRate()*
                            productList.get(position).getProduct().getCustomNumber()).setScale(3, BigDecimal.ROUND_HALF_UP)));
                    // Power = floor(givenCalculatePower × quantity), printed as a double; for
                    // example, 1.5 × 3 = 4.5 is shown as "4.0".
                    tvReturnPower.setText(String.valueOf(Math.floor(Double.valueOf(selectSku.getSku().getGivenCalculatePower())*
                            productList.get(position).getProduct().getCustomNumber())));
                    EventBus.getDefault().post("SUBMIT");
                }
            });
        }
    }
}

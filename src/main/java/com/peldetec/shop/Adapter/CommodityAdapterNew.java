/*
 * Fills product cards from ProductShow items through BaseQuickAdapter. BaseQuickAdapter inflates
 * item_commodity for each row and calls convert. convert sets the title, the two return values,
 * the price with its unit, and the cover image.
 */
package com.peldetec.shop.Adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldetec.shop.Bean.ProductShow;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.XCRoundRectImageView;

public class CommodityAdapterNew extends BaseQuickAdapter<ProductShow, BaseViewHolder> {


    private int itemViewType;

    private GridLayoutManager mLayoutManager;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    public CommodityAdapterNew(GridLayoutManager mLayoutManager) {
        // Registers item_commodity as the layout BaseQuickAdapter inflates for every product row.
        super(R.layout.item_commodity);
        this.mLayoutManager = mLayoutManager;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductShow item)
    {
        // Price and unit get fixed decorations, so a price of 99 and a unit of kg appear as "￥99"
        // and "/kg".
        helper.setText(R.id.tv_title,item.getName())
                .setText(R.id.tv_return_atoshi,item.getAtoshi())
                .setText(R.id.tv_return_power,item.getPower())
                .setText(R.id.tv_price,"￥" + item.getPrice())
                .setText(R.id.tv_unit,"/" + item.getUnit());
        XCRoundRectImageView ivCover = helper.getView(R.id.iv_cover);
        // mContext comes from BaseQuickAdapter; Glide loads the product image URL into the rounded
        // cover view.
        Glide.with(mContext).load(item.getImg()).into(ivCover);

    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateDefViewHolder(parent, itemViewType);
    }

    public void changeLayout(int i)
    {
    }


}

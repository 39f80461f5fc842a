/*
 * Renders one attribute value as a text label, red when its select flag is set and black
 * otherwise. It registers tv_attr for child clicks, which is how SkuAdapter's listener receives
 * taps and toggles the flag.
 */
package com.peldetec.shop.Adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldetec.shop.Bean.Product;
import com.peldetec.shop.R;

public class SkuAttrAdapter extends BaseQuickAdapter<Product.AttrListBean.AttrValueListBean, BaseViewHolder> {

    private RecyclerView rvAttr;

    public SkuAttrAdapter() {
        super(R.layout.item_sku_attr);
    }

    @Override
    protected void convert(BaseViewHolder helper, Product.AttrListBean.AttrValueListBean item) {
        helper.setText(R.id.tv_attr, item.getAttrValueName());

        // Both branches set a color because rows are reused. Without the black branch, a
        // deselected value could keep an earlier red.
        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_attr, mContext.getResources().getColor(R.color.red));
        }else {
            helper.setTextColor(R.id.tv_attr, mContext.getResources().getColor(R.color.black));

        }

        // Without this registration, the child-click listener set in SkuAdapter would never be
        // called for this label.
        helper.addOnClickListener(R.id.tv_attr);
    }
}

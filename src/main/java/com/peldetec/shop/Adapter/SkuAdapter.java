/*
 * Lists the product's attribute groups. Each row shows the group's name above a wrapping,
 * left-aligned list of its values, rendered by a nested SkuAttrAdapter. Tapping a value flips that
 * value's select flag in the group's own value list and reloads the nested adapter to redraw it.
 * Because the flag lives in the bean objects, a selection survives rebinding for as long as the
 * same beans are shown.
 */
package com.peldetec.shop.Adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.peldetec.shop.Bean.Product;
import com.peldetec.shop.R;

public class SkuAdapter extends BaseQuickAdapter<Product.AttrListBean, BaseViewHolder> {

    private RecyclerView rvAttr;

    private OnSkuSelect onSkuSelect;

    public SkuAdapter() {
        super(R.layout.item_sku);
    }

    @Override
    protected void convert(BaseViewHolder helper, Product.AttrListBean item) {
        helper.setText(R.id.tv_attr, item.getAttr().getAttrName());
        // This field is overwritten on every convert, so it only ever refers to the list of the
        // row bound most recently.
        rvAttr = helper.getView(R.id.rv_attr);

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        //方向 -- 主轴为水平方向，起点在左端
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //是否换行 -- 按正常方向换行
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        //项目在主轴上的对齐方式 -- 主轴的起点对齐
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvAttr.setLayoutManager(flexboxLayoutManager);

        // A fresh inner adapter and layout manager are created on every bind, which discards any
        // state the previous nested adapter held.
        SkuAttrAdapter skuAttrAdapter = new SkuAttrAdapter();
        rvAttr.setAdapter(skuAttrAdapter);
        skuAttrAdapter.setNewData(item.getAttrValueList());

        // Fires on child clicks of tv_attr, which SkuAttrAdapter registers. Only the tapped value
        // is toggled. Others keep their flags, so several values in one group can be selected at
        // the same time.
        skuAttrAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            Product.AttrListBean.AttrValueListBean attrBean = item.getAttrValueList().get(position);
            if (attrBean.isSelect()) {
                attrBean.setSelect(false);
            }else {
                attrBean.setSelect(true);
            }
            // Reloading the same list forces the inner rows to rebind, so the red or black color
            // of the tapped value changes.
            skuAttrAdapter.setNewData(item.getAttrValueList());
        });

    }

    public void setOnSkuSelectListener(OnSkuSelect onSkuSelect) {
        this.onSkuSelect = onSkuSelect;
    }

    public interface OnSkuSelect {
        void onSkuSelect(String sku);
    }
}

/*
 * Shows a product's attribute list in a vertical RecyclerView inflated from its own layout, backed
 * by a SkuAdapter that is created once in init.
 */
package com.peldetec.shop.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.shop.Adapter.SkuAdapter;
import com.peldetec.shop.Bean.Product;
import com.peldetec.shop.R;

import java.util.List;

public class SkuWidget extends ConstraintLayout implements View.OnClickListener{
    private List<Product.AttrListBean> attrList;
    private RecyclerView rv;

    private SkuAdapter skuAdapter;
    public SkuWidget(Context context) {
        super(context);
    }

    public SkuWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SkuWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.widget_sku, this);
        rv = findViewById(R.id.rv);
        skuAdapter = new SkuAdapter();
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(skuAdapter);
    }

    /**
     * Replaces the adapter's contents with the given list through setNewData. It needs an instance
     * built with attributes, because only those constructors run init and create skuAdapter.
     */
    public void setSkuData(List<Product.AttrListBean> attrList){
        this.attrList = attrList;
        skuAdapter.setNewData(attrList);
    }
    @Override
    public void onClick(View v) {

    }
}

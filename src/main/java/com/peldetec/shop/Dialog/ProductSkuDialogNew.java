/*
 * Bottom popup built on the dialog_sku_new layout. onCreate binds its views, wires the close icon
 * to dismiss(), disables the quantity control and passes the product's attribute list to the
 * SkuWidget. The product, SKU list and Callback are kept from the constructor. dismiss() adds only
 * a focus block on ll after closing.
 */
package com.peldetec.shop.Dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.BottomPopupView;
import com.peldetec.shop.Bean.Product;
import com.peldetec.shop.R;
import com.peldetec.shop.Widget.Num;
import com.peldetec.shop.Widget.SkuWidget;

import java.util.List;

/**
 * 描述:  根据自己的需求做的sku弹层,复杂操作请自己实现
 */
public class ProductSkuDialogNew extends BottomPopupView {

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.btn_add_cart)
    Button btnAddCart;


    @BindView(R.id.tv_sku_info)
    TextView skuInfo;

    @BindView(R.id.tv_sku_quantity)
    TextView skuQuantity;

    @BindView(R.id.scroll_sku_list)
    SkuWidget skuSelectScrollView;

    @BindView(R.id.tv_unit)
    TextView tvUnit;

    private TextView skuUnit;
    @BindView(R.id.tv_sku_price)
    TextView skuPrice;

    @BindView(R.id.iv_product)
    ImageView ivProduct;

    @BindView(R.id.ll_btm_bar)
    LinearLayout llType2;

    @BindView(R.id.num)
    Num num;

    @BindView(R.id.ll)
    LinearLayout ll;

    private String priceFormat, stockQuantityFormat;
    private Product product;
    private List<Product.SkuListBean> skuList;
    private Context context;
    private Callback callback;


    /**
     * Stores the product and its SKU list. Views are not touched until onCreate.
     */
    public ProductSkuDialogNew(Context context, Product product, Callback callback) {
        super(context);
        this.context = context;
        this.product = product;
        this.skuList = product.getSkuList();
        this.callback = callback;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Must run right after super.onCreate() so the bound fields are set before any of them is
        // used below.
        ButterKnife.bind(this);
        priceFormat = context.getString(R.string.comm_price_format);
        stockQuantityFormat = context.getString(R.string.product_detail_sku_stock);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The quantity control starts disabled, and nothing in this class re-enables it.
        num.disable();
        //初始化sku数据
        skuSelectScrollView.setSkuData(product.getAttrList());
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Blocks focus for ll's descendants once the popup has begun closing.
        ll.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setOnCancleListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    @Override
    protected int getImplLayoutId() {
        // The popup inflates this layout, and it must contain every id that
        // ProductSkuDialogNew_ViewBinding requires.
        return R.layout.dialog_sku_new;
    }

    private OnCancelListener onCancelListener;

    public interface OnCancelListener {
        void onCancel(String attrName, Product.SkuListBean skuBean, int num);
    }

    public interface Callback {
        void onBuy(Product.SkuListBean sku, int num);
        void onAddCart(Product.SkuListBean sku, int num, boolean isChecked);//判断是点击加入购物车成功 并且弹窗消失 还是点击尺码弹出弹窗
    }
}

/*
 * Bottom popup that lets the user pick a product SKU and a quantity, then buy it or add it to the
 * cart. onCreate binds the layout and seeds the display from the product through updateSkuData. It
 * then listens to the SkuSelectScrollView, whose callbacks set or clear the selectedSku field and
 * refresh the image, label, price, stock and quantity control. The submit and add-cart buttons
 * read selectedSku and the Num quantity, check them against stock and pass both to the Callback.
 * dismiss() reports the current selection to the OnCancelListener, so setOnCancleListener must be
 * called before the dialog can close.
 */
package com.peldetec.shop.Dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.BottomPopupView;
import com.peldetec.shop.Bean.Product;
import com.peldetec.shop.Bean.SelectSkuAttr;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.shop.View.OnSkuListener;
import com.peldetec.shop.View.SkuSelectScrollView;
import com.peldetec.shop.Widget.Num;

import java.util.List;

/**
 * 描述:  根据自己的需求做的sku弹层,复杂操作请自己实现
 */
public class ProductSkuDialog extends BottomPopupView {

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
    SkuSelectScrollView skuSelectScrollView;

    @BindView(R.id.tv_unit)
    TextView tvUnit;

    private TextView skuUnit;
    @BindView(R.id.tv_sku_selling_price)
    TextView skuPrice;

    @BindView(R.id.iv_product)
    ImageView ivProduct;

    @BindView(R.id.btn_buy)
    Button btnOk;

    @BindView(R.id.type2)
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
     * Keeps the product and its SKU list. No view is touched until onCreate, after the popup has
     * inflated the layout.
     */
    public ProductSkuDialog(Context context, Product product,Callback callback) {
        super(context);
        this.context = context;
        this.product = product;
        this.skuList = product.getSkuList();
        this.callback = callback;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // View fields are null until this bind, so every field access below must follow it.
        ButterKnife.bind(this);

        priceFormat = context.getString(R.string.comm_price_format);
        stockQuantityFormat = context.getString(R.string.product_detail_sku_stock);
        // The quantity control starts disabled and is enabled only once a complete SKU is known.
        // This must come before updateSkuData, which enables it for a single-SKU product.
        num.disable();

        updateSkuData();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        skuSelectScrollView.setListener(new OnSkuListener() {
            @Override
            public void onUnselected(SelectSkuAttr selectSkuAttr) {
                // Deselecting any attribute drops the chosen SKU, so both buttons will prompt for
                // a selection, and the picture falls back to the product's first image.
                selectedSku = null;
                Glide.with(context).load(product.getProductImgs().get(0).getProductImgUrl()).into(ivProduct);
                String attrName = skuSelectScrollView.getFirstUnelectedAttributeName();
                skuInfo.setText("请选择：" + attrName);
                num.getNumText();
                num.disable();
            }

            @Override
            public void onSelect(SelectSkuAttr selectSkuAttr) {
                // A partial selection only refreshes the prompt with the next attribute still
                // missing. selectedSku is left unchanged.
                String attrName = skuSelectScrollView.getFirstUnelectedAttributeName();
                skuInfo.setText("请选择：" + attrName);
            }

            @Override
            public void onSkuSelected(Product.SkuListBean selectedSku) {

                ProductSkuDialog.this.selectedSku = selectedSku;

                Glide.with(context).load(ProductSkuDialog.this.selectedSku.getSku().getSkuImg()).into(ivProduct);
                List<Product.SkuListBean.AttrValueMapListBean> selectAttrValueList = ProductSkuDialog.this.selectedSku.getAttr_valueMapList();
                StringBuilder sb = new StringBuilder();
                //维护局部定制运算商品数量模块
                num.enable();
                for (int i = 0; i < selectAttrValueList.size(); i++) {
                    if (i != 0) {
                        sb.append("　");
                    }
                    sb.append("\"" + selectAttrValueList.get(i).getValue().getAttrValueName() + "\"");
                }
                skuInfo.setText("已选：" + sb.toString());
                skuPrice.setText("￥" + selectedSku.getSku().getSkuPrice());
                // The unit suffix is written only when the SKU has a type, so a SKU without one
                // leaves the unit text that was shown before.
                if (selectedSku.getSku().getSkuType() != null)
                    tvUnit.setText("/" + selectedSku.getSku().getSkuType());
                skuQuantity.setText(String.format(stockQuantityFormat, String.valueOf(ProductSkuDialog.this.selectedSku.getSku().getSkuStock())));
                num.getNumText();
                // Passes this SKU's stock to the quantity control as its maximum.
                num.setMaxValue(ProductSkuDialog.this.selectedSku.getSku().getSkuStock());
            }
        });

        btnSubmit.setOnClickListener( view -> {
            String s = num.getNumText();
            // An empty quantity aborts silently, with no toast.
            if (TextUtils.isEmpty(s))
                return;
            int count = Integer.parseInt(s);
            // Without a complete SKU the user is told which attribute to pick next.
            if(selectedSku == null) {
                String attrName = skuSelectScrollView.getFirstUnelectedAttributeName();
                ToastUtils.showToast(context, "请选择"+attrName);
                return;
            }
            // Rejects zero and anything above stock with the sold-out toast. With stock 5, a count
            // of 0 or 6 is refused and 1 to 5 pass.
            if(count <= 0 || count > selectedSku.getSku().getSkuStock()) {
                ToastUtils.showToast(context, "此商品已经售罄啦");
                return;
            }
            //可以结算
            String attrName = skuSelectScrollView.getFirstUnelectedAttributeName();
            // onBuy fires and the dialog closes only when getFirstUnelectedAttributeName returns
            // an empty string. Any other name leaves the dialog open with no message.
            if(attrName.equals("")) {
                callback.onBuy(selectedSku,count);
                dismiss();
            }
        });

        btnAddCart.setOnClickListener(view -> {
            String s = num.getNumText();
            if (TextUtils.isEmpty(s))
                return;
            int count = Integer.parseInt(s);
            if(selectedSku == null) {
                String attrName = skuSelectScrollView.getFirstUnelectedAttributeName();
                ToastUtils.showToast(context, "请选择"+attrName);
                return;
            }
            if(count <= 0 || count > selectedSku.getSku().getSkuStock()) {
                ToastUtils.showToast(context, "此商品已经售罄啦");
                return;
            }
            //可以结算
            String attrName = skuSelectScrollView.getFirstUnelectedAttributeName();
            if(attrName.equals("")) {
                // Same checks as the submit button. This button always passes true as the third
                // argument.
                callback.onAddCart(selectedSku,count,true);
                dismiss();
            }

        });
    }

    /**
     * Null until the user completes a SKU, or until updateSkuData finds a single attribute row
     * with a single SKU. Both buttons treat null as no selection.
     */
    private Product.SkuListBean selectedSku;

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss(). It reads the quantity and hands the listener the remaining
        // unselected attribute names, the scroll view's selected SKU and that number.
        int number = num.getNum();
        onCancelListener.onCancel(skuSelectScrollView.getAllUnelectedAttributeName(), skuSelectScrollView.getSelectedSku(), number);
        // FOCUS_BLOCK_DESCENDANTS stops ll's children from taking focus once the popup is closing.
        ll.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);

    }

    private void updateSkuData() {
        // Requires a non-empty SKU list, because the first SKU is read below without a check and
        // list.get(0) throws on an empty list.
        skuSelectScrollView.setAttrList(product.getAttrList(),product.getSkuList());
        skuPrice.setText("￥"+product.getProduct().getProductPrice());
        List<Product.SkuListBean> list = product.getSkuList();
        Product.SkuListBean selectedSku = list.get(0);
        //只有一个attr属性 而且只有一个sku
        if(skuSelectScrollView.getSkuContainerLayout().getChildCount() == 1) {
            // With one attribute row and exactly one SKU, that SKU is chosen up front. The
            // quantity is enabled, the SKU is marked in the scroll view, and the image, stock and
            // 已选 label are filled in.
            if(product.getSkuList().size() == 1) {
                this.selectedSku = selectedSku;
                num.enable();
                if (this.selectedSku.getSku().getSkuType() != null)
                    tvUnit.setText("/" + this.selectedSku.getSku().getSkuType());
                skuSelectScrollView.setSelectedSku(this.selectedSku);

                Glide.with(context).load(this.selectedSku.getSku().getSkuImg()).into(ivProduct);
                skuQuantity.setText(String.format(stockQuantityFormat, String.valueOf(this.selectedSku.getSku().getSkuStock())));
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < this.selectedSku.getAttr_valueMapList().size(); i++) {
                    if (i != 0) {
                        sb.append("　");
                    }
                    sb.append("\"" + this.selectedSku.getAttr_valueMapList().get(i).getValue().getAttrValueName() + "\"");
                }
                //维护局部定制运算商品数量模块
                num.enable();
                skuInfo.setText("已选：" + sb.toString());
            }else {
                // One attribute row but several SKUs: nothing is selected. The first SKU's image
                // and stock are shown, with a prompt for its first attribute.
                Glide.with(context).load(selectedSku.getSku().getSkuImg()).into(ivProduct);
                skuQuantity.setText(String.format(stockQuantityFormat, String.valueOf(selectedSku.getSku().getSkuStock())));
                skuInfo.setText("请选择：" + selectedSku.getAttr_valueMapList().get(0).getAttr().getAttrName());
            }
        }else {
            // Several attribute rows: the display shows the first SKU's type, the product's first
            // image and its base price. The quantity stays disabled and the prompt names the first
            // SKU's first attribute.
            if (skuList.get(0).getSku().getSkuType() != null)
                tvUnit.setText("/" + skuList.get(0).getSku().getSkuType());
            Glide.with(context).load(product.getProductImgs().get(0).getProductImgUrl()).into(ivProduct);
            skuPrice.setText("￥"+product.getProduct().getProductPrice());
            num.disable();
            skuInfo.setText("请选择：" + skuList.get(0).getAttr_valueMapList().get(0).getAttr().getAttrName());
        }
    }



    /**
     * The listener receives the state read in dismiss(), whether the popup is closed by the close
     * icon or after a successful buy or add-to-cart.
     */
    public void setOnCancleListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_sku;
    }

    private OnCancelListener onCancelListener;

    /**
     * attrName is whatever getAllUnelectedAttributeName returns at dismissal, and num is the Num
     * control's current value.
     */
    public interface OnCancelListener {
        void onCancel(String attrName, Product.SkuListBean skuBean, int num);
    }

    /**
     * Receives only checked requests: a non-null SKU and a count from 1 to that SKU's stock.
     */
    public interface Callback {
        void onBuy(Product.SkuListBean sku, int num);
        void onAddCart(Product.SkuListBean sku, int num, boolean isChecked);//判断是点击加入购物车成功 并且弹窗消失 还是点击尺码弹出弹窗
    }
}

/*
 * Bottom sheet that shares a Product to one of three targets, building the message from the
 * product's name and first image. onCreate creates a single ShareContent and one listener shared
 * by the three target buttons and cancel. Each click sets the URL, fills in the text and image for
 * the chosen target, calls the matching ShareUtils method and closes. Cancel only sets the URL
 * before closing.
 */
package com.peldetec.shop.Dialog;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.peldetec.shop.Bean.Product;
import com.peldetec.shop.Bean.ShareContent;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.ShareUtils;

public class ShareProductDialog extends BottomPopupView {
    /**
     * The link placed in every share, set through the constructor.
     */
    private String url;

    private Context context;
    /**
     * Must have a product entry and at least one image, since the share cases read getProduct()
     * and image 0 without checks.
     */
    Product product;

    public ShareProductDialog(Context context, Product product,String url) {
        super(context);
        this.context = context;
        this.product = product;
        this.url=url;

    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // One instance is reused across clicks; it is final so the anonymous listener can capture
        // it.
        final ShareContent shareContent = new ShareContent();

        RadioButton wechat = findViewById(R.id.wechat);
        RadioButton moment = findViewById(R.id.moment);
        RadioButton weibo = findViewById(R.id.weibo);
        TextView bt_cancle = findViewById(R.id.bt_cancle);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This reads the field url; the local url declared in the WeChat case holds the
                // image address and is not in scope here.
                shareContent.setUrl(url);
                switch (view.getId()) {

                    case R.id.wechat:
                        shareContent.setContent("我在Atoshi商城发现了一个好宝贝，赶紧来看看吧！");
                        shareContent.setTitle(product.getProduct().getProductName());
                        // get(0) throws if the product has no images.
                        String url = product.getProductImgs().get(0).getProductImgUrl();
                        shareContent.setImgUrl(url);
                        new ShareUtils().toWechat(shareContent, context);
                        break;
                    case R.id.moment:
                        // For this target the product name comes first, then a newline and the
                        // message, and the same text is then reused as the title.
                        shareContent.setContent(product.getProduct().getProductName()+"\n" +
                                "我在Atoshi商城发现了个好宝贝，赶紧来看看吧！");
                        String url2 = product.getProductImgs().get(0).getProductImgUrl();
                        shareContent.setImgUrl(url2);
                        shareContent.setTitle(shareContent.getContent());
                        new ShareUtils().toWechatMoment(shareContent, context);
                        break;
                    case R.id.weibo:
                        shareContent.setContent("我在Atoshi商城发现了一个好宝贝，赶紧来看看吧！");
                        shareContent.setTitle(product.getProduct().getProductName());
                        String url3 = product.getProductImgs().get(0).getProductImgUrl();
                        shareContent.setImgUrl(url3);
                        new ShareUtils().toWeibo(shareContent, context);
                        break;
                    default:
                        break;
                }
                // Closes after every click, including cancel.
                dismiss();
            }
        };
        wechat.setOnClickListener(listener);
        moment.setOnClickListener(listener);
        weibo.setOnClickListener(listener);
        bt_cancle.setOnClickListener(listener);

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_share2;
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {

    }

}

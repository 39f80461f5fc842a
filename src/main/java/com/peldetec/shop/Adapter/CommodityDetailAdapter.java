/*
 * Lays out a product's description as a vertical list where each entry is an image, a video
 * thumbnail, a link or formatted text. getItemViewType maps each bean's type code to one of four
 * constants. onBindDataViewHolder uses that constant to show either the image view or the text
 * view of the one shared row layout. It also sets a matching tap action: a full-screen image
 * preview, a video player activity, or a browser for links. The list arrives through a constructor
 * or through updata, and getClickableSpan builds the link text.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.ProductDetailResource;
import com.peldetec.shop.R;
import com.peldetec.shop.WebPlayVideoActivity;

import java.util.List;

public class CommodityDetailAdapter extends BaseAdapter<ProductDetailResource.ProductDescriptionListBean, CommodityDetailAdapter.ViewHolder> {


    private List<ProductDetailResource.ProductDescriptionListBean> list;

    private LayoutInflater inflater;
    private Context context;

    /**
     * These constants equal the bean's type codes 1 to 4, so getItemViewType passes known codes
     * through unchanged.
     */
    public static final int ITEM_TYPE_IMAGE = 1;
    public static final int ITEM_TYPE_VIDEO = 2;
    public static final int ITEM_TYPE_TEXT = 3;
    public static final int ITEM_TYPE_URL = 4;

    public CommodityDetailAdapter(Context context) {

        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public CommodityDetailAdapter(List<ProductDetailResource.ProductDescriptionListBean> list, Context context) {
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Swaps in the new list by reference and rebinds all rows; null leaves an empty view.
     */
    public void updata(List<ProductDetailResource.ProductDescriptionListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        return list == null ? 0 : list.size();
    }

    // unknown types and null items are shown as text
    @Override
    public int getItemViewType(int position) {
        if (list.get(position) != null) {
            switch (list.get(position).getType()) {
                case 1:
                    return ITEM_TYPE_IMAGE;
                case 2:
                    return ITEM_TYPE_VIDEO;
                case 3:
                    return ITEM_TYPE_TEXT;
                case 4:
                    return ITEM_TYPE_URL;
            }
        }
        return ITEM_TYPE_TEXT;
    }

    @Override
    public ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // One layout serves all four types; the bind step hides whichever of its image or text
        // views the type does not use.
        View view = inflater.inflate(R.layout.item_commodity_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        // The type is recomputed from the item here, so a null entry lands in the text case.
        switch (getItemViewType(position)) {
            case ITEM_TYPE_IMAGE:

                // Every branch sets both visibilities and the click listener, because a recycled
                // holder may still carry another type's settings.
                holder.tvCommodityDetail.setVisibility(View.GONE);
                holder.iv_commodity_detail.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shows the single image URL full screen, with drag-to-close turned on.
                        ImagePreview.getInstance()
                                .setContext(context)

                                .setImage(list.get(position).getProductImgUrl())

                                .setEnableDragClose(true)
                                .start();
                    }
                });
                Glide.with(context).load(list.get(position).getProductImgUrl()).into(holder.iv_commodity_detail);
                break;
            case ITEM_TYPE_VIDEO:

                holder.tvCommodityDetail.setVisibility(View.GONE);
                holder.iv_commodity_detail.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The video URL goes to WebPlayVideoActivity as the url extra, while the
                        // row itself shows the separate thumbnail URL loaded below.
                        context.startActivity(new Intent(context, WebPlayVideoActivity.class).putExtra("url", list.get(position).getProductVideoUrl()));
                    }
                });
                Glide.with(context).load(list.get(position).getProductVideoImgUrl()).into(holder.iv_commodity_detail);
                break;
            case ITEM_TYPE_URL:

                holder.tvCommodityDetail.setVisibility(View.VISIBLE);
                holder.iv_commodity_detail.setVisibility(View.GONE);
                // Drops any listener left from an image or video use of this holder, so a tap on
                // the row itself does nothing.
                holder.itemView.setOnClickListener(null);
                if (!TextUtils.isEmpty(list.get(position).getProductUrl())) {
                    SpannableString spannableString = getClickableSpan(list.get(position).getProductUrl());
                    holder.tvCommodityDetail.setText(spannableString);
                    // LinkMovementMethod is what lets the ClickableSpan receive taps; without it
                    // the link text would not respond.
                    holder.tvCommodityDetail.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    // An empty URL blanks the text so the previous row's content does not linger.
                    holder.tvCommodityDetail.setText("");
                }
                break;
            case ITEM_TYPE_TEXT:

                holder.tvCommodityDetail.setVisibility(View.VISIBLE);
                holder.iv_commodity_detail.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(null);
                // The null check is needed because getItemViewType sends null entries to this
                // case.
                if (list.get(position) != null && !TextUtils.isEmpty(list.get(position).getProductDescription())) {
                    Spanned fromHtml;
                    // From API 24 the flags overload is used, and FROM_HTML_MODE_LEGACY keeps the
                    // behaviour of the single-argument form that is deprecated there.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        fromHtml = Html.fromHtml(list.get(position).getProductDescription(), Html.FROM_HTML_MODE_LEGACY);
                    } else {
                        fromHtml = Html.fromHtml(list.get(position).getProductDescription());
                    }
                    holder.tvCommodityDetail.setText(fromHtml);
                } else {
                    holder.tvCommodityDetail.setText("");
                }

                break;
        }


    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_commodity_detail)
        ImageView iv_commodity_detail;
        @BindView(R.id.tv_commodity_detail)
        TextView  tvCommodityDetail;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    // underlined blue link text that opens the url in a browser
    private SpannableString getClickableSpan(final String url) {

        // All three spans cover the whole string, from index 0 to url.length();
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either end outside them.
        SpannableString spannableString = new SpannableString(url);

        UnderlineSpan underlineSpan = new UnderlineSpan();

        spannableString.setSpan(underlineSpan, 0, url.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The tap hands the URL to whichever app handles ACTION_VIEW for it; startActivity
                // throws ActivityNotFoundException if none does.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
        };

        spannableString.setSpan(clickableSpan, 0, url.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), 0, url.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }


}

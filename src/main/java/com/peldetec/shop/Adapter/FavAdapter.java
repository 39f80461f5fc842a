/*
 * Shows Fav.CollectShopListBean entries in a RecyclerView whose GridLayoutManager may show one
 * column or several, each entry with a selection checkbox. updata supplies the list,
 * getItemViewType picks the row or grid layout from the current span count, and binding fills the
 * text and cover from the first SKU and the first image. Each entry's collect-shop check status
 * drives the checkbox. Checkbox changes write 1 or -1 back to that status and post "CHANGE" on the
 * default EventBus.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.Fav;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.ExchangeRate;
import com.peldetec.shop.Utils.XCRoundRectImageView;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FavAdapter extends BaseAdapter<String, FavAdapter.ViewHolder> {

    public static final int SPAN_COUNT_ONE = 1;
    public static final int SPAN_COUNT_THREE = 3;

    private static final int VIEW_TYPE_BIG = SPAN_COUNT_THREE;
    private static final int VIEW_TYPE_SMALL = SPAN_COUNT_ONE;

    private List<Fav.CollectShopListBean> list;
    private LayoutInflater inflater;
    private GridLayoutManager mLayoutManager;
    private Context context;
    private OnClickListener onClickListener;

    public FavAdapter(Context context, GridLayoutManager gm) {
        inflater = LayoutInflater.from(context);
        mLayoutManager = gm;
        this.context = context;
    }

    /**
     * Keeps the caller's list object, so status changes land in the caller's entries; null shows
     * no rows.
     */
    public void updata(List<Fav.CollectShopListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Span count 1 gives VIEW_TYPE_BIG (value 3, the item_fav_list row); any other count, e.g. 2,
     * gives VIEW_TYPE_SMALL (value 1, the grid cell).
     */
    @Override
    public int getItemViewType(int position) {
        if (mLayoutManager.getSpanCount() == SPAN_COUNT_ONE) {
            return VIEW_TYPE_BIG;
        } else {
            return VIEW_TYPE_SMALL;
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public FavAdapter.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == VIEW_TYPE_BIG) {
            view = inflater.inflate(R.layout.item_fav_list, parent, false);
        } else {
            view = inflater.inflate(R.layout.item_fav_grid, parent, false);
        }

        return new ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(FavAdapter.ViewHolder holder, final int position) {
        // Uses the position captured at bind time. Status 0 forwards it to the listener, which
        // must be set by then. Any other status toggles cbItem, which runs its checked-change
        // listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //正常才能点击
                if (list.get(position).getCollectShop().getCheckStatus() == 0) {
                    onClickListener.onClick(position);
                } else {
                    if (holder.cbItem.isChecked()) {
                        holder.cbItem.setChecked(false);
                    } else {
                        holder.cbItem.setChecked(true);
                    }
                }
            }
        });
        // Set before the checkbox code below, since setChecked can fire the listener that writes
        // list.get(position).
        holder.position = position;

        // Each product entry needs at least one SKU and one image, as index 0 is read.
        if (list.get(position).getProduct() != null) {
            holder.tvTitle.setText(list.get(position).getProduct().getProductName());
            // givenAtoshi * skuPrice / rate, truncated to 3 decimals: "0.1", "50" and rate 7 give
            // 5.0 / 7 = 0.714. A rate of 0 throws ArithmeticException.
            holder.tvReturnAtoshi.setText(String.valueOf(
                    BigDecimal.valueOf(Double.valueOf(list.get(position).getSkuList().get(0).getGivenAtoshi()))
                            .multiply(BigDecimal.valueOf(Double.valueOf(list.get(position).getSkuList().get(0).getSkuPrice())))
                            .divide(BigDecimal.valueOf(ExchangeRate.getRate()), 3, BigDecimal.ROUND_DOWN)));
            // String.valueOf on the floored double keeps a fraction: "7.8" shows "7.0".
            holder.tvReturnPower.setText(String.valueOf(
                    Math.floor(Double.valueOf(list.get(position).getSkuList().get(0).getGivenCalculatePower()))));
            // Truncated, not rounded: "12.349" shows "12.34".
            holder.tvPrice.setText(String
                    .valueOf(BigDecimal.valueOf(
                            Double.valueOf(list.get(position).getSkuList().get(0).getSkuPrice())).setScale(2, BigDecimal.ROUND_DOWN)));
            Glide.with(context).load(list.get(position).getProductImgs().get(0).getProductImg()).into(holder.ivCover);

        }

        //0正常，1选中，-1 不选中
        if (list.get(position).getCollectShop().getCheckStatus() == 0) {
            holder.cbItem.setVisibility(View.GONE);
        } else if (list.get(position).getCollectShop().getCheckStatus() == 1) {
            holder.cbItem.setChecked(true);
            holder.cbItem.setVisibility(View.VISIBLE);
        } else if (list.get(position).getCollectShop().getCheckStatus() == -1) {
            holder.cbItem.setVisibility(View.VISIBLE);
            holder.cbItem.setChecked(false);
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_item)
        CheckBox cbItem;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_return_atoshi)
        TextView tvReturnAtoshi;
        @BindView(R.id.tv_return_power)
        TextView tvReturnPower;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.iv_cover)
        XCRoundRectImageView ivCover;
        int position;

        public ViewHolder(View itemView) {
            super(itemView);

            // Must run before setListener, since cbItem is null until bound.
            ButterKnife.bind(this, itemView);
            setListener();
        }

        private void setListener() {
            // Fires on taps and on setChecked from binding or the item click, and only when the
            // state actually changes. Checked stores 1 and unchecked stores -1, then the string
            // "CHANGE" is posted.
            cbItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        list.get(position).getCollectShop().setCheckStatus(1);
                    } else {
                        list.get(position).getCollectShop().setCheckStatus(-1);
                    }
                    EventBus.getDefault().post("CHANGE");
                }
            });
        }
    }

    public interface OnClickListener {
        void onClick(int position);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

}

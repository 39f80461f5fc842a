/*
 * Feeds a RecyclerView whose first row is an auto-playing image banner and whose other rows are
 * simple price cells. updateData supplies both lists and refreshes every row. getItemCount sizes
 * the list from the data list, and getItemViewType picks the row kind by position.
 * onCreateViewHolder and onBindViewHolder then build and fill the matching holder.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.GlideImageLoader;

import java.util.List;

/**
 * 滚动信息的适配器
 */
public class MallScrollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    /**
     * Only the size of this list is read, and the banner row counts as one of its entries.
     */
    private List<String> mList;

    /**
     * Image sources for the banner row, handed to the Banner on every bind of that row.
     */
    private List<String> images;

    public MallScrollAdapter(Context context){
        this.mContext=context;
    }


    public void updateData(List<String> images,List<String> data){
        this.mList=data;
        this.images=images;
        // Rebinds every row, so the banner is set up and started again each time the data changes.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 comes only from position 0, so exactly one banner row exists whenever the list is
        // not empty.
        if (viewType==0){
            View view= LayoutInflater.from(mContext).inflate(R.layout.item_commodity_top,parent,false);
            return new TopHolder(view);
        }
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_commodity_btm,parent,false);
        return new BtmHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof TopHolder){
            Banner mBanner=((TopHolder) holder).mBanner;
            mBanner.setBannerStyle(1);
            //设置指示器的位置
            mBanner.setIndicatorGravity(6);
            mBanner.setImageLoader(new GlideImageLoader());
            //设置Banner的数据源
            mBanner.setImages(images);
            mBanner.isAutoPlay(true);
            //设置样式
            mBanner.setBannerStyle(2);
            //设置延迟时间
            mBanner.setDelayTime(3000);
            mBanner.start();
            //设置banner的点击事件
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Log.i("cs","banner position"+position);
                }
            });
        }
        // Each cell shows its own position, so a data list of 4 gives a banner plus cells reading
        // simple 1 to simple 3.
        if (holder instanceof BtmHolder){
            ((BtmHolder) holder).tvPrice.setText("simple "+position);
            ((BtmHolder) holder).tvPrice.setBackgroundColor(Color.parseColor("#eeeeee"));
        }
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first updateData call, gives an empty view.
        return mList==null?0:mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position==0){
            return 0;
        }else{
            return 1;
        }
    }

    class TopHolder extends RecyclerView.ViewHolder {
        Banner mBanner;
        public TopHolder(View view){
            super(view);
            mBanner=view.findViewById(R.id.banner);
        }
    }

    /**
     * ButterKnife.bind fills its tvPrice field through the generated binding class.
     */
    class BtmHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_price)
        TextView tvPrice;
        public BtmHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}

/*
 * Feeds a paged product banner from a list of picture URLs, with an optional video page in front.
 * updata stores all four inputs together and redraws. getItemCount and getItemViewType then work
 * out the page layout from hasVideo, and onBindDataViewHolder shifts picture indexes by one when
 * the video takes position 0. Pages are built in code rather than inflated, and each is sized to
 * fill its parent.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.peldetec.shop.Base.BaseAdapter;

import java.util.List;

/**
 * Product banner of CommodityActivity: with a video, page 0 is the player and the pictures follow;
 * otherwise only pictures. Pages fill the banner; clicks go to the item listener.
 */
public class BannerAdapter extends BaseAdapter<String, BannerAdapter.ViewHolder> {
    /**
     * View type of the video page; picture pages use 0.
     */
    private static final int TYPE_VIDEO = 1;
    private Context context;
    private List<String> imgUrl;
    private boolean hasVideo;
    private String videoUrl;
    private String videoImgUrl;

    public BannerAdapter(Context context) {
        this.context = context;
    }

    public void updata(List<String> imgUrl, boolean hasVideo, String videoUrl, String videoImgUrl) {
        this.imgUrl = imgUrl;
        this.hasVideo = hasVideo;
        this.videoUrl = videoUrl;
        this.videoImgUrl = videoImgUrl;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the video page, and only while hasVideo is set.
        return hasVideo && position == 0 ? TYPE_VIDEO : 0;
    }

    @Override
    public int getItemCount() {
        // A null picture list empties the banner even when a video is set; 3 pictures plus a video
        // give a count of 4.
        return imgUrl == null ? 0 : imgUrl.size() + (hasVideo ? 1 : 0);
    }

    @Override
    public ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == TYPE_VIDEO ? new JzvdStd(context) : new ImageView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        // The holder's view class picks the branch, not the position, so a recycled player page is
        // always bound as video.
        if (holder.itemView instanceof JzvdStd) {
            JzvdStd jzvdStd = (JzvdStd) holder.itemView;
            // The player gets an empty title and screen mode 0.
            jzvdStd.setUp(videoUrl, "", 0);
            Glide.with(context).load(videoImgUrl).into(jzvdStd.thumbImageView);
        } else {
            ImageView imageView = (ImageView) holder.itemView;
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // With a video, position 2 loads imgUrl index 1; without one, position 2 loads index
            // 2.
            Glide.with(context).load(imgUrl.get(hasVideo ? position - 1 : position)).into(imageView);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

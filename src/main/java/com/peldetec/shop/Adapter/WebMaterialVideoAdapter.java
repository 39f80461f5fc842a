/*
 * Shows web material videos as rows with a cover image and a title, and tapping a row opens
 * WebPlayVideoActivity with that video's URL and title as extras. Data comes in through updata,
 * which swaps the whole list and refreshes. getItemCount decides how many rows appear and also
 * records whether the list is longer than the collapsed size, which isHasMoreData reports later.
 * setShowMoreData chooses between the collapsed and the full view.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.WebMaterialVideo;
import com.peldetec.shop.R;
import com.peldetec.shop.WebPlayVideoActivity;

import java.util.List;

public class WebMaterialVideoAdapter extends BaseAdapter<String, WebMaterialVideoAdapter.ViewHolder> {
    /**
     * Null until updata is first called; getItemCount treats null as no rows.
     */
    private List<WebMaterialVideo.DataBean> list;
    private LayoutInflater inflater;
    private Context context;

    /**
     * 标记是否有更多数据
     */
    private boolean isHasMoreData;

    /**
     * 标记是否需要显示更多数据
     */
    private boolean isShowMoreData;

    public WebMaterialVideoAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * The caller's list is held by reference, so later edits to it appear only after another
     * refresh.
     */
    public void updata(List<WebMaterialVideo.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            isHasMoreData = false;
            return 0;
        }
        // With more than 3 items this reports more data; while collapsed it shows only the first 3.
        // For example, 7 items show 3 collapsed and all 7 when isShowMoreData is set.
        if (list.size() > 3) {
            isHasMoreData = true;
            if (isShowMoreData) {
                return list.size();
            } else {
                return 3;
            }
        } else {
            isHasMoreData = false;
            return list.size();
        }
    }

    @Override
    public WebMaterialVideoAdapter.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_web_material_pic, parent, false);
        return new WebMaterialVideoAdapter.ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, final int position) {

        // The listener reads the list when the row is tapped, using the position captured when the
        // row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, WebPlayVideoActivity.class)
                        .putExtra("url", list.get(position).getReadVideoUrl())
                        .putExtra("name", list.get(position).getVideoTitle()));
            }
        });
        holder.tvTitle.setText(list.get(position).getVideoTitle());
        Glide.with(context).load(list.get(position).getVideoImg()).into(holder.ivCover);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public boolean isShowMoreData() {
        return isShowMoreData;
    }

    /**
     * Only stores the flag; the row count changes once the caller triggers a refresh that calls
     * getItemCount again.
     */
    public void setShowMoreData(boolean showMoreData) {
        isShowMoreData = showMoreData;
    }

    /**
     * Holds the value set by the most recent getItemCount call, so it is current only after the
     * adapter has counted the latest list.
     */
    public boolean isHasMoreData() {
        return isHasMoreData;
    }
}

/*
 * Shows team members as rows, each with a photo loaded by Glide and an introduction parsed from
 * HTML. updata replaces the list and refreshes it. getItemCount caps the rows unless
 * setShowMoreData has been set, and it stores in isHasMoreData whether anything was cut off, so a
 * caller can decide whether to offer an expand control.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.text.Html;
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
import com.peldetec.shop.Bean.WebTeam;
import com.peldetec.shop.R;

import java.util.List;

public class WebTeamAdapter extends BaseAdapter<String, WebTeamAdapter.ViewHolder> {
    private List<WebTeam.DataBean> list;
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

    public WebTeamAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * This is the only way the data changes; getItemCount reads the size again on each call.
     */
    public void updata(List<WebTeam.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            isHasMoreData = false;
            return 0;
        }
        // With more than 2 items this reports more data; while collapsed it shows only the first 2.
        // For example, 5 items show 2 collapsed and all 5 when isShowMoreData is set.
        if (list.size() > 2) {
            isHasMoreData = true;
            if (isShowMoreData) {
                return list.size();
            } else {
                return 2;
            }
        } else {
            isHasMoreData = false;
            return list.size();
        }
    }

    @Override
    public WebTeamAdapter.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_web_team, parent, false);
        return new WebTeamAdapter.ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, final int position) {
        // The single-argument Html.fromHtml turns the introduction's HTML tags into styled text.
        holder.tvContent.setText(Html.fromHtml(list.get(position).getMemberIntroduction()));
        // Glide ties the load to this context and puts the image into the row's cover view once it
        // is ready.
        Glide.with(context).load(list.get(position).getReadMemberImg()).into(holder.ivCover);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public boolean isShowMoreData() {
        return isShowMoreData;
    }

    /**
     * Setting the flag alone does not redraw; notifyDataSetChanged is needed afterwards for the
     * row count to switch between 2 and the full size.
     */
    public void setShowMoreData(boolean showMoreData) {
        isShowMoreData = showMoreData;
    }

    /**
     * Set only inside getItemCount, so it is stale until the adapter has counted the current list.
     */
    public boolean isHasMoreData() {
        return isHasMoreData;
    }
}

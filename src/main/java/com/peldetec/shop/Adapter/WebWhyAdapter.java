/*
 * Lists reasons, each with a title, an icon and a detail text that is visible only while that
 * entry's showDetail flag is set. updata replaces the list. Each lunbo call moves the highlight
 * one step, and binding reads each entry's flag to set the detail view's visibility.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.WebWhy;
import com.peldetec.shop.R;

import java.util.List;

public class WebWhyAdapter extends BaseAdapter<String, WebWhyAdapter.ViewHolder> {
    private List<WebWhy> list;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Index of the entry that lunbo last touched; it starts at 0 and stays within 0 to 8.
     */
    private int curDetail = 0;

    public WebWhyAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void updata(List<WebWhy> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    @Override
    public WebWhyAdapter.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_web_why, parent, false);
        return new WebWhyAdapter.ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, final int position) {

        // Visibility is set both ways on every bind because a recycled holder may still carry the
        // state of another entry.
        if (list.get(position).isShowDetail()) {
            holder.tvDetail.setVisibility(View.VISIBLE);
        } else {
            holder.tvDetail.setVisibility(View.GONE);
        }
        holder.tvReason.setText(list.get(position).getReason());
        holder.tvDetail.setText(list.get(position).getReasonDetail());
        holder.ivReason.setImageResource(list.get(position).getImgResource());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_reason)
        TextView tvReason;
        @BindView(R.id.iv_reason)
        ImageView ivReason;
        @BindView(R.id.tv_detail)
        TextView tvDetail;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * 轮播：隐藏当前详情，前进到下一项（0~8 循环），在偶数项上显示详情并刷新
     */
    public void lunbo() {
        // Needs a non-null list with at least nine entries, because indices up to 8 are read.
        list.get(curDetail).setShowDetail(false);
        if (curDetail < 8) {
            curDetail++;
        } else {
            curDetail = 0;
        }
        // Tracing from 0: one call hides entry 0 and moves to 1 without a refresh, the next hides
        // 1, shows 2 and refreshes; from 8 it wraps to 0 and shows entry 0.
        if (curDetail % 2 == 0) {
            list.get(curDetail).setShowDetail(true);
            notifyDataSetChanged();
        }
    }
}

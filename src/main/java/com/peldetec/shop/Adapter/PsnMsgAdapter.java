/*
 * Lists the user's personal notices. Each row gets a fixed title, the notice's add timestamp
 * formatted by DateUtils, and its content parsed as HTML. updata swaps the list and redraws all
 * rows, and null shows none.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.PersonalMessage;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.DateUtils;

import java.util.List;

/**
 * Personal notices, on the same row layout as SysMsgAdapter.
 */
public class PsnMsgAdapter extends BaseAdapter<String, PsnMsgAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<PersonalMessage.UserNoticeListBean> list;

    public PsnMsgAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void updata(List<PersonalMessage.UserNoticeListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_message, parent, false));
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        // Every row gets the same title; only the time and the content vary.
        holder.tvTitle.setText("个人通知");
        holder.tvTime.setText(DateUtils.formatDate(list.get(position).getAddTimeStamp()));
        // Content is parsed as HTML, so tags in it become styled text instead of showing as
        // markup.
        holder.tvContent.setText(Html.fromHtml(list.get(position).getContent()));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvContent;
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}

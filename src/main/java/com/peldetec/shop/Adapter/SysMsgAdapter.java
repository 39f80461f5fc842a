/*
 * Lists system notices, one row each, showing a formatted time, a title and content rendered from
 * HTML. updata swaps in a new list and redraws it.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.SysMsg;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.DateUtils;

import java.util.List;

public class SysMsgAdapter extends BaseAdapter<String,SysMsgAdapter.ViewHolder>{
    /**
     * Null until the first updata, and while it is null the list shows no rows.
     */
    private List<SysMsg.SystemNoticeListBean> list;
    private LayoutInflater inflater;
    private Context context;
    public SysMsgAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void updata(List<SysMsg.SystemNoticeListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    @Override
    public ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_message,parent,false));
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        // The notice's add timestamp is turned into display text by DateUtils.formatDate.
        holder.tvTime.setText(DateUtils.formatDate(list.get(position).getAddTimeStamp()));
        // Content is parsed as HTML, so markup in a notice is shown as styled text rather than raw
        // tags.
        holder.tvContent.setText(Html.fromHtml(list.get(position).getContent()));//content按HTML解析
        holder.tvTitle.setText(list.get(position).getTitle());
    }
    /**
     * Holds only view references. A row carries no state between binds, so a recycled holder needs
     * nothing reset.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

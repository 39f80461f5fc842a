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

import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.Message;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.DateUtils;
import com.peldetec.shop.Utils.DrawableTextView;

import java.util.ArrayList;

public class MessageAdapter extends BaseAdapter<String,MessageAdapter.ViewHolder> {


    //消息列表
    private ArrayList<Message> messages;
    private Context context;

    public MessageAdapter(Context context, ArrayList<Message> messages){
        this.messages=messages;
        this.context=context;
    }

    /**
     * Swaps in the new list reference. Passing null gives zero rows.
     */
    public void updata(ArrayList<Message> messageArrayList){
        this.messages=messageArrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return messages==null?0:messages.size();
    }

    @Override
    public ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_message,parent,false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        // Type 1 is a personal message, with a fixed label and the title hidden. Other types show
        // their own title.
        if (messages.get(position).getType()==1){
            holder.tvType.setText("个人消息");
            holder.tvTitle.setVisibility(View.GONE);
            // A read value of 1 shows the red dot.
            if (messages.get(position).getRead()==1){
                //显示小红点
                holder.ivNew.setVisibility(View.VISIBLE);
            }
        }else{
            holder.tvTitle.setText(messages.get(position).getTitle());
        }

        holder.tvTime.setText(DateUtils.formatDate(messages.get(position).getTime()));
        // Content is parsed as HTML, so markup in it renders as styled text.
        holder.tvContent.setText(Html.fromHtml(messages.get(position).getContent()));
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.message)
        DrawableTextView tvType;
        @BindView(R.id.iv_new)
        ImageView ivNew;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}

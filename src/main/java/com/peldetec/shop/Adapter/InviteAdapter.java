/*
 * Shows invited users as rows with a head image and name, each also showing the single atoshi
 * award amount from one InviteData object. updata swaps that object and redraws every row. The row
 * count and each row's head and name come from its head-and-name list.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.InviteData;
import com.peldetec.shop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteAdapter extends BaseAdapter<String,InviteAdapter.ViewHolder> {

    private Context context;
    private InviteData data;
    private LayoutInflater inflater;

    public InviteAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        // Starts with an empty InviteData so getItemCount has an object to read before the first
        // updata.
        this.data = new InviteData();
        this.context = context;
    }
    /**
     * data must not be null, since getItemCount calls it without a check.
     */
    public void updata(InviteData data){
        this.data = data;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return data.getHeadAndNameList() == null ? 0 :data.getHeadAndNameList().size();
    }

    @Override
    public ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_invite, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, final int position) {
        holder.tvName.setText(data.getHeadAndNameList().get(position).getName());
        Glide.with(context).load(data.getHeadAndNameList().get(position).getHead()).into(holder.ivHead);
        // Every row shows the same award amount, because it is read from the shared InviteData
        // rather than from the row's entry.
        holder.tvNumber.setText(data.getAtoshiAwardAmount());
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_number)
        TextView tvNumber;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

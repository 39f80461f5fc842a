/*
 * Shows album images from remote culture records. updata swaps the list and redraws, and each row
 * loads its record's image reference into one ImageView through Glide.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.WebPicByFolder;
import com.peldetec.shop.R;

import java.util.List;

public class WebAlbumAdapter extends BaseAdapter<String, WebAlbumAdapter.ViewHolder> {
    private List<WebPicByFolder.CulturesBean> list;
    private LayoutInflater inflater;
    private Context context;
    public WebAlbumAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }
    public void updata(List<WebPicByFolder.CulturesBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
       // Before updata has been called the list is null, and the adapter reports no rows.
       if (list==null){
           return 0;
       }
       return list.size();
    }

    @Override
    public ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_web_material_pic,parent,false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        // Glide loads asynchronously and, on a recycled holder, replaces any request still pending
        // on the same ImageView, so a late image does not land in the wrong row.
        Glide.with(context).load(list.get(position).getReadCultureImg()).into(holder.ivCover);
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_cover)
        ImageView ivCover;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this,v);
        }
    }
}

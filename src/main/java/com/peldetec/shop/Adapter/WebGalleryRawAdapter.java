/*
 * Pages through culture pictures taken from a folder payload. Each page loads getReadCultureImg
 * through Glide and shows getImgDescribe as text. The adapter remembers its attached RecyclerView
 * so getCurPostion can read the current page from the linear layout manager; both an attach and a
 * LinearLayoutManager are required first. A picture tap hands the bound position to the optional
 * CallBack, separate from BaseAdapter's whole-row click.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.WebPicByFolder;
import com.peldetec.shop.R;

import java.util.List;

/**
 * Culture pictures of WebsiteGalleryRawActivity: one full-screen page per picture with its description. Tapping a picture reports its
 * position to the CallBack.
 */
public class WebGalleryRawAdapter extends BaseAdapter<String, WebGalleryRawAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<WebPicByFolder.CulturesBean> list;
    /**
     * Null until onAttachedToRecyclerView runs; getCurPostion depends on it.
     */
    private RecyclerView recyclerView;
    private CallBack callBack;

    public WebGalleryRawAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void updata(List<WebPicByFolder.CulturesBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The page now on screen.
     */
    public int getCurPostion() {
        // With full-screen pages the first visible item is the page on screen; before any layout
        // this is RecyclerView.NO_POSITION (-1).
        return ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so the adapter can query its own layout manager later.
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_web_gallery, parent, false));
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        // Picture URL and description come from two different getters of the same CulturesBean.
        Glide.with(context).load(list.get(position).getReadCultureImg()).into(holder.ivPic);
        holder.tvContent.setText(list.get(position).getImgDescribe());
        // Set anew on each bind, so the captured position always matches the holder's latest bind.
        holder.ivPic.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onClick(position);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }

    public interface CallBack {
        void onClick(int postion);
    }
}

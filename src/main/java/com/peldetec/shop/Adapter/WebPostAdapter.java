/*
 * Lists job posts, with each row showing a post name and a description parsed from HTML. updata
 * replaces the whole list and refreshes, and every entry is shown with no collapsing.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.PostBean;
import com.peldetec.shop.R;

import java.util.List;

public class WebPostAdapter extends BaseAdapter<String, WebPostAdapter.ViewHolder> {
    /**
     * Null until updata runs; getItemCount returns 0 in that case.
     */
    private List<PostBean.PostListBean> list;
    private LayoutInflater inflater;
    private Context context;

    public WebPostAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Keeps the given list by reference rather than copying it.
     */
    public void updata(List<PostBean.PostListBean> list) {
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
    public WebPostAdapter.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take its layout parameters from
        // the RecyclerView and leaves attaching it to the RecyclerView.
        View view = inflater.inflate(R.layout.item_web_post, parent, false);
        return new WebPostAdapter.ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, final int position) {

        holder.tvPostName.setText(list.get(position).getPostName());
        // From Android N on, the two-argument fromHtml with legacy mode is used; earlier versions
        // have only the single-argument form, which parses in the same legacy way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.tvPostDescribe.setText(Html.fromHtml(list.get(position).getPostDescribe(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.tvPostDescribe.setText(Html.fromHtml(list.get(position).getPostDescribe()));
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_post_name)
        TextView tvPostName;
        @BindView(R.id.tv_post_describe)
        TextView tvPostDescribe;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

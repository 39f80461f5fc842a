/*
 * Lists public wishes in a RecyclerView: updata swaps in wish records and redraws. Each row shows
 * the wish text, signer, formatted time and chain number, plus the hash and height once the record
 * has them. The wish type picks the row's background, divider colour and query button style.
 * Tapping the query button opens the record's wish path with ACTION_VIEW, or shows a wait toast
 * when there is no path.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.PublicVow;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.DateUtils;
import com.peldetec.shop.Utils.ToastUtils;

import java.util.List;

public class VowAdapter extends BaseAdapter<String, VowAdapter.ViewHolder> {
    private List<PublicVow.PageInfoBean.ListBean> list;
    private LayoutInflater inflater;
    private Context context;

    public VowAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void updata(List<PublicVow.PageInfoBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, before updata, shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_vow, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        // Pipe characters in the stored wish text become line breaks, so "a|b" shows on two lines.
        holder.tvTitle.setText(list.get(position).getWishContent().replace("|", "\n"));
        holder.tvName.setText(list.get(position).getWishSign());
        holder.tvTime.setText(DateUtils.formatDate(list.get(position).getAddTimeStamp()));
        holder.tvNumber.setText(list.get(position).getBlockChainNumber());
        // A hash that is empty or only spaces gets placeholder text in both the hash and the
        // height fields.
        if (TextUtils.isEmpty(list.get(position).getHash().trim())){
            holder.tvHash.setText("请等待同步到区块链.....");
            holder.tvHeight.setText("暂无");
        }else {
            holder.tvHash.setText(list.get(position).getHash());
            holder.tvHeight.setText(list.get(position).getHeight());
        }
        // Types 1 to 3 each set every styled view; any other type keeps whatever styling the
        // recycled holder last had.
        switch (list.get(position).getWishType()) {
            case 1:
                holder.bg.setBackgroundResource(R.mipmap.xuyuanxiang);
                holder.line.setBackgroundResource(R.color.color_366b02);
                holder.tvQuery.setBackgroundResource(R.drawable.btn_vow_type);
                // Restoring the layout's own text colours undoes the white that a type 3 row may
                // have left on this recycled holder.
                holder.tvQuery.setTextColor(holder.queryTextColors);
                break;
            case 2:
                holder.bg.setBackgroundResource(R.mipmap.aiqingqiang);
                holder.line.setBackgroundResource(R.color.color_ec6e79);
                holder.tvQuery.setBackgroundResource(R.drawable.btn_vow_type2);
                holder.tvQuery.setTextColor(holder.queryTextColors);
                break;
            case 3:
                holder.bg.setBackgroundResource(R.mipmap.hunyinqiang);
                holder.line.setBackgroundResource(R.color.color_e7091a);
                holder.tvQuery.setBackgroundResource(R.drawable.btn_vow_type3);
                // Type 3 uses white button text; types 1 and 2 use the layout's text colour.
                holder.tvQuery.setTextColor(Color.WHITE);
                break;
        }
        holder.tvQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path is read at tap time, not at bind time; a null path shows a toast
                // instead of starting an Intent.
                if (list.get(position).getWishPath() != null){
                    Uri uri = Uri.parse(list.get(position).getWishPath());
                    Logger.i(uri.toString());
                    // startActivity throws ActivityNotFoundException if no installed app can view
                    // the URI.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }else { ToastUtils.showToast(context,"请等待同步到区块链.....");}

            }
        });
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_hash)
        TextView tvHash;
        @BindView(R.id.tv_height)
        TextView tvHeight;
        @BindView(R.id.tv_query)
        TextView tvQuery;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.bg)
        ConstraintLayout bg;
        /**
         * Holds tvQuery's text colours as inflated, captured once so that types 1 and 2 can
         * restore them.
         */
        ColorStateList queryTextColors;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // This must follow ButterKnife.bind, which is what assigns tvQuery.
            queryTextColors = tvQuery.getTextColors();
        }
    }
}

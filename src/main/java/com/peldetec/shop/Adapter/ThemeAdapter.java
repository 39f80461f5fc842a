/*
 * Shows themes in one of two modes fixed at construction. In built-in mode, each Theme becomes a
 * row with its name, an image loaded from its resource id, and a mark when it is in use. In custom
 * mode, the list shows one upload tile when there are no themes; otherwise it shows two rows,
 * where position 0 draws the first theme's file image with its in-use mark and position 1 is the
 * upload tile. updata replaces the themes and redraws the list.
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

import com.bumptech.glide.Glide;
import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.Theme;
import com.peldetec.shop.R;

import java.util.List;

public class ThemeAdapter extends BaseAdapter<String, ThemeAdapter.Holder> {
    private List<Theme> themeList;
    /**
     * Chooses both the row count and the binding branch, and is only set in the constructor.
     */
    private boolean isCustom;//用一个来判断是否是自定义主题
    private boolean isUsingCustom;
    private int usingIndex;
    private LayoutInflater inflater;
    private Context context;
    public ThemeAdapter(Context context, boolean isCustom) {
        inflater = LayoutInflater.from(context);
        this.isCustom = isCustom;
        this.context = context;
    }

    public void updata(List<Theme> themeList) {
        this.themeList = themeList;
        notifyDataSetChanged();
    }
    public void setLabel(boolean isUsingCustom, int usingIndex){
        this.isUsingCustom = isUsingCustom;
        this.usingIndex = usingIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (isCustom) {
            // Custom mode shows at most two rows whatever the list size; for example, three custom
            // themes still give 2 rows, and only the first theme is drawn.
            return (themeList == null || themeList.size()==0)?1:2;
        } else {
            return themeList == null?0:themeList.size();
        }
    }

    @Override
    public Holder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_theme2, parent, false));
    }

    @Override
    protected void onBindDataViewHolder(Holder holder, int position) {
        if (isCustom){
            // With no themes, the single row is the upload tile and the selection mark is hidden.
            if (themeList == null || themeList.size()==0){holder.theme.setImageResource(R.mipmap.shangchuan);holder.ivSelect.setVisibility(View.GONE);}
            else if (position == 1){holder.theme.setImageResource(R.mipmap.shangchuan);holder.ivSelect.setVisibility(View.GONE);}
            else {
                // Reached only at position 0, where the custom theme's image is loaded from its
                // file path.
                Glide.with(context).load(themeList.get(position).getFilePath()).into(holder.theme);
                // Visibility is set in both branches because a recycled holder would otherwise
                // keep the previous row's mark.
                if (themeList.get(position).isUsing()) {
                    holder.ivSelect.setVisibility(View.VISIBLE);
                } else {
                    holder.ivSelect.setVisibility(View.GONE);
                }
            }
        } else {
            // Built-in rows load their picture from the theme's resource id through Glide and show
            // the theme name, which custom rows never set.
            holder.tvName.setText(themeList.get(position).getName());
            Glide.with(context).load(themeList.get(position).getResouseId()).into(holder.theme);
            if (themeList.get(position).isUsing()) {
                holder.ivSelect.setVisibility(View.VISIBLE);
            } else {
                holder.ivSelect.setVisibility(View.GONE);
            }

        }
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.theme_pic)
        ImageView theme;
        @BindView(R.id.tv_theme_name)
        TextView tvName;
        @BindView(R.id.iv_selct)
        ImageView ivSelect;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}

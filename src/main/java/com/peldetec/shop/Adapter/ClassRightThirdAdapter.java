/*
 * Shows third-level category entries as rows with a name and a picture, and opens the product list
 * for a category when its row is tapped. The list arrives through a constructor or through updata,
 * which also refreshes the view. BaseAdapter calls onCreateDataViewHolder and onBindDataViewHolder
 * to build and fill each row. The one context is used for inflating, image loading and starting
 * the activity.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.content.Intent;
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
import com.peldetec.shop.Bean.MallClassifyBean;
import com.peldetec.shop.R;
import com.peldetec.shop.UI.CommodityListByClassActivity;

import java.util.List;

public class ClassRightThirdAdapter extends BaseAdapter<String, RecyclerView.ViewHolder>
{

    private List<MallClassifyBean.CategoryBean.NextBeanX.NextBean> list;


    private LayoutInflater inflater;
    private Context context;

    /**
     * Leaves list null, so getItemCount reports 0 rows until updata is called.
     */
    public ClassRightThirdAdapter(Context context)
    {

        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public ClassRightThirdAdapter(List<MallClassifyBean.CategoryBean.NextBeanX.NextBean> list, Context context) {
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Replaces the backing list by reference and redraws every row; passing null empties the view.
     */
    public void updata(List<MallClassifyBean.CategoryBean.NextBeanX.NextBean> list)
    {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount()
    {

        return list == null ? 0 : list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType)
    {
        View view = inflater.inflate(R.layout.item_class_right_detail, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ContentViewHolder  viewHolder = (ContentViewHolder) holder;
        viewHolder.tvName.setText(list.get(position).getClassName());
        // Glide loads the category image URL from the bean into the row's picture view.
        Glide.with(context).load(list.get(position).getProductClassImg()).into(viewHolder.ivPic);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the category id and name as the extras classId and className.
                context.startActivity(new Intent(context, CommodityListByClassActivity.class)
                        .putExtra("classId",list.get(position).getProductClassId())
                        .putExtra("className",list.get(position).getClassName()));

            }
        });


    }

    /**
     * ButterKnife.bind fills ivPic and tvName from the row view, so both are set before any bind
     * step uses them.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_name)
        TextView  tvName;

        public ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
}

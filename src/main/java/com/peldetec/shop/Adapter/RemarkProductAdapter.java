/*
 * Shows product reviews, one row each: the reviewer's avatar and name, a star level, the date, the
 * chosen attribute and the review text. A row can also show a grid of review pictures and a
 * follow-up review, which has its own picture grid. updata replaces the whole list and redraws.
 * onBindDataViewHolder reads the element at the row's position and shows or hides the optional
 * sections by flags equal to 1. Each ViewHolder owns two RemarkPicGetAdapter instances that are
 * wired once to three-column grids, and binding only feeds them new image lists. Picture taps are
 * forwarded to the SeeRemarkPic listener, if one is set.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.RemarkProduct;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.ItemClickHelper;
import com.peldetec.shop.View.StarLevelView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RemarkProductAdapter extends BaseAdapter<String, RemarkProductAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * The only source of rows. It stays null until updata is first called, and getItemCount
     * reports that as zero rows.
     */
    private List<RemarkProduct.EvaluateListBean.ListBean> list;

    /**
     * Optional receiver for picture taps. While it is null, taps on pictures do nothing.
     */
    private SeeRemarkPic seeRemarkPic;


    public RemarkProductAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Keeps the caller's list reference rather than a copy. Later edits to that list appear only
     * after another updata or notify call.
     */
    public void updata(List<RemarkProduct.EvaluateListBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_product_remark, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        // Every field below comes from the same list element, so position must lie within the
        // current list.
        Glide.with(context).load(list.get(position).getUserHead()).into(holder.ivHead);
        holder.tvName.setText(list.get(position).getUserName());
        holder.star.setLevel(list.get(position).getIntegral());
        holder.tvDate.setText(list.get(position).getCreateTime());
        holder.tvRemark.setText(list.get(position).getEvaluate());
        holder.tvAttr.setText(list.get(position).getProductAttrValue());
        // Only a value of exactly 1 shows the picture grid. Any other value hides it and leaves
        // holder.adapter holding the image list of whatever row it showed before.
        if (list.get(position).getHaveImg() == 1) {
            //有图片
            holder.rvPic.setVisibility(View.VISIBLE);
            holder.adapter.updata(list.get(position).getEvaluateImgList());
            // The click listener is replaced on every bind, so a reused holder reports the images
            // of the row it was bound to most recently.
            holder.adapter.setOnItemClick(new ItemClickHelper.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int postition) {
                    if (seeRemarkPic != null) {
                        // Sends the full image list and the index reported by the inner adapter.
                        // For example, tapping the third of five images passes that list and 2.
                        seeRemarkPic.seePics(list.get(position).getEvaluateImgList(), postition);
                    }
                }
            });
        } else {
            //没图片
            holder.rvPic.setVisibility(View.GONE);
        }
        // The else branch has to hide all three follow-up views because holders are reused and may
        // still show another row's follow-up.
        if (list.get(position).getHaveAddEvaluate() == 1) {
            //有追评
            holder.tvAddRemarkTime.setVisibility(View.VISIBLE);
            // The follow-up time is placed as a day count inside the sentence, so a value of 7
            // renders as 购买7天后追评.
            holder.tvAddRemarkTime.setText("购买" + list.get(position).getAddEvaluateTime() + "天后追评");
            holder.tvAddRemark.setVisibility(View.VISIBLE);
            holder.tvAddRemark.setText(list.get(position).getAddEvaluate());
            // The follow-up picture flag is consulted only when a follow-up review exists. Without
            // a follow-up, rvAddPic is hidden by the outer else branch.
            if (list.get(position).getHaveAddEvaluateImg() == 1) {
                //有追评图片
                holder.rvAddPic.setVisibility(View.VISIBLE);
                holder.addAdapter.updata(list.get(position).getAddEvaluateImgList());
                holder.addAdapter.setOnItemClick(new ItemClickHelper.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int postition) {
                        if (seeRemarkPic != null) {
                            seeRemarkPic.seePics(list.get(position).getAddEvaluateImgList(), postition);
                        }
                    }
                });
            } else {
                //没有追评图片
                holder.rvAddPic.setVisibility(View.GONE);
            }
        } else {
            //没有追评
            holder.tvAddRemarkTime.setVisibility(View.GONE);
            holder.tvAddRemark.setVisibility(View.GONE);
            holder.rvAddPic.setVisibility(View.GONE);
        }
    }

    public void setOnRemarkPicListener(SeeRemarkPic seeRemarkPic) {
        this.seeRemarkPic = seeRemarkPic;
    }

    public interface SeeRemarkPic {
        void seePics(List<String> list, int postion);
    }

    /**
     * An inner (non-static) class, so that its constructor can pass the outer adapter's context to
     * the picture adapters and grid layout managers.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.star)
        StarLevelView star;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_attr)
        TextView tvAttr;
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.rv_pic)
        RecyclerView rvPic;
        @BindView(R.id.tv_add_remark_time)
        TextView tvAddRemarkTime;
        @BindView(R.id.tv_add_remark)
        TextView tvAddRemark;
        @BindView(R.id.rv_add_pic)
        RecyclerView rvAddPic;

        private int postition;

        private RemarkPicGetAdapter adapter;
        private RemarkPicGetAdapter addAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must come before setRecycler, which dereferences rvPic and rvAddPic.
            ButterKnife.bind(ViewHolder.this, itemView);
            // Each holder gets its own pair of picture adapters, so rows never share an image
            // list.
            adapter = new RemarkPicGetAdapter(context);
            addAdapter = new RemarkPicGetAdapter(context);

            setRecycler();
        }


        private void setRecycler() {
            // Both grids place three pictures per row, so for example seven images take three
            // rows.
            rvPic.setLayoutManager(new GridLayoutManager(context, 3));
            rvPic.setAdapter(adapter);
            rvAddPic.setLayoutManager(new GridLayoutManager(context, 3));
            rvAddPic.setAdapter(addAdapter);
        }
    }
}

/*
 * Left column of top-level categories, in which exactly the row at checkPosition is drawn as
 * selected: indicator shown, bold label, grey background. Every other row gets a white background
 * with no indicator. A tap only reports the row's position to the listener. The highlight moves
 * only when the caller passes a position to setCheckPosition, which redraws all rows.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.MallClassifyBean;
import com.peldetec.shop.R;

import java.util.List;

public class ClassLeftAdapter extends BaseAdapter<String, ClassLeftAdapter.ViewHolder> {
    private List<MallClassifyBean.CategoryBean> list;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Starts at 0, so the first row is highlighted before any selection; a value outside the list
     * highlights no row.
     */
    private int checkPosition = 0;
    private OnClickListener onClickListener;

    public ClassLeftAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void updata(List<MallClassifyBean.CategoryBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setCheckPosition(int position) {
        this.checkPosition = position;
        // A full redraw is used so both the previously and the newly highlighted rows are bound
        // again.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_class_left, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expects a listener to have been given through setOnClickListener before any row
                // is tapped.
                onClickListener.onClick(position);
            }
        });
        // Both branches set the indicator, bold flag and background because holders are recycled
        // and may still carry the other state.
        if (position == checkPosition) {
            holder.view.setVisibility(View.VISIBLE);
            // Bold is applied through the text paint rather than by changing the typeface.
            holder.tvOne.getPaint().setFakeBoldText(true);
            holder.bg.setBackgroundColor(context.getResources().getColor(R.color.color_f5f5f5));

        } else {
            holder.tvOne.getPaint().setFakeBoldText(false);
            holder.view.setVisibility(View.GONE);
            holder.bg.setBackgroundColor(context.getResources().getColor(R.color.color_ffffff));

        }
        // position must be within list.
        holder.tvOne.setText(list.get(position).getClassName());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_class_one)
        TextView tvOne;
        @BindView(R.id.bg)
        ConstraintLayout bg;
        @BindView(R.id.view)
        View view;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public interface OnClickListener {
        void onClick(int position);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}

/*
 * Shows exactly three rows, each a hard-coded pair of images chosen by row position, so no data
 * has to be supplied before display.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.MallHistory;
import com.peldetec.shop.R;

import java.util.List;

public class WebApplyAdapter extends BaseAdapter<String, WebApplyAdapter.ViewHolder> {
    private List<MallHistory.DateBrowsingHistoryListBean> list;
    private LayoutInflater inflater;
    private LinearLayout mLayoutManager;
    private Context context;

    public WebApplyAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }


    @Override
    public ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching it, so the RecyclerView sizes
        // it using the parent's layout params.
        View view = inflater.inflate(R.layout.item_web_apply, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        // Row 0 shows wb_p11 and wb_p22, row 1 shows wb_p33 and wb_p44, and row 2 shows wb_p55 and
        // wb_p66. No other position occurs while getItemCount returns 3.
        switch (position) {
            case 0:
                holder.iv1.setImageResource(R.mipmap.wb_p11);
                holder.iv2.setImageResource(R.mipmap.wb_p22);
                break;
            case 1:
                holder.iv1.setImageResource(R.mipmap.wb_p33);
                holder.iv2.setImageResource(R.mipmap.wb_p44);
                break;
            case 2:
                holder.iv1.setImageResource(R.mipmap.wb_p55);
                holder.iv2.setImageResource(R.mipmap.wb_p66);
                break;
        }

    }

    @Override
    public int getItemCount() {
        // Fixed at three to match the three cases in onBindDataViewHolder; changing one requires
        // changing the other.
        return 3;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv1)
        ImageView iv1;
        @BindView(R.id.iv2)
        ImageView iv2;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}

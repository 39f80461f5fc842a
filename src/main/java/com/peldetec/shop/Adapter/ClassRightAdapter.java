/*
 * Right column of subcategories, each shown as a title above a three-column grid of its own
 * children. updata replaces the list and redraws. Every row uses the same layout and
 * ContentViewHolder. Each bind builds a new ClassRightThirdAdapter and GridLayoutManager for that
 * row's children and attaches them to the row's inner RecyclerView.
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

import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.MallClassifyBean;
import com.peldetec.shop.R;

import java.util.List;

public class ClassRightAdapter extends BaseAdapter<String, RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<MallClassifyBean.CategoryBean.NextBeanX> list;

    private static final int ITEM_VIEW_TYPE_TITLE = 2;
    private static final int ITEM_VIEW_TYPE_NORMAL = 3;


    public ClassRightAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void updata(List<MallClassifyBean.CategoryBean.NextBeanX> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_class_right_content, parent, false);
        // The viewType argument is not consulted; every row gets a ContentViewHolder.
        return new ContentViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateDataViewHolder creates no other holder type.
        ContentViewHolder holder1 = (ContentViewHolder) holder;
        holder1.tvTitle.setText(list.get(position).getClassName());
        updateDetailsRecycle(holder1.rvThree, list.get(position).getNext());
    }

    /**
     * Replaces the inner list's layout manager and adapter on each call, so a recycled row shows
     * only the new children.
     */
    public void updateDetailsRecycle(RecyclerView recyclerView, List list) {
        final ClassRightThirdAdapter adapter = new ClassRightThirdAdapter(list, context);
        // Three columns, so 7 children are laid out as rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(adapter);
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rv_three)
        RecyclerView rvThree;

        public ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Lists FAQ entries as collapsible rows. Each row shows a question, and tapping it toggles an
 * HTML-rendered answer and flips the arrow icon. Lists longer than five are cut to five until
 * setShowMoreData(true) is called. Callers must then refresh the adapter themselves, because the
 * setter does not notify it. isHasMoreData tells whether the list is long enough to be cut, and it
 * changes only when the RecyclerView asks for the item count.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.WebFaq;
import com.peldetec.shop.R;

import java.util.List;

public class WebFaqAdapter extends BaseAdapter<String, WebFaqAdapter.ViewHolder> {
    private List<WebFaq.DataBean> list;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Set as a side effect of getItemCount; true when the list holds more than five entries.
     */
    private boolean isHasMoreData;

    public WebFaqAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void updata(List<WebFaq.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Show at most five entries unless the full list has been requested
        if (list == null) {
            isHasMoreData = false;
            return 0;
        } else if (list.size() > 5) {
            // For example, 8 entries give 5 rows while isShowMoreData is false and 8 rows once it
            // is true; lists of 5 or fewer always show every entry.
            isHasMoreData = true;
            if (isShowMoreData) {
                return list.size();
            } else {
                return 5;
            }
        } else {
            isHasMoreData = false;
            return list.size();
        }

    }

    @Override
    public ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_web_faq, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        holder.tvQuestion.setText(list.get(position).getQuestion());
        holder.tvAnswer.setText(Html.fromHtml(list.get(position).getAnswer()));
        // Every bind starts collapsed, so a recycled holder never carries an open answer over from
        // another row.
        holder.llAnswer.setVisibility(View.GONE);
        holder.ivArrow.setImageResource(R.mipmap.guize_jiantou_pre);
        // The toggle reads the view's current visibility, so the expanded state lives only in the
        // view and is lost when the row is rebound.
        holder.clQuestion.setOnClickListener(v -> {
            if (holder.llAnswer.getVisibility() == View.VISIBLE) {
                holder.llAnswer.setVisibility(View.GONE);
                holder.ivArrow.setImageResource(R.mipmap.guize_jiantou_pre);
            } else {
                holder.llAnswer.setVisibility(View.VISIBLE);
                holder.ivArrow.setImageResource(R.mipmap.guize_jiantou);
            }
        });
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_question)
        ConstraintLayout clQuestion;
        @BindView(R.id.tv_question)
        TextView tvQuestion;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.ll_answer)
        LinearLayout llAnswer;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    private boolean isShowMoreData;

    public boolean isShowMoreData() {
        return isShowMoreData;
    }

    public void setShowMoreData(boolean showMoreData) {
        isShowMoreData = showMoreData;
    }

    public boolean isHasMoreData() {
        return isHasMoreData;
    }
}

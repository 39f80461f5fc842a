/*
 * Shows transaction records as rows with a type label, a formatted time and a signed amount.
 * updata replaces the list and redraws. getItemCount treats a null list as empty, and each bind
 * reads the record at its position to fill the three labels.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.Transaction;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.DateUtils;

import java.math.BigDecimal;
import java.util.List;

public class ExtractRecordAdapter extends BaseAdapter<String,ExtractRecordAdapter.ViewHolder> {
    private List<Transaction.TransactionFlowPageInfoBean.ListBean> list;
    private LayoutInflater inflater;
    private Context context;
    public ExtractRecordAdapter(Context context){
        inflater=LayoutInflater.from(context);
        this.context=context;
    }



    /**
     * Keeps a reference to the caller's list. Later changes to that list show only after another
     * notify.
     */
    public void updata(List<Transaction.TransactionFlowPageInfoBean.ListBean> list){
        this.list=list;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    @Override
    public ExtractRecordAdapter.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_record, parent, false);
        return new ExtractRecordAdapter.ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(ExtractRecordAdapter.ViewHolder holder,  int position) {


        // Roll type 1 is shown with "+" and type 2 with "-". Any other value shows no amount.
        switch (list.get(position).getRollType()){
            case 1:
                // The amount is cut, not rounded, to two decimals, so 12.349 shows as +12.34 and 5
                // shows as +5.00.
                holder.tvNumber.setText("+"+new BigDecimal(list.get(position).getTransactionAmount()).setScale(2, BigDecimal.ROUND_DOWN));
            break;
            case 2:
                // The same truncation applies with a minus sign, so 3.987 shows as -3.98. The sign
                // comes from the roll type, not from the amount.
                holder.tvNumber.setText("-"+new BigDecimal(list.get(position).getTransactionAmount()).setScale(2, BigDecimal.ROUND_DOWN));
            break;
            default:
                // Clearing the text matters because holders are reused, and a recycled row would
                // otherwise keep the previous record's amount.
                holder.tvNumber.setText("");
            break;
        }
        holder.tvTime.setText(DateUtils.formatDate(list.get(position).getAddTimeStamp()));
        holder.tvType.setText(list.get(position).getTransactionType());
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_number)
        TextView tvNumber;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

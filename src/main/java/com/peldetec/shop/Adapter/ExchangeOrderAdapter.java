/*
 * Shows token exchange records as rows with order id, coin pair, sent and received amounts, time
 * and an action button whose label depends on record status. updata replaces the list and resets
 * the shared order object and bundle. Binding stores each row's position in its holder. A tap
 * branches on the button label: two of the labels turn the record into a TokenExchangeOrder
 * through a Gson round trip and open TokenOrderActivity with it, while the retry label posts a new
 * exchange request and opens the same screen with the server's order on success.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.ExchangeOrderList;
import com.peldetec.shop.Bean.TokenExchangeOrder;
import com.peldetec.shop.GlobalLication;
import com.peldetec.shop.R;
import com.peldetec.shop.TokenOrderActivity;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.DateUtils;
import com.peldetec.shop.Utils.PrefTool;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class ExchangeOrderAdapter extends BaseAdapter<String,ExchangeOrderAdapter.ViewHolder> {
    private List<ExchangeOrderList.ListBeanX.ListBean> list;
    private LayoutInflater inflater;
    private Context context;

    /**
     * orderinfo and bundle are shared by every row's holder, and each tap clears and refills the
     * bundle before starting the activity.
     */
    private TokenExchangeOrder orderinfo;
    private Bundle bundle;

    public ExchangeOrderAdapter(Context context){
        inflater=LayoutInflater.from(context);
        this.context=context;
    }


    /**
     * Keeps a reference to the caller's list. A null list shows zero rows through getItemCount.
     */
    public void updata(List<ExchangeOrderList.ListBeanX.ListBean> list){
        this.list=list;
        orderinfo=new TokenExchangeOrder();
        bundle=new Bundle();
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    @Override
    public ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_exchange_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder,  int position) {
        // Stored so that onViewClicked can find this row's record later. It is the position at
        // bind time.
        holder.position=position;

        holder.tvOrderId.setText(list.get(position).getCoinToCoinRecord().getCoinToCoinId());
        // The receiving side is always ATOS, so a record whose coin name is BTC reads "BTC →
        // ATOS".
        holder.tvType.setText(list.get(position).getCoinToCoinRecord().getCoinName()+" → ATOS");
        holder.tvSend.setText(list.get(position).getCoinToCoinRecord().getCoinAmonut()+" "+list.get(position).getCoinToCoinRecord().getCoinName());
        holder.tvReceive.setText(list.get(position).getCoinToCoinRecord().getAtoshiAmount()+" ATOS");
        holder.tvTime.setText(DateUtils.formatDate(list.get(position).getCoinToCoinRecord().getAddTimeStamp()));

        // Status 0 gets the transfer label, statuses 1 to 3 get the details label and status 4
        // gets the retry label. onViewClicked matches these exact strings, so changing a label
        // here means changing the matching case there.
        switch (list.get(position).getCoinToCoinRecord().getRecordStatus()){
            case 0:
                holder.btOperation.setText("立刻转币");
                break;
            case 1:
                holder.btOperation.setText("查看详情");
                break;
            case 2:
                holder.btOperation.setText("查看详情");
                break;
            case 3:
                holder.btOperation.setText("查看详情");
                break;
            case 4:
                holder.btOperation.setText("重新兑换");
                break;
        }


    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_orderId)
        TextView tvOrderId;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_send)
        TextView tvSend;
        @BindView(R.id.tv_receive)
        TextView tvReceive;
        @BindView(R.id.bt_operation)
        Button btOperation;
        @BindView(R.id.tv_time)
        TextView tvTime;


        private int position;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        @OnClick(R.id.bt_operation)
        public void onViewClicked() {
            // Branches on the shown label rather than on the status, so the label strings act as
            // the action codes.
            switch (btOperation.getText().toString()){
                case "立刻转币":
                    bundle.clear();
                    // Serializes the list item to JSON and parses it back as TokenExchangeOrder,
                    // so fields whose JSON names match are copied and the rest keep their
                    // defaults.
                    orderinfo= new Gson().fromJson(new Gson().toJson(list.get(position)),TokenExchangeOrder.class);
                    bundle.putSerializable("info",orderinfo);
                    context.startActivity(new Intent(context,TokenOrderActivity.class).putExtras(bundle));

                    break;
                case "查看详情":
                    bundle.clear();
                    orderinfo= new Gson().fromJson(new Gson().toJson(list.get(position)),TokenExchangeOrder.class);
                    bundle.putSerializable("info",orderinfo);
                    context.startActivity(new Intent(context,TokenOrderActivity.class).putExtras(bundle));
                    break;
                case "重新兑换":
                    // Builds the JSON body by concatenation and puts each value inside quotes, so
                    // an amount of 0.5 is sent as the string "0.5".
                    RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            "{\"coinId\":\""+list.get(position).getCoin().getCoinId()+"\"," +    //兑换币种ID
                                    "\"coinAmount\":\""+list.get(position).getCoinToCoinRecord().getCoinAmonut()+"\"," +    //兑换币种金额
                                    "\"atoshiWallet\":\""+list.get(position).getCoinToCoinRecord().getAtoshiWallet()+"\"," +    //兑换ATOS钱包地址
                                    "\"sendWallet\":\""+list.get(position).getCoinToCoinRecord().getSendWallet()+"\"}");    //转账钱包地址
                    // Sends the token saved in preferences with the request. succeed opens
                    // TokenOrderActivity with the order taken from the response body's data.
                    GlobalLication.getlication().getApi().submitTokenExchange(PrefTool.getString("token"),body)
                            .enqueue(new DataCallBack<BaseBean<TokenExchangeOrder>>(context) {
                                @Override
                                protected void succeed(Response<BaseBean<TokenExchangeOrder>> response) {
                                    // A new local bundle, not the shared field, carries the
                                    // returned order.
                                    Bundle bundle=new Bundle();
                                    bundle.putSerializable("info",response.body().getData());
                                    context.startActivity(new Intent(context,TokenOrderActivity.class).putExtras(bundle));
                                }
                            });
                    break;
            }
        }
    }
}

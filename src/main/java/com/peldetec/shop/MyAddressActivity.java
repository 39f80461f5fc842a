/*
 * Shows the user's shipping addresses and lets them add one, edit one, set a default or, when
 * opened with "select" true, pick one and return it. The list is refetched in every onResume, so
 * changes made in the add or edit screens appear on return. AddressAdapter reads the activity's
 * list field directly; getAddress replaces that field and then notifies the adapter. Position 0 is
 * treated as the default: it is labelled "默认地址", its label click does nothing, and edit passes
 * isDefault true for it alone.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.AddressList;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * 我的收货地址。select 为 true 时点选一条地址返回 resultCode 1 和 position（与 getAddress 列表顺序一致）。
 * 列表第一条为默认地址。
 */
public class MyAddressActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_none)
    TextView tvNone;
    /**
     * Set once from the intent in initView; it decides whether a row tap returns a result or opens
     * the editor.
     */
    private boolean select;
    /**
     * Null until the first fetch returns; getItemCount treats null as zero rows.
     */
    private List<AddressList.ConsigneeListBean> list;
    private AddressAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_address;
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的收货地址");
        select = getIntent().getBooleanExtra("select", false);
        adapter = new AddressAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fetch runs in onResume rather than initData, so returning from AddAddressActivity or
        // EditAddressActivity reloads the list.
        getAddress();
    }

    private void getAddress() {
        GlobalLication.getlication().getApi().getAddress(PrefTool.getString("token"))
                .enqueue(new DataCallBack<BaseBean<AddressList>>(this) {
                    @Override
                    protected void succeed(Response<BaseBean<AddressList>> response) {
                        list = response.body().getData().getConsigneeList();
                        // The empty-state text is shown for both a null list and an empty list.
                        tvNone.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void setDefault(int consigneeId) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"consigneeId\":" + consigneeId + "}");
        GlobalLication.getlication().getApi().setDefaultAddress(PrefTool.getString("token"), body)
                .enqueue(new DataCallBack<BaseBean>(this) {
                    @Override
                    protected void succeed(Response<BaseBean> response) {
                        ToastUtils.showToast(MyAddressActivity.this, "设置成功");
                        // Tells subscribers that the default changed, then refetches so the rows
                        // and their default labels are rebuilt from fresh data.
                        EventBus.getDefault().post("ADDRESS");
                        getAddress();
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.bt_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_add:
                startActivity(new Intent(this, AddAddressActivity.class));
                break;
        }
    }

    /**
     * Copies the row's fields into extras as strings; isDefault is true only when the row is
     * position 0.
     */
    private void edit(int position) {
        AddressList.ConsigneeListBean bean = list.get(position);
        startActivity(new Intent(this, EditAddressActivity.class)
                .putExtra("consigneeId", bean.getConsigneeId())
                .putExtra("name", String.valueOf(bean.getConsigneeName()))
                .putExtra("mobile", String.valueOf(bean.getConsigneeMobile()))
                .putExtra("province", String.valueOf(bean.getProvince()))
                .putExtra("city", String.valueOf(bean.getCity()))
                .putExtra("area", String.valueOf(bean.getArea()))
                .putExtra("detail", String.valueOf(bean.getAddressDetail()))
                .putExtra("isDefault", position == 0));
    }

    /**
     * Holds no data of its own: the row count and contents come from the outer list, so the
     * adapter must be notified whenever that list is replaced.
     */
    class AddressAdapter extends BaseAdapter<String, AddressAdapter.Holder> {

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Holder onCreateDataViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_address, parent, false));
        }

        @Override
        protected void onBindDataViewHolder(Holder holder, int position) {
            AddressList.ConsigneeListBean bean = list.get(position);
            holder.tvName.setText(bean.getConsigneeName() + "  " + bean.getConsigneeMobile());
            holder.tvAddress.setText(bean.getProvince() + "" + bean.getCity() + bean.getArea() + bean.getAddressDetail());
            // Labels depend only on position; for example, with three addresses, row 0 reads 默认地址
            // and rows 1 and 2 read 设为默认.
            holder.tvDefault.setText(position == 0 ? "默认地址" : "设为默认");
            holder.tvDefault.setOnClickListener(v -> {
                // Tapping the label on row 0 is ignored, so no request is sent for the current
                // default.
                if (position != 0) {
                    setDefault(bean.getConsigneeId());
                }
            });
            holder.tvEdit.setOnClickListener(v -> edit(position));
            holder.itemView.setOnClickListener(v -> {
                // In select mode the activity returns result code 1 with the row index and closes;
                // the index is meaningful only against the same list order.
                if (select) {
                    setResult(1, new Intent().putExtra("position", position));
                    finish();
                } else {
                    edit(position);
                }
            });
        }

        /**
         * Caches the four row views so that binding does not search by id again.
         */
        class Holder extends RecyclerView.ViewHolder {
            TextView tvName;
            TextView tvAddress;
            TextView tvDefault;
            TextView tvEdit;

            Holder(View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tv_name);
                tvAddress = itemView.findViewById(R.id.tv_address);
                tvDefault = itemView.findViewById(R.id.tv_default);
                tvEdit = itemView.findViewById(R.id.tv_edit);
            }
        }
    }
}

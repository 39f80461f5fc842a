/*
 * Shows the shopping cart: it loads the cart from the server, lists the items with a select box
 * each and totals the price of the selected items. It then either sends the selected items to the
 * order screen or deletes them on the server. A title-bar toggle switches the bottom button
 * between settle mode and delete mode, and that button's label decides which path a press takes.
 * State lives in cartList, whose per-row select flags the adapter and this class share;
 * setCheckStatus and countPrice derive the count, the delete lists and the total from those flags.
 * String events on EventBus tie the steps together: "CHANGE" recomputes selection and price,
 * "ADD2CART" reloads the cart, and "DISMISS" closes the loading dialog.
 */
package com.peldetec.shop.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.vondear.rxui.view.dialog.RxDialogSureCancel;
import com.peldetec.shop.Adapter.CartAdapter;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Base.BaseFragment;
import com.peldetec.shop.Bean.Cart;
import com.peldetec.shop.GlobalLication;
import com.peldetec.shop.R;
import com.peldetec.shop.SubmitOrderFromCartActivity;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.ExchangeRate;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class CartFragment extends BaseFragment {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.tv_atoshi)
    TextView tvAtoshi;
    @BindView(R.id.bt_settle)
    Button btSettle;
    @BindView(R.id.cb_title)
    CheckBox cbTitle;
    @BindView(R.id.center_bar)
    LinearLayout centerBar;
    @BindView(R.id.bottom_bar)
    ConstraintLayout bottomBar;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ns_view)
    NestedScrollView nsView;
    @BindView(R.id.rv_real_name)
    RecyclerView recycle;
    @BindView(R.id.group)
    Group grpReturn;
    /**
     * Number of selected rows, recounted from scratch by setCheckStatus and checkStatus.
     */
    private int checkedNumber;
    private Unbinder unbinder;
    private CartAdapter adapter;
    private List<Cart.ShoppingCartListBean> cartList;
    private List<Integer> cartIdList;
    /**
     * Row indexes of the selected items, filled together with deleteList only in delete mode;
     * deleteCommodity uses them to drop rows locally after the server call succeeds.
     */
    private List<Integer> positonList;
    /**
     * Cart ids of the selected items as strings, sent to the server as shoppingCartIdList.
     */
    private List<String> deleteList;
    private Double totalPrice = 0.00;
    private double totalAtoshi = 0;
    private double totalPower = 0;
    /**
     * Running sum used inside countPrice; totalPrice holds the finished result that is displayed.
     */
    private Double price;
    private List<Cart.ShoppingCartListBean> cartReadyToBuyList;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_cart;
    }

    @Override
    protected void initView() {
        ivBack.setVisibility(View.GONE);
        positonList = new ArrayList<>();
        deleteList = new ArrayList<>();
        cartIdList = new ArrayList<>();
        cartList = new ArrayList<>();
        cartReadyToBuyList = new ArrayList<>();
        tvTitle.setText("购物车");
        tvRight.setText("管理");
        tvRight.setTextColor(getResources().getColor(R.color.color_f93b01));
        tvRight.setVisibility(View.VISIBLE);
        adapter = new CartAdapter(getContext());
        tvPrice.setText("¥0.0");
        ExchangeRate.setRate(getContext());
    }

    @Override
    protected void initData() {
        // Registration happens here and is undone in onDestroyView, so this fragment receives the
        // string events only between those two points.
        EventBus.getDefault().register(this);
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        recycle.setAdapter(adapter);
        getCart();
        // showDialog opens the loading dialog; this class closes it only through the "DISMISS"
        // event.
        showDialog();
    }

    /**
     * Recounts the selected rows, rebuilds deleteList and positonList, and sets both select-all
     * boxes to match. The two lists are filled only while the button reads "删除" (delete), so in
     * settle mode they stay empty. Example: three rows in delete mode, with rows 0 and 2 selected,
     * give checkedNumber 2, positonList [0, 2] and both boxes unchecked.
     */
    private void setCheckStatus() {
        checkedNumber = 0;
        deleteList.clear();
        positonList.clear();
        for (int i = 0; i < cartList.size(); i++) {
            if (cartList.get(i).getShoppingCart().isSelect()) {
                checkedNumber++;
                if (btSettle.getText().equals("删除")) {
                    deleteList.add(String.valueOf(cartList.get(i).getShoppingCart().getShoppingCartId()));
                    positonList.add(i);
                }
            }
        }
        // The loops only set the two boxes, once per row. With an empty cart, 0 equals the size
        // and the else branch is taken, but its loop never runs, so both boxes stay as they were.
        if (checkedNumber != cartList.size()) {
            for (int i = 0; i < cartList.size(); i++) {
                cbAll.setChecked(false);

                cbTitle.setChecked(false);
            }
        } else {
            for (int i = 0; i < cartList.size(); i++) {
                cbAll.setChecked(true);

                cbTitle.setChecked(true);
            }
        }
    }

    /**
     * Select-all toggle: if any row is unselected it selects them all, otherwise it clears them
     * all. It then refreshes deleteList, positonList and the price as a "CHANGE" event would.
     */
    private void checkStatus() {
        checkedNumber = 0;
        for (int i = 0; i < cartList.size(); i++) {
            if (cartList.get(i).getShoppingCart().isSelect()) {
                checkedNumber++;
            }
        }
        // An empty cart counts as fully selected here, so the clearing branch runs with no rows to
        // clear.
        if (checkedNumber != cartList.size()) {
            for (int i = 0; i < cartList.size(); i++) {
                cartList.get(i).getShoppingCart().setSelect(true);
                adapter.notifyDataSetChanged();
                cbAll.setChecked(true);
                cbTitle.setChecked(true);
            }
        } else {
            for (int i = 0; i < cartList.size(); i++) {
                cartList.get(i).getShoppingCart().setSelect(false);
                adapter.notifyDataSetChanged();
                cbAll.setChecked(false);
                cbTitle.setChecked(false);
            }
        }
        onMessageEvent("CHANGE");
    }

    /**
     * Sums price times quantity over the selected rows only. The SKU price arrives as a string and
     * is parsed with Double.valueOf, which throws on text that is not a number. Example: a
     * selected row at "12.50" with quantity 2, plus any unselected rows, gives 25.0.
     */
    private void countPrice() {
        price = 0.00;

        for (int i = 0; i < cartList.size(); i++) {
            if (cartList.get(i).getShoppingCart().isSelect()){
                price += Double.valueOf(cartList.get(i).getSku().getSkuPrice())
                        * cartList.get(i).getShoppingCart().getProductNum();
            }
        }
        totalPrice = price;
    }

    /**
     * Shows the list and both bars when the cart has items, and only the empty-state text when it
     * has none.
     */
    private void isEmpty(){
        if (cartList.size()>0){
            centerBar.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
            nsView.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
        }else {
            centerBar.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
            nsView.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts {"mall":2} as a JSON body with the saved token. On success the reply's list replaces
     * cartList, the adapter receives the new list, and "CHANGE" recalculates selection and price.
     */
    private void getCart() {
        Map<String, Object> map = new HashMap<>();
        map.put("mall", 2);
        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi().getCart(PrefTool.getString("token"), body)
                .enqueue(new DataCallBack<BaseBean<Cart>>(getContext()) {
                    @Override
                    protected void succeed(Response<BaseBean<Cart>> response) {
                        // The reply can arrive after the view has been destroyed and its bound
                        // fields cleared; in that case the result is dropped and cartList keeps
                        // its old contents.
                        if (getView() == null) {
                            return;
                        }
                        cartList = response.body().getData().getShoppingCartList();
                        adapter.updata(cartList);
                        isEmpty();
                        onMessageEvent("CHANGE");
                    }

                    @Override
                    public void onFailure(Call<BaseBean<Cart>> call, Throwable e) {
                        Log.i("cs", "CartActivityNew getCart failure" + e.getMessage());
                    }
                });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields; the getView() checks in the network callbacks
        // guard against touching them afterwards.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.cb_all, R.id.tv_right, R.id.bt_settle, R.id.cb_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.cb_all:
                checkStatus();
                break;

            case R.id.cb_title:
                checkStatus();
                break;
            case R.id.bt_settle:
                // The button's label, not a separate flag, decides the mode: "结算" (settle) goes to
                // the order screen and any other label goes to deletion.
                if (btSettle.getText().equals("结算")) {
                    toSubmit(true);
                } else {
                    toSubmit(false);
                }
                break;
            case R.id.tv_right:
                // Toggling between "管理" (manage) and "取消" (cancel) flips the button between delete
                // and settle. Every row is then deselected, so a selection never carries over from
                // one mode to the other.
                if (tvRight.getText().equals("管理")) {
                    btSettle.setText("删除");
                    tvRight.setText("取消");
                } else {
                    btSettle.setText("结算");
                    tvRight.setText("管理");
                }
                for (int i = 0; i < cartList.size(); i++) {
                    cartList.get(i).getShoppingCart().setSelect(false);
                    adapter.notifyDataSetChanged();
                    cbAll.setChecked(false);
                    cbTitle.setChecked(false);
                }
                break;
        }
    }

    /**
     * Collects the selected rows and their cart ids; with none selected it only shows a toast. In
     * settle mode both lists go to SubmitOrderFromCartActivity as Serializable extras. In delete
     * mode a confirm dialog appears, and only its sure button calls deleteCommodity.
     */
    private void toSubmit(boolean isPay) {
        cartReadyToBuyList.clear();
        cartIdList.clear();
        //将选中的商品添加到购买列表并加上购物车id
        for (int i = 0; i < cartList.size(); i++) {
            if (cartList.get(i).getShoppingCart().isSelect()) {
                cartIdList.add(cartList.get(i).getShoppingCart().getShoppingCartId());
                cartReadyToBuyList.add(cartList.get(i));
            }
        }
        if (cartReadyToBuyList != null && cartReadyToBuyList.size() > 0) {
            if (isPay) {
                startActivity(new Intent(getActivity(), SubmitOrderFromCartActivity.class)
                        .putExtra("cartList", ((Serializable) cartReadyToBuyList))
                        .putExtra("cartIdList", ((Serializable) cartIdList)));
            } else {
                final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(getContext());
                rxDialogSureCancel.getCancelView().setText("我再想想");
                // The count shown is deleteList as last rebuilt by setCheckStatus, not the number
                // of rows collected in this method.
                rxDialogSureCancel.setContent("确认将这" + deleteList.size() + "个宝贝删除？");
                rxDialogSureCancel.getSureView().setBackground(getContext().getDrawable(R.drawable.btn_round_red_solid));
                rxDialogSureCancel.getSureView().setText("删除");
                rxDialogSureCancel.setCancelViewTextColor(R.color.color_f93b01);
                rxDialogSureCancel.setCancelViewBackground(R.drawable.btn_round_red_empty);
                rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteCommodity();
                        rxDialogSureCancel.dismiss();
                    }
                });
                rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rxDialogSureCancel.dismiss();
                    }
                });
                rxDialogSureCancel.show();
            }
        } else {
            ToastUtils.showToast(getContext(), "至少选择一个商品");
        }
    }

    private void deleteCommodity() {
        // Rebuilds deleteList and positonList from the current flags first, so the ids sent and
        // the rows removed come from the same pass. The body is {"shoppingCartIdList":[...]} with
        // the ids as JSON strings, for example ["7","9"].
        setCheckStatus();
        showDialog();
        Gson gson = new Gson();
        String strList = gson.toJson(deleteList);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"shoppingCartIdList\":" + strList + "}");
        GlobalLication.getlication().getApi().deleteCommodity(PrefTool.getString("token"), body)
                .enqueue(new DataCallBack<BaseBean>(getContext()) {
                    @Override
                    protected void succeed(Response<BaseBean> response) {
                        // Rows are removed from the highest index down so earlier indexes stay
                        // valid. For positions [1, 3], row 3 goes first, then row 1; removing 1
                        // first would shift the old row 3 to index 2. The (int) cast selects
                        // remove by index rather than remove(Object).
                        for (int i = positonList.size() - 1; i >= 0; i--) {
                            cartList.remove((int) positonList.get(i));
                        }
                        if (getView() != null) {
                            ToastUtils.showToast(getContext(), "删除成功");
                            adapter.notifyDataSetChanged();
                            isEmpty();
                            onMessageEvent("CHANGE");
                        }
                        // This fragment is itself a subscriber, so while it is registered this
                        // event also makes it reload the cart from the server.
                        EventBus.getDefault().post("ADD2CART");
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        switch (message) {
            case "DISMISS":
                dismissDialog();
                break;
            case "CHANGE":
                setCheckStatus();
                countPrice();
                // totalPrice is turned into a BigDecimal and rounded half up to two places; for
                // example, 25.0 shows as "¥25.00" and 0.30000000000000004 shows as "¥0.30".
                tvPrice.setText("¥" + new BigDecimal(totalPrice).setScale(2, BigDecimal.ROUND_HALF_UP));
                break;
            case "ADD2CART":
                getCart();
                break;
        }
    }

}

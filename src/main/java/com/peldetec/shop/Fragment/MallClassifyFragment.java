/*
 * Shows a two-pane category browser: the left list holds the top-level categories and the right
 * list shows the children (`getNext()`) of the selected one. `initData` sends one asynchronous
 * category request and then builds both lists. When the response arrives it fills the left pane
 * and shows the first category's children. Tapping a left row marks it checked and swaps the right
 * pane to that row's children. The list in `mMallClassifyBeanList` is shared between the response
 * callback and the click handler.
 */
package com.peldetec.shop.Fragment;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.peldetec.shop.Adapter.ClassLeftAdapter;
import com.peldetec.shop.Adapter.ClassRightAdapter;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Base.BaseFragment;
import com.peldetec.shop.Bean.MallClassifyBean;
import com.peldetec.shop.GlobalLication;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.DataCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class MallClassifyFragment extends BaseFragment {
    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    ClassLeftAdapter leftAdapter;
    ClassRightAdapter rightAdapter;

    /**
     * Null until the category response arrives; the click handler indexes into it by left-row
     * position, so its order must match the rows given to `leftAdapter`.
     */
    List<MallClassifyBean.CategoryBean> mMallClassifyBeanList;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mall_classify;
    }

    @Override
    protected void initView() {
        tvTitle.setText("分类");
        ivBack.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The request is asynchronous, so the adapters assigned below already exist by the time
        // `succeed` uses them.
        requestProductClassList();

        leftAdapter = new ClassLeftAdapter(getContext());
        rightAdapter = new ClassRightAdapter(getContext());
        rvLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        rvLeft.setAdapter(leftAdapter);
        rvRight.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRight.setAdapter(rightAdapter);
        leftAdapter.setOnClickListener(new ClassLeftAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                leftAdapter.setCheckPosition(position);
                // Resets the right pane to its top so a new category's children are not shown
                // part-way down.
                rvRight.scrollToPosition(0);
                // The position maps straight onto `mMallClassifyBeanList` because this same list
                // was passed to `leftAdapter` in `succeed`.
                rightAdapter.updata(mMallClassifyBeanList.get(position).getNext());
            }
        });

    }

    private void requestProductClassList(){
        Map<String, Object> map = new HashMap<>();
        map.put("productClassId" , null);
        JSONObject jsonObject = new JSONObject(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi().requestProductClassList(requestBody).enqueue(new DataCallBack<BaseBean<MallClassifyBean>>(getContext()) {
            @Override
            protected void succeed(Response<BaseBean<MallClassifyBean>> response) {
                mMallClassifyBeanList = response.body().getData().getCategory();
                // The list goes to the left pane even when it is null; only the right pane's
                // initial fill below is guarded.
                leftAdapter.updata(mMallClassifyBeanList);
                // Checks for null, for an empty list and for a null first entry, so an empty
                // response leaves the right pane unfilled instead of failing.
                if (mMallClassifyBeanList != null && !mMallClassifyBeanList.isEmpty() && mMallClassifyBeanList.get(0) != null) {
                    rightAdapter.updata(mMallClassifyBeanList.get(0).getNext());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<MallClassifyBean>> call, Throwable t) {
                // Failure is only logged, so both panes stay empty and nothing retries.
                Log.i("cs", "MallClassify falure" + t.getMessage());
            }
        });
    }
}

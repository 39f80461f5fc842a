/*
 * Shows the host MyFriendActivity's not-real-name invitees as an expandable tree. Nothing is built
 * in initData: the list is built when a "CLASSIFY" string event arrives over EventBus. Each direct
 * invitee becomes a root node. A root's loadData fetches that member's invitees and inserts them
 * as leaf children. Expand and collapse clicks change the flattened tree and send matching insert
 * or remove notices. Tapping a row opens MemberActivity with request code 301, and its result
 * writes the edited name, phone and wechat back into the row at the returned position.
 */
package com.peldetec.shop.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peldetec.shop.Adapter.FriendTreeAdapter;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Base.BaseFragment;
import com.peldetec.shop.Bean.Member;
import com.peldetec.shop.Bean.MemberById;
import com.peldetec.shop.GlobalLication;
import com.peldetec.shop.MemberActivity;
import com.peldetec.shop.MyFriendActivity;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.View.ListTree;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class FriendNotRealNameFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    Unbinder unbinder;

    /**
     * Flattened tree shared by showData, the click listener and getMemberById; the adapter reads
     * its rows from it.
     */
    private ListTree tree = new ListTree();
    private List<Member.DirectInviteeListBean> notRealNameList;
    FriendTreeAdapter adapter;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_friend_real_name;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        // Registration lasts as long as the view and is undone in onDestroyView.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void showData() {

        // Works only while the host is a MyFriendActivity; any other host makes this cast throw.
        notRealNameList = ((MyFriendActivity) getActivity()).getNotRealNameList();

        for (Member.DirectInviteeListBean directInviteeListBean : notRealNameList) {

            // A null parent makes each direct invitee a root using the root layout, which onClick
            // uses to tell roots from leaves.
            tree.addNode(null, directInviteeListBean, false, R.layout.item_friend_root);

        }
        adapter = new FriendTreeAdapter(tree, getContext());

        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new FriendTreeAdapter.OnItemClickListener() {
            @Override
            public void onClick(ListTree.TreeNode node, int position) {
                Intent intent = new Intent(getActivity(), MemberActivity.class);
                // The layout id picks the data type. Roots hold Member.DirectInviteeListBean and
                // leaves hold MemberById.InviteeMapListBean, matching what showData and
                // getMemberById store.
                if (node.getLayoutResId() == R.layout.item_friend_root) {
                    intent.putExtra("level", "直接");
                    Member.DirectInviteeListBean data = (Member.DirectInviteeListBean) node.getData();
                    intent.putExtra("head", data.getUserHead());
                    intent.putExtra("name", data.getUserName());
                    intent.putExtra("wechat", data.getWechatId());
                    intent.putExtra("person", data.getInviterName());
                    intent.putExtra("call", data.getInviterPhone());
                    intent.putExtra("phone", data.getUserMobile());
                    intent.putExtra("id", data.getUserId());

                    // The adapter position goes out with the request and comes back in the result,
                    // so onActivityResult knows which row to patch.
                    intent.putExtra("position", position);

                } else {
                    intent.putExtra("level", "间接");
                    MemberById.InviteeMapListBean data = (MemberById.InviteeMapListBean) node.getData();
                    intent.putExtra("head", data.getInvitee().getUserHead());
                    intent.putExtra("name", data.getInvitee().getUserName());
                    intent.putExtra("wechat", data.getInvitee().getWechatId());
                    intent.putExtra("person", data.getInvitee().getInviterName());
                    intent.putExtra("call", data.getInvitee().getInviterPhone());
                    intent.putExtra("phone", data.getInvitee().getUserMobile());
                    intent.putExtra("id", data.getInvitee().getUserId());

                    intent.putExtra("position", position);

                }
                // 301 is the request code onActivityResult checks.
                startActivityForResult(intent, 301);
            }

            @Override
            public void onExpandClick(ListTree.TreeNode node) {

                // Index of the node in the flattened list. Example: a root at index 2 with 3
                // visible children collapses into collapseNode returning 3, so row 2 is changed
                // and rows 3 to 5 are removed.
                int planeNum = tree.getNodePlaneIndex(node);

                //原节点先更新，再插入子节点
                if (node.isExpand()) {

                    int childNum = tree.collapseNode(planeNum);
                    ArrayList<Boolean> payloads = new ArrayList<>();
                    payloads.add(true);
                    // The parent row is refreshed with a single-true payload before its children's
                    // range is removed.
                    adapter.notifyItemChanged(planeNum, payloads);

                    adapter.notifyItemRangeRemoved(planeNum + 1, childNum);

                } else {

                    ArrayList<Boolean> payloads = new ArrayList<>();
                    payloads.add(true);

                    // Expands first so childNum is known, then refreshes the parent and inserts
                    // the children right after it.
                    int childNum = tree.expandNode(planeNum);
                    adapter.notifyItemChanged(planeNum, payloads);
                    adapter.notifyItemRangeInserted(planeNum + 1, childNum);

                 }


            }

            @Override
            public void loadData(ListTree.TreeNode node) {
                // Casts to the root data type, so this works only for nodes added in showData.
                getMemberById(((Member.DirectInviteeListBean) node.getData()).getUserId(), node);
            }
        });
    }

    private void getMemberById(String userId, ListTree.TreeNode node) {
        // e.g. userId u1 gives {"userId":"u1"}.
        String str = "{\"userId\":" + '"' + userId + '"' + "}";
        MediaType type = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(type, str);

        GlobalLication.getlication().getApi().getMemberById(body)
                .enqueue(new DataCallBack<BaseBean<MemberById>>(getContext()) {
            @Override
            protected void succeed(Response<BaseBean<MemberById>> response) {
                // Ends as the last child added; notifyTreeItemInserted gets the parent, this node
                // and a single-true payload.
                ListTree.TreeNode inviteeMapTreeNode = null;
                List<MemberById.InviteeMapListBean> inviteeMapList = response.body().getData().getInviteeMapList();
                // An empty result adds no children and only shows a toast.
                if (inviteeMapList.size() != 0) {

                    for (MemberById.InviteeMapListBean inviteeMapListBean : inviteeMapList) {
                        inviteeMapTreeNode = tree.addNode(node, inviteeMapListBean, false, R.layout.item_friend_leaf);
                    }

                    ArrayList<Boolean> payloads = new ArrayList<>();
                    payloads.add(true);

                    adapter.notifyTreeItemInserted(node, inviteeMapTreeNode, payloads);
                } else {
                    Toast.makeText(getContext(), "TA没有邀请新的好友哦", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 301) {
            // A missing position falls back to row 0.
            int position = data.getIntExtra("position", 0);
            String name = data.getExtras().getString("name", "");
            String phone = data.getExtras().getString("phone", "");
            String wechat = data.getExtras().getString("wechat", "");
            List<Object> payloads = new ArrayList<>();
            // Payload order read by notifyRemarkChanged: false, then name, phone and wechat, each
            // defaulting to an empty string.
            payloads.add(false);
            payloads.add(name);
            payloads.add(phone);
            payloads.add(wechat);

            adapter.notifyRemarkChanged(position, payloads);


        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Stops event delivery once the views are unbound, so showData cannot run against cleared
        // views.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because showData touches views; strings other than "CLASSIFY"
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String msg) {

        switch (msg) {
            case "CLASSIFY":
                showData();
                break;
            default:
                break;
        }

    }

}

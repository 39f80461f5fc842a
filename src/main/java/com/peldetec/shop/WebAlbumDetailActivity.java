/*
 * Shows one picture folder: it reads the folder id from the launching intent, posts that id as
 * JSON to fetch the folder, and fills a three-column grid, a cover image, a title and a picture
 * count from the reply. The fetched picture list is kept in a field so that a tap on the grid can
 * turn it into WebsiteGallery items and open WebsiteGalleryActivity at the tapped position. The
 * request starts at the end of initView, after the grid and its adapter exist.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.peldetec.shop.Adapter.WebAlbumAdapter;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.WebPicByFolder;
import com.peldetec.shop.Bean.WebsiteGallery;
import com.peldetec.shop.Utils.DataCallBack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Response;

public class WebAlbumDetailActivity extends BaseActivity {
    @BindView(R.id.rv_album)
    RecyclerView rvAlbum;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_cnt)
    TextView tvCnt;
    private WebAlbumAdapter albumAdapter;
    private int id;
    /**
     * Set only when the folder request succeeds; the tap handler converts this list, so it must
     * hold the same pictures the grid shows.
     */
    private List<WebPicByFolder.CulturesBean> list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_album;
    }

    @Override
    protected void initView() {
        // getInt returns 0 when the "id" key is absent, and that 0 is then sent as the folder id.
        id = getIntent().getExtras().getInt("id");
        rvAlbum.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        albumAdapter = new WebAlbumAdapter(getApplicationContext());
        rvAlbum.setAdapter(albumAdapter);
        albumAdapter.setOnItemClick((view, position) -> {
            // Each picture is copied into a WebsiteGallery from its image URL, description and add
            // time; 5 is only the starting capacity, and the list grows to the full size, e.g. 12
            // entries for 12 pictures.
            List<WebsiteGallery> galleries = new ArrayList<>(5);
            for (int i = 0; i < list.size(); i++) {
                WebsiteGallery gallery = new WebsiteGallery(list.get(i).getReadCultureImg(), list.get(i).getImgDescribe(), list.get(i).getAddTime());
                galleries.add(gallery);
            }
            Intent intent = new Intent(this, WebsiteGalleryActivity.class);
            // The list goes in as a Serializable extra under "list"; WebsiteGalleryActivity reads
            // back the same "list" and "index" keys.
            intent.putExtra("list", (Serializable) galleries);
            intent.putExtra("index", position);
            startActivity(intent);
        });
        getAlbumById();
    }

    @Override
    protected void initData() {
    }

    /**
     * 获取图集详情
     */
    private void getAlbumById() {
        Map<String, Object> map = new HashMap<>();
        map.put("cultureFolderId", id);
        JSONObject jsonObject = new JSONObject(map);
        // The body is the map as a JSON object, e.g. {"cultureFolderId":12} for folder 12.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        // RetrofitUrlManager maps the domain name "atoshi" to this base URL, so requests that name
        // that domain are sent to this host.
        RetrofitUrlManager.getInstance().putDomain("atoshi", "https://www.shop.example/");
        GlobalLication.getlication().getApi().getAlbumByFolder(body).enqueue(new DataCallBack<BaseBean<WebPicByFolder>>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean<WebPicByFolder>> response) {
                list = response.body().getData().getCultures();
                // The count label shows the number of returned pictures, e.g. "12".
                tvCnt.setText(String.valueOf(list.size()));
                albumAdapter.updata(response.body().getData().getCultures());
                Glide.with(getApplicationContext()).load(response.body().getData().getCultureFolder().getFolderImgUrl()).into(ivCover);
                tvTitle.setText(response.body().getData().getCultureFolder().getFolderName());
            }
        });
    }
}

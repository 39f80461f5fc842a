/*
 * Shows four poster designs in a ViewPager, each filled with the "code" extra and a QR image built
 * from the "url" extra. It lets the user save or share the poster on screen. initView inflates the
 * four page layouts and collects their widgets, then initData calls setVp. setVp installs an
 * adapter over that fixed list, a scroll listener that scales, shifts and reorders pages into a
 * stacked-card look, and a selection listener that refills the selected page and records position.
 * Save and share both render the poster at position into a bitmap through getViewBitmap.
 */
package com.peldetec.shop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Bean.ShareContent;
import com.peldetec.shop.Dialog.ShareDialog;
import com.peldetec.shop.Utils.ImageUtils;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.shop.Utils.ZXingUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PosterActivity extends BaseActivity {

    @BindView(R.id.parent)
    ConstraintLayout parent;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Root views of the four inflated page layouts, which are also the pager's pages in list
     * order.
     */
    private View one, two, three, four;
    /**
     * Index of the last selected page, 0 until onPageSelected runs; it picks which poster save and
     * share render.
     */
    private int position = 0;
    /**
     * Offset from the previous onPageScrolled call, compared with the new one to tell the scroll
     * direction.
     */
    private float mPositionOffset = 0;
    //二维码的地址
    private String url;
    private String name;
    //识别码
    private String code;
    private ShareContent shareContent;
    private ImageView ivAddress1, ivAddress2, ivAddress3, ivAddress4;
    private TextView tvCode1, tvCode2, tvCode3, tvCode4;
    /**
     * The head image and name exist only on the first poster layout.
     */
    private CircleImageView ivHead;
    private TextView tvName;
    private ConstraintLayout posterOne, posterTwo, posterThree, posterFour;
    private List<View> list;
    /**
     * Last bitmap rendered by the save button.
     */
    private Bitmap bmp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_poster;
    }

    @Override
    protected void initView() {
        name = getIntent().getStringExtra("name");
        code = getIntent().getStringExtra("code");
        url = getIntent().getStringExtra("url");
        shareContent = new ShareContent();
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with a null parent so the adapter can add them to the pager later; with no
        // root, the root element's layout_ attributes are not applied.
        one = inflater.inflate(R.layout.poster_one, null);
        two = inflater.inflate(R.layout.poster_two, null);
        three = inflater.inflate(R.layout.poster_three, null);
        four = inflater.inflate(R.layout.poster_four, null);
        ivAddress1 = one.findViewById(R.id.iv_address1);
        ivAddress2 = two.findViewById(R.id.iv_address2);
        ivAddress3 = three.findViewById(R.id.iv_address3);
        ivAddress4 = four.findViewById(R.id.iv_address4);
        tvCode1 = one.findViewById(R.id.tv_code1);
        tvCode2 = two.findViewById(R.id.tv_code2);
        tvCode3 = three.findViewById(R.id.tv_code3);
        tvCode4 = four.findViewById(R.id.tv_code4);
        posterOne = one.findViewById(R.id.poster_one);
        posterTwo = two.findViewById(R.id.poster_two);
        posterThree = three.findViewById(R.id.poster_three);
        posterFour = four.findViewById(R.id.poster_four);
        ivHead = one.findViewById(R.id.iv_head);
        tvName = one.findViewById(R.id.tv_name);
        // List order fixes page indexes 0 to 3, which the switch statements below rely on.
        list = new ArrayList<>();
        list.add(one);
        list.add(two);
        list.add(three);
        list.add(four);
        // The margin is in pixels; with clipping turned off on the pager and its parent,
        // neighbouring pages can draw outside the pager's bounds.
        vp.setPageMargin(160);
        parent.setClipChildren(false);
        vp.setClipChildren(false);
        // A limit of 3 with four pages keeps every page instantiated and measured, so neighbours
        // stay visible and any page can be rendered.
        vp.setOffscreenPageLimit(3);
    }

    @Override
    protected void initData() {
        setVp();
    }

    private void setVp() {
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                // Each page object is the view itself, so identity is enough.
                return view == o;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(list.get(position));//删除页卡
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) { //这个方法用来实例化页卡
                // Adds the stored view instead of inflating a new one; a view can have only one
                // parent, so it must have been removed by destroyItem before it is added again.
                container.addView(list.get(position));//添加页卡
                return list.get(position);
            }
        };
        vp.setAdapter(pagerAdapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // i is the left page being scrolled, v the offset from 0 to 1 towards i+1, and i1 the
            // pixel offset, which is unused. At v=0.5 page i scales to 0.915 and shifts 30dp
            // right, page i+1 also scales to 0.915 and shifts 30dp left, and page i+2 scales to
            // 0.745 and shifts 15dp left. At rest (v=0) i+1 sits at 0.83, 60dp left, and i+2 at
            // 0.66, 30dp left, behind it.
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // shrink and shift the current page, grow the next ones toward the front
                if (list.size() > 0) {
                    if (i < list.size()) {
                        list.get(i).setScaleX(1 - 0.17f * v);
                        list.get(i).setScaleY(1 - 0.17f * v);
                        list.get(i).setTranslationX(SmartUtil.dp2px(60) * v);
                        if (i < list.size() - 1) {
                            list.get(i + 1).setScaleX(0.83f + 0.17f * v);
                            list.get(i + 1).setScaleY(0.83f + 0.17f * v);
                            list.get(i + 1).setTranslationX(SmartUtil.dp2px(60) * (v - 1));
                            // With the offset rising, the next page comes to the front once v
                            // reaches 0.7; with it falling, the current page does at or below 0.6.
                            // The i==0, v==0 case puts the first page in front at rest.
                            // bringToFront changes drawing order inside the pager, not the order
                            // of list.
                            if (v >= mPositionOffset) {
                                if (v >= 0.7f) {
                                    list.get(i + 1).bringToFront();
                                } else if (v == 0f && i == 0)
                                    list.get(i).bringToFront();
                            } else if (v <= 0.6f)
                                list.get(i).bringToFront();
                            if (i < list.size() - 2) {
                                list.get(i + 2).setScaleX(0.66f + 0.17f * v);
                                list.get(i + 2).setScaleY(0.66f + 0.17f * v);
                                list.get(i + 2).setTranslationX(SmartUtil.dp2px(30) * (v - 1));
                            }

                        }
                    }
                }
                // Stored after the checks so the next call compares against this one.
                mPositionOffset = v;
            }

            @Override
            public void onPageSelected(int i) {
                position = i;
                switch (i) {
                    case 0:
                        tvName.setText(name);
                        tvCode1.setText(code);
                        // The QR bitmap is rebuilt on every selection; the third poster asks for
                        // 450 instead of 400.
                        ivAddress1.setImageBitmap(ZXingUtils.createQRImage(url, 400, 400));
                        break;
                    case 1:
                        tvCode2.setText(code);
                        ivAddress2.setImageBitmap(ZXingUtils.createQRImage(url, 400, 400));
                        break;
                    case 2:
                        tvCode3.setText(code);
                        ivAddress3.setImageBitmap(ZXingUtils.createQRImage(url, 450, 450));
                        break;
                    case 3:
                        tvCode4.setText(code);
                        ivAddress4.setImageBitmap(ZXingUtils.createQRImage(url, 400, 400));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Fills page 0 directly because the listener is added after setAdapter, so it gets no
        // selection call for the first page.
        tvName.setText(name);
        tvCode1.setText(code);
        // The head image is loaded only when a non-empty "headImage" preference exists; otherwise
        // the layout's image stays.
        if (!TextUtils.isEmpty(PrefTool.getString("headImage")))
            Glide.with(this).load(PrefTool.getString("headImage")).into(ivHead);
        ivAddress1.setImageBitmap(ZXingUtils.createQRImage(url, 400, 400));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // position picks the poster container to render; the file name carries the index,
                // so the third poster saves as poster2.jpg.
                switch (position) {
                    case 0:
                        bmp = getViewBitmap(posterOne);
                        break;
                    case 1:
                        bmp = getViewBitmap(posterTwo);
                        break;
                    case 2:
                        bmp = getViewBitmap(posterThree);
                        break;
                    case 3:
                        bmp = getViewBitmap(posterFour);
                        break;
                    default:
                        break;
                }
                ImageUtils.saveBmp2Gallery(getApplicationContext(), bmp, "poster" + position + ".jpg");
                break;
            case R.id.tv_share:
                switch (position) {
                    case 0:
                        // The rendered poster is stored in shareContent before the dialog opens,
                        // and the dialog receives that same object.
                        shareContent.setImgData(getViewBitmap(posterOne));
                        break;
                    case 1:
                        shareContent.setImgData(getViewBitmap(posterTwo));
                        break;
                    case 2:
                        shareContent.setImgData(getViewBitmap(posterThree));
                        break;
                    case 3:
                        shareContent.setImgData(getViewBitmap(posterFour));
                        break;
                    default:
                        break;
                }
                sharePoster();
                break;
            default:
                break;
        }
    }

    /**
     * Draws the view into a new bitmap of its measured size, 4 bytes per pixel; a 1080x1920 poster
     * takes about 8.3MB. Bitmap.createBitmap rejects a zero width or height, so the view must
     * already be measured.
     */
    private Bitmap getViewBitmap(View view) {

        // 创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        return bitmap;
    }

    private void sharePoster() {
        // The dialog is kept where it is when the keyboard opens.
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.moveUpToKeyboard(false)
                .asCustom(new ShareDialog(this, shareContent, 2)).show();
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 to a "yuanzi" folder under the external storage
     * root, creating the folder if needed. A null bitmap returns at once. FileOutputStream
     * truncates an existing file with the same name. The toast appears only when compress reports
     * success, and an IOException is only printed.
     */
    public void savePicture(Bitmap bitmap, String pictureName) {
        if (bitmap == null) return;
        // 文件夹
        File appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/yuanzi");
        if (!appDir.exists()) appDir.mkdirs();
        File picFile = new File(appDir, pictureName);
        try {
            if (!picFile.exists()) picFile.createNewFile();
            boolean saved;
            // try-with-resources closes the stream even when compress or flush throws.
            try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(picFile))) {
                saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                bos.flush();
            }
            if (saved) ToastUtils.showToast(this, "保存成功!");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

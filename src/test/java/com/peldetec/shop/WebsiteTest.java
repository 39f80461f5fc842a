package com.peldetec.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class WebsiteTest extends AppTestBase {

    private WebAlbumDetailActivity openAlbum(int id) {
        Intent intent = new Intent().putExtra("id", id);
        WebAlbumDetailActivity album = Robolectric.buildActivity(WebAlbumDetailActivity.class, intent).setup().get();
        TextView title = album.findViewById(R.id.tv_title);
        waitUntil(() -> title.getText().length() > 0);
        return album;
    }

    @Test
    public void anAlbumPictureOpensInTheGalleryAndSavesAsALongPicture() {
        WebAlbumDetailActivity album = openAlbum(1);
        RecyclerView grid = album.findViewById(R.id.rv_album);
        assertEquals("品牌图片", ((TextView) album.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2", ((TextView) album.findViewById(R.id.tv_cnt)).getText().toString());
        waitUntil(() -> grid.getChildCount() == 2);

        grid.getChildAt(1).performClick();
        Intent next = shadowOf(album).getNextStartedActivity();
        assertEquals(WebsiteGalleryActivity.class.getName(), next.getComponent().getClassName());
        WebsiteGalleryActivity gallery = Robolectric.buildActivity(WebsiteGalleryActivity.class, next).setup().get();
        waitUntil(() -> visibleTexts(gallery.getWindow().getDecorView()).contains("门店一角"));

        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        int before = pictures.exists() ? pictures.list().length : 0;
        gallery.findViewById(R.id.iv_share).performClick();
        gallery.findViewById(R.id.rb_save).performClick();
        waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, pictures.list().length);
    }

    @Test
    public void anAlbumWithNoPicturesShowsACountOfNothing() {
        WebAlbumDetailActivity album = openAlbum(2);
        assertEquals("活动海报", ((TextView) album.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("0", ((TextView) album.findViewById(R.id.tv_cnt)).getText().toString());
        assertEquals(0, ((RecyclerView) album.findViewById(R.id.rv_album)).getAdapter().getItemCount());
    }
}

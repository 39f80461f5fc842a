/*
 * Shows themes in a RecyclerView, taking the list through updata and the edit flag through
 * setEditeMode; both redraw every row. The isFromFile flag, fixed at construction, picks how a row
 * is drawn. Built-in themes show a resource image. File themes load their path through Glide and,
 * in edit mode, get a delete button. Deleting removes the theme's JPEG and its preference entry,
 * falls back to the default theme if it was the current one, and posts events on the default
 * EventBus. setSmasher must be called before any delete, because the delete click uses its
 * explosion field.
 */
package com.peldetec.shop.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.vondear.rxtool.RxFileTool;
import com.vondear.rxtool.RxSPTool;
import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.Theme;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tyrantgit.explosionfield.ExplosionField;

public class ThemeMoreAdapter extends BaseAdapter<String, ThemeMoreAdapter.Holder> {
    List<Theme> themeList;
    private boolean isFromFile;
    boolean editMode = false;
    private OnCheck onCheck;
    private boolean[] isChecked;
    int checked = 0;
    private LayoutInflater inflater;
    private Context context;

    public ThemeMoreAdapter(Context context,boolean isFromFile) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.isFromFile = isFromFile;

    }


    public void setListener(OnCheck onCheck) {
        this.onCheck = onCheck;
    }

    public void updata(List<Theme> data) {
        this.themeList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, before the first updata, counts as empty.
        return themeList == null ? 0 : themeList.size();
    }
    private ExplosionField mExplosionField;
    public void setSmasher(Activity activity){
        // Attaches an explosion overlay to the activity's window; the delete click animates the
        // removed row's image with it.
        mExplosionField = ExplosionField.attach2Window(activity);

    }
    public void setEditeMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }
    @Override
    public Holder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_theme, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.theme_pic)
        ImageView theme;
        @BindView(R.id.tv_theme_name)
        TextView tvName;
        @BindView(R.id.iv_del)
        ImageView ivDel;

        @BindView(R.id.iv_selct)
        ImageView ivSelect;
        public Holder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    @Override
    protected void onBindDataViewHolder(Holder holder, int position) {
        //是否是从文件读取
        if (!isFromFile) {
            holder.theme.setImageResource(themeList.get(position).getResouseId());
            holder.tvName.setText(themeList.get(position).getName());
            if (themeList.get(position).isUsing()){
                holder.ivSelect.setVisibility(View.VISIBLE);
            }else {
                holder.ivSelect.setVisibility(View.GONE);
            }
        } else {
            // INVISIBLE rather than GONE keeps the delete icon's space reserved while edit mode is
            // off.
            holder.ivDel.setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);
            if (themeList.get(position).isUsing()){
                holder.ivSelect.setVisibility(View.VISIBLE);
            }else {
                holder.ivSelect.setVisibility(View.GONE);
            }
            Glide.with(context).load(themeList.get(position).getFilePath()).into(holder.theme);
            if (editMode) {
                holder.ivDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The file is found from the theme name alone, as
                        // <filesDir>/themes/<name>.jpeg; a theme named Sea maps to
                        // themes/Sea.jpeg.
                        File file_theme = new File(context.getFilesDir().getPath()
                                + "/themes/", themeList.get(position).getName()+".jpeg");
                        if (RxFileTool.deleteFile(file_theme)){
                             mExplosionField.explode(holder.theme);
                            ToastUtils.showToast(context,"删除成功");
                            // Drops the theme's entry, keyed by its name, from the custom_theme
                            // preferences.
                            RxSPTool.remove(context, "custom_theme", themeList.get(position).getName());
                            // If the deleted theme is the one stored under the theme preference,
                            // that preference goes back to the default value, and CHANGE_THEME is
                            // posted so subscribers can apply it.
                            if (PrefTool.getString("theme","默认").equals(themeList.get(position).getName())){
                                PrefTool.putString("theme","默认");
                                EventBus.getDefault().post("CHANGE_THEME");
                            }
                            // Removing the entry and calling updata redraws the whole list;
                            // DELETE_THEME then tells other subscribers that a theme is gone.
                            themeList.remove(position);
                            updata(themeList);
                            EventBus.getDefault().post("DELETE_THEME");
                        }else {
                            // On failure the toast adds the row position to its text.
                            ToastUtils.showToast(context,"删除失败"+position);
                        }

                    }
                });
            }
        }
    }

    /**
     * Callback taking a row position, registered through setListener.
     */
    public interface OnCheck {
        void onCheckChange(int position);
    }
}

/*
 * Declares a vertical layout widget that inflates a RecyclerView and a button from its own layout.
 * It also declares a generic adapter base type that holds a list of items, and an expand callback
 * interface.
 */
package com.peldetec.shop.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.shop.R;

import java.util.List;

public class WebExpandView extends LinearLayout {
    private RecyclerView rv;
    private Button btnMore;

    private BaseAdapter baseAdapter;

    public WebExpandView(Context context) {
        super(context);
    }

    public WebExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WebExpandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs only from the attribute constructors; the one-argument constructor leaves rv and
     * btnMore unset.
     */
    public void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.widget_wb_expand_view, this);
        rv = findViewById(R.id.rv);
        btnMore = findViewById(R.id.btn_more);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(baseAdapter);
    }

    /**
     * An inner, non-static class, so each subclass instance is tied to an enclosing WebExpandView.
     */
    abstract class BaseAdapter<T, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V>{
        private List<T> mData;

    }

    public interface OnExpandListener{
        void onExpand();
    }
}

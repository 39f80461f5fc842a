/*
 * Looks up the activity's three bound views by id and routes clicks on the search bar and back
 * button to onViewClicked through debouncing listeners. unbind undoes this and clears target, so a
 * second call throws IllegalStateException.
 */
package com.peldetec.shop.UI;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class CommodityListByClassActivity_ViewBinding implements Unbinder
{
    private CommodityListByClassActivity target;

    private View view7f0902ce;
    private View view7f0904e5;

    public CommodityListByClassActivity_ViewBinding(CommodityListByClassActivity target)
    {
        // Uses the window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    public CommodityListByClassActivity_ViewBinding(final CommodityListByClassActivity target, View source)
    {
        this.target = target;

        View view;
        target.recycle = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recycle'", RecyclerView.class);
        target.gpNotFound = Utils.findRequiredViewAsType(source, R.id.gp_not, "field 'gpNotFound'", Group.class);
        // The search bar is both a field and a click target, so it is found once, cast for the
        // field and then given a listener.
        view = Utils.findRequiredView(source, R.id.search_bar, "field 'searchBar' and method 'onViewClicked'");
        target.searchBar = Utils.castView(view, R.id.search_bar, "field 'searchBar'", TextView.class);
        view7f0904e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        // The back button has no field, only a listener. Its view is kept so that unbind can
        // detach that listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0902ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind()
    {
        CommodityListByClassActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle = null;
        target.gpNotFound = null;
        target.searchBar = null;

        // Removing the listeners drops the anonymous listeners' references to the activity.
        view7f0904e5.setOnClickListener(null);
        view7f0904e5 = null;
        view7f0902ce.setOnClickListener(null);
        view7f0902ce = null;
    }
}

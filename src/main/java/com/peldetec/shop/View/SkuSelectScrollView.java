/*
 * Picks a sku by attribute values. setAttrList builds one row per attribute and resets two
 * parallel arrays: selected[row] holds the chosen value name, and buttons[row] holds that row's
 * buttons in value-list order. A click goes through onValueClick, which updates selected, restyles
 * every button through refresh, and tells the listener whether a value was cleared, an attribute
 * is still open, or a sku matched. Matching compares value names per attribute name using each
 * sku's attribute map list. setAttrList must run before the other public methods, because they
 * read the arrays it creates.
 */
package com.peldetec.shop.View;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.peldetec.shop.Bean.Product;
import com.peldetec.shop.Bean.SelectSkuAttr;

import java.util.List;

/**
 * The sku picker of ProductSkuDialog: one row per attribute (its name over a wrap of value
 * buttons). At most one value per attribute is selected; tapping a selected value clears it.
 * When every attribute has a value, the sku carrying exactly those values is reported.
 */
public class SkuSelectScrollView extends ScrollView {
    private final LinearLayout skuContainerLayout;
    /**
     * Screen density, cached for dp().
     */
    private final float density;
    private List<Product.AttrListBean> attrList;
    private List<Product.SkuListBean> skuList;
    /** Selected value name per attribute row, null when none. */
    private String[] selected;
    /**
     * Buttons per row, kept in the same order as that row's value list; refresh walks them all.
     */
    private TextView[][] buttons;
    private OnSkuListener listener;

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        skuContainerLayout = new LinearLayout(context);
        skuContainerLayout.setOrientation(LinearLayout.VERTICAL);
        addView(skuContainerLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setListener(OnSkuListener listener) {
        this.listener = listener;
    }

    public LinearLayout getSkuContainerLayout() {
        return skuContainerLayout;
    }

    public void setAttrList(List<Product.AttrListBean> attrList, List<Product.SkuListBean> skuList) {
        this.attrList = attrList;
        this.skuList = skuList;
        // A fresh array starts every attribute unselected (null).
        selected = new String[attrList.size()];
        buttons = new TextView[attrList.size()][];
        // Removes the rows of any earlier call, so calling again rebuilds the picker from scratch.
        skuContainerLayout.removeAllViews();
        int pad = dp(8);
        for (int row = 0; row < attrList.size(); row++) {
            TextView title = new TextView(getContext());
            title.setText(attrName(row));
            title.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            // Half the bottom padding keeps the attribute name close to its values.
            title.setPadding(pad, pad, pad, pad / 2);
            FlexboxLayout values = new FlexboxLayout(getContext());
            values.setFlexWrap(FlexWrap.WRAP);
            values.setPadding(pad, 0, pad, pad);
            List<Product.AttrListBean.AttrValueListBean> valueList = attrList.get(row).getAttrValueList();
            buttons[row] = new TextView[valueList.size()];
            for (int i = 0; i < valueList.size(); i++) {
                String value = valueList.get(i).getAttrValueName();
                TextView button = new TextView(getContext());
                button.setText(value);
                button.setPadding(dp(14), dp(6), dp(14), dp(6));
                FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Right and bottom margins space the buttons apart inside the wrapping layout.
                lp.setMargins(0, 0, pad, pad);
                // The row index is copied to a final local so the click lambda can capture it.
                final int r = row;
                button.setOnClickListener(v -> onValueClick(r, value));
                values.addView(button, lp);
                buttons[row][i] = button;
            }
            LinearLayout attrRow = new LinearLayout(getContext());
            attrRow.setOrientation(LinearLayout.VERTICAL);
            attrRow.addView(title);
            attrRow.addView(values);
            skuContainerLayout.addView(attrRow);
        }
        // Applies the unselected styling to every new button.
        refresh();
    }

    /**
     * Selects the values of the given sku.
     */
    public void setSelectedSku(Product.SkuListBean sku) {
        for (int row = 0; row < attrList.size(); row++) {
            // An attribute that the sku does not carry leaves its row null, that is, still open.
            selected[row] = valueOf(sku, attrName(row));
        }
        refresh();
    }

    /**
     * The sku named by the current values, or null while an attribute is open.
     */
    public Product.SkuListBean getSelectedSku() {
        // If any attribute is still open, no sku can match.
        for (String value : selected) {
            if (value == null) return null;
        }
        for (Product.SkuListBean sku : skuList) {
            boolean match = true;
            for (int row = 0; row < attrList.size() && match; row++) {
                // The first sku whose value equals the selection in every row wins, and a mismatch
                // ends the inner loop early. With the selection (red, M), a sku with red/L fails
                // at row 1, while a red/M sku is returned.
                match = selected[row].equals(valueOf(sku, attrName(row)));
            }
            if (match) return sku;
        }
        // Every attribute has a value, but no sku carries this combination.
        return null;
    }

    /**
     * Name of the first attribute without a value, "" when all have one.
     */
    public String getFirstUnelectedAttributeName() {
        for (int row = 0; row < attrList.size(); row++) {
            // Rows are checked in display order, so the topmost open attribute is returned.
            if (selected[row] == null) return attrName(row);
        }
        return "";
    }

    /**
     * Names of all attributes without a value, separated by a space; "" when all have one.
     */
    public String getAllUnelectedAttributeName() {
        StringBuilder sb = new StringBuilder();
        for (int row = 0; row < attrList.size(); row++) {
            if (selected[row] == null) {
                // Spaces go only between names: with Color and Size both open, the result is
                // "Color Size".
                if (sb.length() > 0) sb.append(" ");
                sb.append(attrName(row));
            }
        }
        return sb.toString();
    }

    private void onValueClick(int row, String value) {
        SelectSkuAttr attr = new SelectSkuAttr();
        attr.setAttributeName(attrName(row));
        attr.setValue(value);
        // Tapping the value that is already selected clears its row and reports onUnselected with
        // that value.
        if (value.equals(selected[row])) {
            selected[row] = null;
            refresh();
            // The listener is called without a null check, so it must be set before the user can
            // click.
            listener.onUnselected(attr);
            return;
        }
        // Picking another value in the same row replaces the earlier one.
        selected[row] = value;
        refresh();
        // A full selection that matches a sku gives onSkuSelected. Otherwise, whether a row is
        // open or no sku has the combination, the listener gets onSelect.
        Product.SkuListBean sku = getSelectedSku();
        if (sku != null) {
            listener.onSkuSelected(sku);
        } else {
            listener.onSelect(attr);
        }
    }

    private void refresh() {
        for (int row = 0; row < buttons.length; row++) {
            for (TextView button : buttons[row]) {
                // Highlighting compares the button text with the selected name, so values in one
                // row that have the same name highlight together.
                boolean on = button.getText().toString().equals(selected[row]);
                // A new drawable per button each time, so no two buttons share one background
                // instance.
                GradientDrawable bg = new GradientDrawable();
                bg.setCornerRadius(dp(14));
                bg.setColor(on ? Color.rgb(0xfe, 0xec, 0xe6) : Color.rgb(0xf5, 0xf5, 0xf5));
                bg.setStroke(dp(1), on ? Color.rgb(0xf9, 0x3b, 0x01) : Color.rgb(0xf5, 0xf5, 0xf5));
                button.setBackground(bg);
                button.setTextColor(on ? Color.rgb(0xf9, 0x3b, 0x01) : Color.rgb(0x33, 0x33, 0x33));
            }
        }
    }

    /**
     * Row indices match attrList positions because setAttrList builds one row per list entry, in
     * list order.
     */
    private String attrName(int row) {
        return attrList.get(row).getAttr().getAttrName();
    }

    private static String valueOf(Product.SkuListBean sku, String attrName) {
        for (Product.SkuListBean.AttrValueMapListBean item : sku.getAttr_valueMapList()) {
            // Only the first entry with a matching attribute name counts.
            if (attrName.equals(item.getAttr().getAttrName())) {
                return item.getValue().getAttrValueName();
            }
        }
        return null;
    }

    private int dp(int value) {
        // The cast truncates: 14dp at density 2.75 is 38.5, which gives 38 px.
        return (int) (value * density);
    }
}

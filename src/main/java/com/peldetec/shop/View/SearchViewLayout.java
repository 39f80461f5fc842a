/*
 * A FrameLayout stacks two children: a collapsed hint row, and an expanded panel made of a back
 * button and a single-line input above a content frame for a fragment. toggle swaps which child is
 * visible, hides or shows the registered toolbar, swaps the background and switches this view's
 * height between match_parent and wrap_content. The toggle listener is told before and after each
 * switch. The keyboard's search action hands the trimmed input to the SearchListener.
 */
package com.peldetec.shop.View;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A search bar that opens into a search panel. Collapsed it shows the hint; a tap opens it: the
 * toolbar hides, an input with a back button appears over the given fragment, and the search
 * action of the keyboard reports the text. The back button closes it again.
 */
public class SearchViewLayout extends FrameLayout {
    private final TextView collapsedView;
    private final LinearLayout expandedView;
    private final EditText editText;
    private final FrameLayout contentView;
    private Toolbar toolbar;
    private ColorDrawable collapsedDrawable, expandedDrawable;
    private OnToggleAnimationListener toggleListener;
    private SearchListener searchListener;

    public SearchViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10dp in pixels, used as padding for the hint and the back button.
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);

        collapsedView = new TextView(context);
        collapsedView.setPadding(pad, pad, pad, pad);
        collapsedView.setTextColor(Color.rgb(0x99, 0x99, 0x99));
        // A tap on the hint opens the panel.
        collapsedView.setOnClickListener(v -> toggle(true));
        addView(collapsedView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView back = new TextView(context);
        back.setText("返回");
        back.setPadding(pad, pad, pad, pad);
        back.setOnClickListener(v -> toggle(false));
        editText = new EditText(context);
        editText.setSingleLine(true);
        // Turns the keyboard's action key into a search key, whose action id the listener below
        // checks.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // The event is consumed only when a SearchListener is set; otherwise the method
            // returns false and the editor's default handling runs. The text is trimmed, so "
            // shoes " is reported as "shoes".
            if (actionId == EditorInfo.IME_ACTION_SEARCH && searchListener != null) {
                searchListener.onFinished(editText.getText().toString().trim());
                return true;
            }
            return false;
        });
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(back);
        // Zero width with weight 1 gives the input all the space to the right of the back button.
        bar.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        contentView = new FrameLayout(context);
        // The generated id is the container that the fragment transaction targets.
        contentView.setId(View.generateViewId());
        expandedView = new LinearLayout(context);
        expandedView.setOrientation(LinearLayout.VERTICAL);
        expandedView.addView(bar);
        expandedView.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The layout starts collapsed, with only the hint showing.
        expandedView.setVisibility(GONE);
        addView(expandedView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The context must be a FragmentActivity. replace puts the fragment into the content frame in
     * place of any earlier one, and the commit runs asynchronously.
     */
    public void setExpandedContentSupportFragment(Context context, Fragment fragment) {
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .replace(contentView.getId(), fragment).commit();
    }

    /**
     * The toolbar is hidden while the panel is open.
     */
    public void handleToolbarAnimation(Toolbar toolbar) {
        // The toolbar is only stored here; toggle changes its visibility.
        this.toolbar = toolbar;
    }

    public void setHint(String hint) {
        collapsedView.setText(hint);
        // The same hint is shown on the closed bar and inside the input.
        editText.setHint(hint);
    }

    /**
     * Backgrounds of the closed and the open state.
     */
    public void setTransitionDrawables(ColorDrawable collapsed, ColorDrawable expanded) {
        collapsedDrawable = collapsed;
        expandedDrawable = expanded;
        // The drawable that matches the current state is applied at once, so the background is
        // correct before any toggle.
        setBackground(expandedView.getVisibility() == VISIBLE ? expanded : collapsed);
    }

    public void setOnToggleAnimationListener(OnToggleAnimationListener listener) {
        this.toggleListener = listener;
    }

    public void setSearchListener(SearchListener listener) {
        this.searchListener = listener;
    }

    private void toggle(boolean opening) {
        if (toggleListener != null) toggleListener.onStart(opening);
        collapsedView.setVisibility(opening ? GONE : VISIBLE);
        expandedView.setVisibility(opening ? VISIBLE : GONE);
        if (toolbar != null) toolbar.setVisibility(opening ? GONE : VISIBLE);
        // If setTransitionDrawables was never called, both drawables are null and the background
        // is cleared.
        setBackground(opening ? expandedDrawable : collapsedDrawable);
        // The view needs layout params here, which it has once it has been added to a parent.
        ViewGroup.LayoutParams lp = getLayoutParams();
        // When open, the view fills its parent so the fragment has room; when closed, it shrinks
        // back to the height of the hint row.
        lp.height = opening ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        setLayoutParams(lp);
        if (opening) {
            editText.requestFocus();
        } else {
            // Closing clears the input, so the next opening starts empty.
            editText.setText("");
        }
        if (toggleListener != null) toggleListener.onFinish(opening);
    }

    public interface OnToggleAnimationListener {
        void onStart(boolean opening);

        void onFinish(boolean opened);
    }

    public interface SearchListener {
        void onFinished(String searchText);
    }
}

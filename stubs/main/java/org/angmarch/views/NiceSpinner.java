// Stand-in for NiceSpinner (not served): a TextView showing the selected entry (the first one after
// attachDataSource); a tap pops the list, and picking an entry shows it and reports it to the listener.
package org.angmarch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.List;

public class NiceSpinner extends TextView {

    private final ListPopupWindow popup;
    private AdapterView.OnItemSelectedListener listener;

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        popup = new ListPopupWindow(context);
        popup.setAnchorView(this);
        popup.setModal(true);
        setOnClickListener(v -> popup.show());
    }

    public <T> void attachDataSource(List<T> data) {
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, data));
        popup.setOnItemClickListener((parent, view, position, id) -> {
            setText(String.valueOf(data.get(position)));
            popup.dismiss();
            if (listener != null) listener.onItemSelected(parent, view, position, id);
        });
        setText(String.valueOf(data.get(0)));
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.listener = listener;
    }
}

// Stand-in for TextFieldBoxes (not served): a vertical box around its EditText with a red error line
// under it; setError shows the message (and can focus the field), typing clears it.
package studio.carbonylgroup.textfieldboxes;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextFieldBoxes extends LinearLayout {

    private final TextView errorView;
    private EditText editText;

    public TextFieldBoxes(Context context, AttributeSet attrs) {
        // Only LinearLayout's own attributes take effect here: unlike the library's
        // TextFieldBoxes, which reads its own XML attributes such as labelText from attrs, this
        // stub ignores them and fixes the error colour in code.
        super(context, attrs);
        setOrientation(VERTICAL);
        errorView = new TextView(context);
        errorView.setTextColor(0xFFE53935);
        errorView.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        editText = (EditText) getChildAt(0);
        addView(errorView);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                errorView.setVisibility(GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setError(String error, boolean giveFocus) {
        errorView.setText(error);
        errorView.setVisibility(VISIBLE);
        if (giveFocus) editText.requestFocus();
    }
}

// Stand-in for the XPopup library (not served): the builder the app calls; it only hands the popup back.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    public static class Builder {

        public Builder(Context context) {
        }

        // The popup sits in the Activity's content view, which the window already resizes for the keyboard.
        public Builder moveUpToKeyboard(boolean moveUp) {
            return this;
        }

        // Popups here are closed by a tap outside or Back, not by dragging.
        public Builder enableDrag(boolean enable) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }
    }
}

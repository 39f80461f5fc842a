// Stand-in for the youth Banner 1.x API (the served 2.x differs): banner tap callback.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}

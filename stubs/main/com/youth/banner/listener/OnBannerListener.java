// Plain stand-in for the youth banner library (com.youth.banner, 1.4 API), which no registry serves:
// a tap on a banner page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}

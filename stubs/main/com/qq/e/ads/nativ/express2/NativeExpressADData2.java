// Plain stand-in for the GDT ad SDK (com.qq.e), which no registry serves: one loaded native express
// ad. The stand-in never delivers one.
package com.qq.e.ads.nativ.express2;

import android.view.View;

public interface NativeExpressADData2 {
    int getECPMLevel();

    int getVideoDuration();

    void setAdEventListener(AdEventListener listener);

    void setMediaListener(MediaEventListener listener);

    void render();

    View getAdView();

    void destroy();
}

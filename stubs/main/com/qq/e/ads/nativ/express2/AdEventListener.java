// Plain stand-in for the GDT ad SDK (com.qq.e), which no registry serves: native express ad events.
package com.qq.e.ads.nativ.express2;

public interface AdEventListener {
    void onClick();

    void onExposed();

    void onRenderSuccess();

    void onRenderFail();

    void onAdClosed();
}

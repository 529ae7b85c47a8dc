// Plain stand-in for the QQ share SDK (com.tencent.tauth), which no registry serves: the outcome of a
// QQ request.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}

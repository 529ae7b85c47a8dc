package com.share.xiangshare.photo.photoview;

/**
 * Gets the new scale factor and the focus point of the zoom.
 */
public interface OnScaleChangedListener {

    /**
     * Callback for when the scale changes.
     *
     * @param scaleFactor
     *            - scale factor.
     * @param focusX
     *            - horizontal focus zoom.
     * @param focusY
     *            - vertical focus zoom.
     */
    void onScaleChange(float scaleFactor, float focusX, float focusY);

}

// Plain stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: constants.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    /**
     * The only SDK constant defined here.
     */
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
}

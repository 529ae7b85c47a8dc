// Plain stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: the
// app's registration settings.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private final String appId;

    private TTAdConfig(String appId) {
        this.appId = appId;
    }

    public static class Builder {
        private String appId;

        /**
         * Only appId can be set, unlike the SDK's builder, and nothing reads it.
         */
        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(appId);
        }
    }
}

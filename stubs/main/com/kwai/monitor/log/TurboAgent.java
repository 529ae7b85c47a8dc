// Plain stand-in for the Kuaishou monitoring SDK (com.kwai.monitor.log), which no registry serves:
// the reports do nothing and nothing leaves the machine.
package com.kwai.monitor.log;

public class TurboAgent {
    private TurboAgent() {
    }

    public static void onAppActive() {
    }

    public static void onGameWatchRewardVideo() {
    }
}

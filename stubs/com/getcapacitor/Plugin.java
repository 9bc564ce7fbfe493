// Stand-in for Capacitor's Android bridge.
package com.getcapacitor;

import android.app.Activity;
import android.content.Context;

public class Plugin {
    BridgeActivity bridge;

    public BridgeActivity getBridge() {
        return bridge;
    }

    public Activity getActivity() {
        // Returns the bridge itself, unlike Capacitor, which asks its Bridge for the activity.
        return bridge;
    }

    public Context getContext() {
        return bridge;
    }
}

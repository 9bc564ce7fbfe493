// Stand-in for Capacitor's Android bridge.
package com.getcapacitor;

import org.json.JSONObject;

public class PluginCall {
    private final JSONObject data;
    private boolean resolved;
    private String errorMessage;

    public PluginCall(JSONObject data) {
        this.data = data;
    }

    public String getString(String key) {
        return data.optString(key, null);
    }

    public void resolve() {
        // Only sets a flag, whereas Capacitor sends the result back to the web view.
        resolved = true;
    }

    public void reject(String message) {
        errorMessage = message;
    }

    public boolean isResolved() {
        return resolved;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}

// Stand-in for Capacitor's Android bridge.
package com.getcapacitor;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.getcapacitor.annotation.CapacitorPlugin;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class BridgeActivity extends Activity {
    private final Map<String, Plugin> plugins = new HashMap<>();
    private WebView webView;

    public void registerPlugin(Class<? extends Plugin> pluginClass) {
        try {
            Plugin plugin = pluginClass.getDeclaredConstructor().newInstance();
            plugin.bridge = this;
            plugins.put(pluginClass.getAnnotation(CapacitorPlugin.class).name(), plugin);
        } catch (ReflectiveOperationException error) {
            throw new IllegalStateException(error);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows a bare WebView as the whole content view, where Capacitor instead builds a Bridge
        // that loads the web app.
        webView = new WebView(this);
        setContentView(webView);
    }

    public WebView getWebView() {
        return webView;
    }

    public void callPluginMethod(String pluginName, String methodName, PluginCall call) throws ReflectiveOperationException {
        Plugin plugin = plugins.get(pluginName);
        Method method = plugin.getClass().getMethod(methodName, PluginCall.class);
        if (!method.isAnnotationPresent(PluginMethod.class)) {
            throw new NoSuchMethodException(methodName);
        }
        method.invoke(plugin, call);
    }
}

/*
 * Exposes two calls to the web layer under the name PsalomNative. print sends the bridge's WebView
 * content to the system print dialog as landscape A4. openUrl hands a URL to any app that can view
 * it. Each call resolves on success or rejects with the failure message.
 */
package com.quavalor.psalom;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.webkit.WebView;

import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

@CapacitorPlugin(name = "PsalomNative")
public class PsalomNativePlugin extends Plugin {
    @PluginMethod
    public void print(PluginCall call) {
        WebView webView = getBridge().getWebView();
        // Checked before switching threads, so a missing WebView rejects at once.
        if (webView == null) {
            call.reject("WebView is not ready");
            return;
        }

        // WebView work must run on the UI thread, so the call settles from inside this callback.
        getActivity().runOnUiThread(() -> {
            try {
                PrintManager printManager = (PrintManager) getContext().getSystemService(Context.PRINT_SERVICE);
                String printJobName = getContext().getString(R.string.app_name) + " — " + getContext().getString(R.string.print_job);
                PrintDocumentAdapter adapter = webView.createPrintDocumentAdapter(printJobName);
                PrintAttributes attributes = new PrintAttributes.Builder()
                        .setMediaSize(PrintAttributes.MediaSize.ISO_A4.asLandscape())
                        .build();
                printManager.print(printJobName, adapter, attributes);
                // Resolves once the job is handed to the print service, not when printing
                // finishes.
                call.resolve();
            } catch (Exception error) {
                call.reject("Cannot print: " + error.getMessage());
            }
        });
    }

    @PluginMethod
    public void openUrl(PluginCall call) {
        String url = call.getString("url");
        if (url == null || url.isEmpty()) {
            call.reject("url is required");
            return;
        }

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Lets the intent start even when the context is not an activity, and opens the viewer
            // in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
            call.resolve();
        } catch (Exception error) {
            call.reject("Cannot open url: " + error.getMessage());
        }
    }
}

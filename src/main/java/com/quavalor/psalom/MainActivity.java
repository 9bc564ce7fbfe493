/*
 * Registers the native plugin before the bridge activity's own setup runs, so the web layer can
 * reach it.
 */
package com.quavalor.psalom;

import android.os.Bundle;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        registerPlugin(PsalomNativePlugin.class);
        super.onCreate(savedInstanceState);
    }
}

/*
 * Runs MainActivity under Robolectric with the stubbed Capacitor bridge. Each test gets a freshly
 * created activity, and the call helper invokes a PsalomNative plugin method by name with JSON
 * arguments. The tests then check the call's resolved flag or error message and, for openUrl, the
 * intent that Robolectric recorded.
 */
package com.quavalor.psalom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.getcapacitor.PluginCall;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    /**
     * The JSON text may use single quotes because Android's org.json parser accepts them. The call
     * is returned so the test can read its outcome after the invoke.
     */
    private PluginCall call(String method, String data) throws Exception {
        PluginCall call = new PluginCall(new JSONObject(data));
        activity.callPluginMethod("PsalomNative", method, call);
        return call;
    }

    @Test
    public void startShowsTitleAndWebView() {
        assertEquals("Psalom", activity.getTitle());
        assertEquals(android.R.id.content, ((View) activity.getWebView().getParent()).getId());
    }

    @Test
    public void printResolves() throws Exception {
        PluginCall call = call("print", "{}");
        // Passing the error message as the failure text shows why the call was rejected.
        assertTrue(call.getErrorMessage(), call.isResolved());
    }

    @Test
    public void openUrlStartsViewerInNewTask() throws Exception {
        assertTrue(call("openUrl", "{url:'https://a.org/23'}").isResolved());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://a.org/23", started.getDataString());
        // Compares the flags exactly, so any additional flag fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
    }

    @Test
    public void openUrlRejectsEmptyOrUnhandledUrl() throws Exception {
        assertEquals("url is required", call("openUrl", "{url:''}").getErrorMessage());
        // From here on, startActivity throws when no activity handles the intent, which drives
        // openUrl into its rejection path.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(call("openUrl", "{url:'https://a.org'}").getErrorMessage().startsWith("Cannot open url: "));
    }
}

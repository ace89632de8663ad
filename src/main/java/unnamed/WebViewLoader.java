/*
 * Sets up a JavaScript-enabled WebView for a tracking session, records when loading began, and on
 * finish schedules a cleanup so the view outlives the finish call. startSession turns the
 * session's script resources into one JSON object and passes it to sendStart. getWebView gives
 * static access to the current view, which finish sets to null after posting the cleanup.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class WebViewLoader extends WebViewTaskBase {
    public WebView webView;

    public final Map parameters;
    /**
     * Stays null until initialize runs. If it is still null at finish, the elapsed time is taken
     * as 4000 ms, which leads to the two-second minimum delay.
     */
    public Long loadStartNanos = null;

    public WebViewLoader(Map map, String name) {
        parameters = map;
    }

    @Override
    public final void initialize() {
        webView = new WebView(ContextProvider.getInstance().getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        setView(webView);
        if (!(webView == null || TextUtils.isEmpty(null))) {
            webView.loadUrl("javascript: null");
        }
        // Each entry of the parameter map is walked; none stops initialization, so the timestamp
        // below is always recorded.
        Iterator iterator = parameters.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            ScriptResource resource = (ScriptResource) parameters.get(key);
        }
        loadStartNanos = Long.valueOf(System.nanoTime());
    }

    @Override
    public final void finish() {
        super.finish();
        long millis = 4000;
        Long l = loadStartNanos;
        if (l != null) {
            // For example, loading 1500 ms ago gives max(2500, 2000) = 2500 ms, and loading 3000
            // ms ago gives max(1000, 2000) = 2000 ms.
            millis = TimeUnit.MILLISECONDS.convert(System.nanoTime() - l.longValue(), TimeUnit.NANOSECONDS);
        }
        // Keep the view alive for what remains of four seconds since loading, but at least two seconds
        new Handler().postDelayed(new WebViewCleanup(this), Math.max(4000 - millis, 2000));
        webView = null;
    }

    @Override
    public final void startSession(TrackingSession session, SessionSettings settings) {
        JSONObject json = new JSONObject();
        Map scripts = settings.getScripts();
        // The key set is cast unchecked, and each value must be a ScriptResource or a
        // ClassCastException follows.
        for (String key : (Set<String>) scripts.keySet()) {
            SessionJson.putResource(json, key, (ScriptResource) scripts.get(key));
        }
        sendStart(session, settings, json);
    }

    public static WebView getWebView(WebViewLoader loader) {
        return loader.webView;
    }
}

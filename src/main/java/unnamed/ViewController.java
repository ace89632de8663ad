/*
 * Contract for a component that owns a renderer and can report readiness, navigate to URLs, post
 * named messages with options, attach a view and be disposed.
 */
package unnamed;

import android.view.View;

import java.util.Map;

public interface ViewController {
    void dispose();

    Renderer getRenderer();

    boolean isReady();

    void navigateTo(String url);

    void postMessage(String name, Map options, int flag);

    void attachView(View view);
}

package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.MyAppControl;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit instances for ApiService. getDefault reads MyAppControl.baseUrl at each call,
 * so a new base URL takes effect on the next create. Callbacks run on the main thread, as Retrofit
 * does on a device, on any runtime.
 */
public class ApiClient {
    public static Retrofit getDefault() {
        return forBaseUrl(MyAppControl.baseUrl);
    }

    public static Retrofit forBaseUrl(String url) {
        // Each call builds a new Retrofit, and callbacks are posted to the main looper, so they
        // can touch views directly.
        return new Retrofit.Builder().baseUrl(url).callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
    }
}

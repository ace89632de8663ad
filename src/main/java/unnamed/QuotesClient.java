package unnamed;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends a content API request: the fields as a form POST to the URL. Blocking, so it runs on the
 * loader's background thread; returns the body text.
 */
public class QuotesClient {
    /**
     * One shared client, so every request reuses its connection pool and threads.
     */
    public static final OkHttpClient client = new OkHttpClient();

    public static String fetch(String url, ApiParams params) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> field : params.fields.entrySet()) {
            form.add(field.getKey(), field.getValue());
        }
        // try-with-resources closes the response even if reading the body throws. The body is
        // returned whatever the HTTP status, so a 404 page comes back as text.
        try (Response response = client.newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            return response.body().string();
        }
    }
}

package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

import java.io.File;
import java.text.NumberFormat;

/**
 * A screen's helper for the content API: network check, request fields, and the messages shown
 * for the server's answers.
 */
public class MessageHelper {
    public final Activity activity;

    public MessageHelper(Activity activity) {
        this.activity = activity;
    }

    public boolean isNetworkAvailable() {
        return AppUtils.isNetworkAvailable(activity);
    }

    /**
     * The request's method, page, item id, category id (or frame-category type) and device id. Every
     * caller passes "" for the other text fields and null for the file, so those are not sent.
     */
    public ApiParams buildRequest(String method, int page, String itemId, String text4, String text5, String catId,
                                  String text7, String text8, String text9, String text10, String text11, String text12,
                                  String text13, String text14, String text15, String deviceId, String text17, File file) {
        // Only these five fields go into the form. The other text arguments and the file are never
        // sent, whatever their value.
        return new ApiParams().put("method", method).put("page", String.valueOf(page)).put("quote_id", itemId)
                .put("cat_id", catId).put("device_id", deviceId);
    }

    /**
     * The OK button has no listener, so it only dismisses the dialog.
     */
    public void showAlert(String title, String message) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public void showMessage(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /** A count for display, grouped by thousands. */
    public String formatCount(double value) {
        // Uses the default locale's integer format, so fractions are rounded. In an English locale
        // 1234.6 shows as "1,235".
        return NumberFormat.getIntegerInstance().format(value);
    }
}

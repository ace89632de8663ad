package unnamed;

import java.util.ArrayList;

/**
 * Receives a QuoteLoaderTask run in list mode 1: result "1" when the response parsed, "0" otherwise;
 * code and message of the server's status entry ("0" when there was none); the items and the
 * total page count (-1 when no item carried one).
 */
public interface ResponseCallback {
    void onStart();

    /**
     * code is "0" both when the status entry said "0" and when there was none.
     */
    void onResult(String result, String code, String message, ArrayList<PhotoItem> items, int totalPages);
}

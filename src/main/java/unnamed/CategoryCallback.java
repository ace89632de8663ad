package unnamed;

import java.util.ArrayList;

/**
 * Receives a QuoteLoaderTask run in list mode 2: result, status code and message as in
 * ResponseCallback, then the categories and the separate text-category list.
 */
public interface CategoryCallback {
    void onStart();

    void onResult(String result, String code, String message, ArrayList<Category> categories, ArrayList<Category> textCategories);
}

/*
 * Fetches data from api.php on a background thread and parses the response. In list mode 1 it
 * produces photo and quote items, and in mode 2 it produces image and text categories.
 * AppConfig.listMode decides which callback onPreExecute and onPostExecute use, so the mode must
 * match the constructor used: the ResponseCallback constructor creates the item list, and the
 * CategoryCallback one creates both category lists. doInBackground returns "1" or "0" as a status
 * string and fills fields that onPostExecute passes to the callback, along with any success code
 * and message found in the response.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.MyAppControl;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuoteLoaderTask extends AsyncTask<String, String, String> {
    public ResponseCallback responseCallback;
    public CategoryCallback categoryCallback;
    /**
     * Filled only in mode 1 and created only by the ResponseCallback constructor; that constructor
     * leaves the category lists null, and the other constructor does the reverse.
     */
    public ArrayList<PhotoItem> quotes;
    public ArrayList<Category> categories;
    public ArrayList<Category> textCategories;
    public ApiParams requestParams;
    /**
     * Both values start as "0" and are overwritten only when the response contains an entry with a
     * "success" key.
     */
    public String successCode = "0";
    public String message = "0";
    /**
     * Stays -1 unless some item carries "num"; when several do, the last one wins.
     */
    public int num = -1;

    public QuoteLoaderTask(ResponseCallback responseCallback, ApiParams params) {
        this.responseCallback = responseCallback;
        requestParams = params;
        quotes = new ArrayList<>();
    }

    public QuoteLoaderTask(CategoryCallback categoryCallback, ApiParams params) {
        this.categoryCallback = categoryCallback;
        requestParams = params;
        categories = new ArrayList<>();
        textCategories = new ArrayList<>();
    }

    @Override
    public String doInBackground(String... args) {
        Log.e("aaaadfsff", "sdfsdfsd");
        try {
            // The mode is read once here, but onPostExecute reads AppConfig.listMode again, so a
            // change between the two calls alters which callback gets the result.
            int mode = AppConfig.listMode;
            if (mode == 1) {
                String response = QuotesClient.fetch(MyAppControl.baseUrl + "api.php", requestParams);
                Log.e("###2json", response);
                // Mode 1 expects the top-level QUOTES_DIARY value to be an array. If it is missing
                // or is not an array, the outer handler catches the JSONException and "0" is
                // returned.
                JSONArray jsonArray = new JSONObject(response).getJSONArray("QUOTES_DIARY");
                Log.e("#2jsonArray", String.valueOf(jsonArray.length()));
                for (int i = 0; i < jsonArray.length(); i++) {
                    Log.e("#2I", String.valueOf(i));
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    Log.e("#2objJson", String.valueOf(jsonObject));
                    // An entry with a "success" key supplies the status code and message and adds
                    // no item; every other entry becomes an item.
                    if (!jsonObject.has("success")) {
                        if (jsonObject.has("num")) {
                            this.num = jsonObject.getInt("num");
                        }
                        // id, cat_id, already_like, already_favourite, total_views, quotes_likes,
                        // total_download and ad_on_off are all required. A missing one throws and
                        // makes the result "0", although items parsed before it stay in the list.
                        String id = jsonObject.getString("id");
                        String catId = jsonObject.getString("cat_id");
                        String categoryName = jsonObject.has("category_name") ? jsonObject.getString("category_name") : "";
                        // Optional image URLs default to empty strings. Spaces are replaced with
                        // %20, so "a b.jpg" becomes "a%20b.jpg".
                        String imageB = jsonObject.has("quote_image_b") ? jsonObject.getString("quote_image_b").replace(" ", "%20") : "";
                        String imageS = jsonObject.has("quote_image_s") ? jsonObject.getString("quote_image_s").replace(" ", "%20") : "";
                        String imageB1 = jsonObject.has("quote_image_b1") ? jsonObject.getString("quote_image_b1").replace(" ", "%20") : "";
                        String imageS1 = jsonObject.has("quote_image_s1") ? jsonObject.getString("quote_image_s1").replace(" ", "%20") : "";
                        String quote = "";
                        String quoteBg = "";
                        String quoteFont = "";
                        String quoteFontColor = "";
                        // When "quote" is present, quote_bg, quote_font and quote_font_color
                        // become mandatory as well.
                        if (jsonObject.has("quote")) {
                            quote = jsonObject.getString("quote");
                            quoteBg = jsonObject.getString("quote_bg");
                            quoteFont = jsonObject.getString("quote_font");
                            quoteFontColor = jsonObject.getString("quote_font_color");
                        }
                        // These flags arrive as strings, and parseBoolean yields true only for
                        // "true" in any letter case, so "1" and "yes" both become false.
                        Boolean alreadyLike = Boolean.valueOf(Boolean.parseBoolean(jsonObject.getString("already_like")));
                        Boolean alreadyFavourite = Boolean.valueOf(Boolean.parseBoolean(jsonObject.getString("already_favourite")));
                        String totalViews = jsonObject.getString("total_views");
                        String quotesLikes = jsonObject.getString("quotes_likes");
                        String totalDownload = jsonObject.getString("total_download");
                        String adOnOff = jsonObject.getString("ad_on_off");
                        Log.e("#totalviews", "" + totalViews);
                        PhotoItem item = new PhotoItem(id, catId, categoryName, imageB, imageB1, imageS, imageS1, quote, quotesLikes, alreadyLike, alreadyFavourite, totalViews, totalDownload, quoteBg, quoteFont, quoteFontColor, adOnOff);
                        // quote_status is optional, but when present it must be a boolean or the
                        // string true or false, otherwise the parse fails.
                        if (jsonObject.has("quote_status")) {
                            item.setQuoteStatus(jsonObject.getBoolean("quote_status"));
                        }
                        this.quotes.add(item);
                    } else {
                        this.successCode = jsonObject.getString("success");
                        this.message = jsonObject.getString("msg");
                        Log.e("#2json_arrayList_else", this.successCode);
                        Log.e("#2json_arrayList_else", this.message);
                    }
                }
                // Mode 1 reports "1" whenever the array was read, even if it held only a status
                // entry and no items.
                return "1";
            } else if (mode == 2) {
                try {
                    String response = QuotesClient.fetch(MyAppControl.baseUrl + "api.php", requestParams);
                    Log.e("#2jsoncat_relll", "" + response);
                    JSONObject root = null;
                    try {
                        root = new JSONObject(response);
                        // Mode 2 first tries the object form, in which QUOTES_DIARY holds an
                        // image_quotes_cat array and a text_quotes_cat array.
                        JSONObject diary = root.getJSONObject("QUOTES_DIARY");
                        Log.e("#2objsb", "" + diary);
                        JSONArray imageCategories = diary.getJSONArray("image_quotes_cat");
                        Log.e("#2jsonArray_imagesb", "" + imageCategories.length());
                        for (int i2 = 0; i2 < imageCategories.length(); i2++) {
                            JSONObject category = imageCategories.getJSONObject(i2);
                            // With categoryType 2, image categories read ad_on_off and
                            // sticker_count but not cat_id, which is stored as an empty string.
                            // Otherwise cat_id is read and the two extra fields are left empty.
                            // Every category gets "df" as its fifth value.
                            if (AppConfig.categoryType == 2) {
                                String cid = category.getString("cid");
                                String categoryName = category.getString("category_name");
                                String image = category.getString("category_image").replace(" ", "%20");
                                String adOnOff = category.getString("ad_on_off");
                                String stickerCount = category.getString("sticker_count");
                                this.categories.add(new Category(cid, "", categoryName, image, "df", adOnOff, stickerCount));
                            } else {
                                String cid = category.getString("cid");
                                String catId = category.getString("cat_id");
                                String categoryName = category.getString("category_name");
                                String image = category.getString("category_image").replace(" ", "%20");
                                this.categories.add(new Category(cid, catId, categoryName, image, "df", "", ""));
                            }
                        }
                        // Text categories go to their own list, apart from the image categories.
                        JSONArray textCategoryArray = diary.getJSONArray("text_quotes_cat");
                        for (int i3 = 0; i3 < textCategoryArray.length(); i3++) {
                            JSONObject category = textCategoryArray.getJSONObject(i3);
                            // Unlike image categories, text categories read cat_id in both
                            // branches.
                            if (AppConfig.categoryType == 2) {
                                String cid = category.getString("cid");
                                String catId = category.getString("cat_id");
                                String categoryName = category.getString("category_name");
                                String image = category.getString("category_image").replace(" ", "%20");
                                String adOnOff = category.getString("ad_on_off");
                                String stickerCount = category.getString("sticker_count");
                                this.textCategories.add(new Category(cid, catId, categoryName, image, "df", adOnOff, stickerCount));
                            } else {
                                String cid = category.getString("cid");
                                String catId = category.getString("cat_id");
                                String categoryName = category.getString("category_name");
                                String image = category.getString("category_image").replace(" ", "%20");
                                this.textCategories.add(new Category(cid, catId, categoryName, image, "df", "", ""));
                            }
                        }
                        return "1";
                    } catch (JSONException e2) {
                        Log.e("#2excatsuv", "" + e2.getMessage());
                        // When the object form fails, QUOTES_DIARY is retried as an array and only
                        // status entries are read from it. Categories added before the failure
                        // stay in the lists. If the response was not valid JSON at all, root is
                        // still null here, and the resulting exception is caught below, giving
                        // "0".
                        try {
                            JSONArray diaryArray = root.getJSONArray("QUOTES_DIARY");
                            for (int i4 = 0; i4 < diaryArray.length(); i4++) {
                                JSONObject entry = diaryArray.getJSONObject(i4);
                                if (entry.has("success")) {
                                    this.successCode = entry.getString("success");
                                    this.message = entry.getString("msg");
                                }
                            }
                            // Reading the array counts as success "1" even when it contains no
                            // status entry.
                            return "1";
                        } catch (Exception e3) {
                            Log.e("#2relca000", e3.getMessage());
                            e3.printStackTrace();
                            return "0";
                        }
                    } catch (Exception e4) {
                        // Non-JSON exceptions raised while parsing the object form end with "0".
                        Log.e("#2relca111", e4.getMessage());
                        e4.printStackTrace();
                        return "0";
                    }
                } catch (Exception e5) {
                    // Failures of the fetch itself are logged here and fall through to the final
                    // "0".
                    Log.e("#2relcatch", e5.getMessage());
                    e5.printStackTrace();
                }
            }
            // Any mode other than 1 or 2 does no work and returns "0".
            return "0";
        } catch (Exception e) {
            Log.e("#2jsonArrayex", String.valueOf(e.getMessage()));
            e.printStackTrace();
            return "0";
        }
    }

    @Override
    public void onPostExecute(String str) {
        try {
            Log.e("###count12222222", String.valueOf(AppConfig.listMode));
            // Every mode other than 1 goes to the category callback. Exceptions thrown by either
            // callback are printed and swallowed, so super.onPostExecute still runs.
            if (AppConfig.listMode == 1) {
                this.responseCallback.onResult(str, this.successCode, this.message, this.quotes, this.num);
            } else {
                this.categoryCallback.onResult(str, this.successCode, this.message, this.categories, this.textCategories);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPostExecute(str);
    }

    @Override
    public void onPreExecute() {
        Log.e("###count1", String.valueOf(AppConfig.listMode));
        int mode = AppConfig.listMode;
        // Only modes 1 and 2 trigger an onStart call; any other mode starts without notifying a
        // callback.
        if (mode == 1) {
            this.responseCallback.onStart();
        } else if (mode == 2) {
            this.categoryCallback.onStart();
        }
        super.onPreExecute();
    }
}

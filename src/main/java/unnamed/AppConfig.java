package unnamed;

import android.graphics.Bitmap;

/**
 * Shared state that one screen sets before starting the next, which reads it.
 */
public class AppConfig {
    /**
     * Which frame screen opened: 3 for the category entries of the main screen, 2 for Start
     * (the frames of allFrameSetting).
     */
    public static int screenMode;
    /**
     * The list mode QuoteLoaderTask runs in: 1 for items (ResponseCallback), 2 for categories
     * (CategoryCallback). Each caller sets it to match the callback it builds the task with.
     */
    public static int listMode;
    /**
     * Category kind: 3 upcoming festival, 0 all categories, 2 festivals. In type 2 QuoteLoaderTask
     * reads the lock and sticker fields of each category.
     */
    public static int categoryType;
    /** Id of the tapped frame or sticker category. */
    public static String selectedCategoryId;
    /** Category id copied from the remote setting when Start opens the frames. */
    public static String allFrameSetting;
    /** Full-size URL of the tapped frame, read by the editor. */
    public static String selectedDetailUrl;
    /** 1 once a category was tapped. */
    public static int catClicked;
    /** 2 while the sticker categories are open, 1 after one was tapped. */
    public static int stickerOpenMode;
    /** The picked photo, handed to the crop screen. */
    public static Bitmap sourceBitmap;
    /** The crop screen's result, read back by the editor. */
    public static Bitmap croppedBitmap;
    /** The filtered picture shown in the watermark dialog. */
    public static Bitmap previewBitmap;
}

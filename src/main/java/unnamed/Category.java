package unnamed;

/**
 * A frame or sticker category as QuoteLoaderTask parses it: cid, cat_id, category_name and
 * category_image; lockStatus is ad_on_off ("on" asks for a rewarded ad first) and stickerCount is
 * sticker_count, both empty unless the category type is 2.
 */
public class Category {
    public String id;
    public String name;
    public String coverUrl;
    /**
     * CategoryAdapter compares this with "on". Any other value, empty or null included, shows no
     * lock badge.
     */
    public String lockStatus;
    /**
     * Kept as text. CategoryAdapter shows the count only when it is non-empty.
     */
    public String stickerCount;

    public Category(String id, String catId, String name, String coverUrl, String tag, String lockStatus, String stickerCount) {
        this.id = id;
        this.name = name;
        this.coverUrl = coverUrl;
        this.lockStatus = lockStatus;
        this.stickerCount = stickerCount;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getLockStatus() {
        return lockStatus;
    }

    public String getStickerCount() {
        return stickerCount;
    }
}

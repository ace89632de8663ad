package unnamed;

/**
 * One frame or sticker as QuoteLoaderTask parses it from QUOTES_DIARY. The small image
 * (quote_image_s) is the thumbnail, the big one (quote_image_b) the full picture; total_views and
 * total_download are the counts shown on a frame, and ad_on_off "on" marks a frame that is unlocked
 * with a rewarded ad.
 */
public class PhotoItem {
    public String id;
    public String imageBig;
    public String imageSmall;
    public String totalViews;
    public String totalDownload;
    public String adOnOff;
    /**
     * Stays false until setQuoteStatus, since the constructor never sets it.
     */
    public boolean quoteStatus;

    /**
     * The counts and ad_on_off are kept as the server's text and are not parsed, so a missing
     * value stays whatever was passed.
     */
    public PhotoItem(String id, String catId, String categoryName, String imageBig, String imageBig1, String imageSmall, String imageSmall1,
                     String quote, String likes, Boolean alreadyLike, Boolean alreadyFavourite, String totalViews, String totalDownload,
                     String quoteBg, String quoteFont, String quoteFontColor, String adOnOff) {
        this.id = id;
        this.imageBig = imageBig;
        this.imageSmall = imageSmall;
        this.totalViews = totalViews;
        this.totalDownload = totalDownload;
        this.adOnOff = adOnOff;
    }

    public String getId() {
        return id;
    }

    public String getThumbUrl() {
        return imageSmall;
    }

    /** The full-size frame the editor loads. */
    public String getDetailUrl() {
        return imageBig;
    }

    /** The full-size sticker the sticker screen downloads. */
    public String getImage() {
        // Returns the same field as getDetailUrl, so frames and stickers both load the big image.
        return imageBig;
    }

    /** total_download, shown as the download count. */
    public String getPrice() {
        return totalDownload;
    }

    /** total_views; raised locally when a view is reported. */
    public String getCount() {
        return totalViews;
    }

    /**
     * Stored as given. getCount returns exactly this text, so the caller formats the raised count.
     */
    public void setCount(String count) {
        this.totalViews = count;
    }

    /** ad_on_off: "on" for an item behind a rewarded ad. */
    public String getState() {
        return adOnOff;
    }

    public void setQuoteStatus(boolean quoteStatus) {
        this.quoteStatus = quoteStatus;
    }
}

package unnamed;

/**
 * One of the backend's own ads (Custom_List) or a Qureka, prediction or quiz link (Custom_Qureka,
 * Custom_Pred, Custom_Quiz, which carry only the link and the browser). appPackage is the
 * Qureka_browser field: the package of the app the link is opened in.
 */
public class CustomAdItem {
    public String iconUrl;
    public String buttonText;
    public String url;
    public String title;
    public String description;
    public String bannerUrl;
    public String appPackage;

    public CustomAdItem(String iconUrl, String buttonText, String url, String title, String description, String bannerUrl, String appPackage) {
        this.iconUrl = iconUrl;
        this.buttonText = buttonText;
        this.url = url;
        this.title = title;
        this.description = description;
        this.bannerUrl = bannerUrl;
        this.appPackage = appPackage;
    }

    public CustomAdItem(String url, String appPackage) {
        this.url = url;
        this.appPackage = appPackage;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getAppPackage() {
        return appPackage;
    }
}

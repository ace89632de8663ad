package unnamed;

/**
 * Ties the app's started screen to AppUtils.activityBinding; MyAppControl binds each BaseActivity
 * when it starts.
 */
public class ActivityBinding {
    public BaseActivity activity;

    public ActivityBinding(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Every call makes a new binding; none is reused.
     */
    public static ActivityBinding bind(BaseActivity activity) {
        return new ActivityBinding(activity);
    }
}

package unnamed;

import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's own AppCompatActivity that every screen extends; MyAppControl binds it through
 * ActivityBinding when it starts.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Drops the title bar; called before setContentView, as window features must be.
     */
    public void setupWindow() {
        // If this runs after setContentView, AppCompat throws instead of dropping the bar.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}

package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.MyAppControl;

/**
 * App-wide values shared between screens, the item touch listener of the lists and the device id
 * sent with requests.
 */
public class GlobalState {
    /**
     * Id of the frame tapped in PhotoListAdapter; the filter screen sends it with the download
     * count request when the picture is saved.
     */
    public static String selectedId;

    /**
     * Reports a tap or a long press on a RecyclerView row by its adapter position. A tap is taken
     * from onInterceptTouchEvent when the gesture detector sees a single tap up, so the row's own
     * click listeners do not get it.
     */
    public static class ItemClickHandler implements RecyclerView.OnItemTouchListener {
        public ItemClickCallback callback;
        public GestureDetector gestureDetector;

        public interface ItemClickCallback {
            void onItemClick(View view, int position);

            void onLongItemClick(View view, int position);
        }

        public ItemClickHandler(Context context, final RecyclerView recyclerView, ItemClickCallback callback) {
            this.callback = callback;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes the detector report the up of a tap, which
                    // onInterceptTouchEvent turns into a click.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // A press on empty space between rows finds no child and is ignored.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && ItemClickHandler.this.callback != null) {
                        // The adapter position can be -1 (NO_POSITION) while the list is being
                        // laid out again; callbacks get it as it is.
                        ItemClickHandler.this.callback.onLongItemClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
            View child = view.findChildViewUnder(e.getX(), e.getY());
            // The detector is fed only events that land on a row. Returning true takes the tap
            // away from the row and its children, and every other event passes on to scrolling.
            if (child != null && callback != null && gestureDetector.onTouchEvent(e)) {
                callback.onItemClick(child, view.getChildAdapterPosition(child));
                return true;
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    public static class DeviceInfo {
        /**
         * The device's ANDROID_ID, read through the application context.
         */
        public static String getDeviceId() {
            // Not cached: each call reads the value again through MyAppControl's instance.
            return Settings.Secure.getString(MyAppControl.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }
}

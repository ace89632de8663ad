/*
 * Robolectric tests of the content screens and of QuoteLoaderTask against the backend. They cover
 * the sticker list's paging on scroll, a sticker tap whose download never completes, how item
 * screens show the server's status codes -2 and -1, and category parsing in list mode 2. Static
 * AppConfig fields choose the category, the frame setting and the mode, so each test sets them
 * before it starts the screen or the task.
 */
package com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity.Airplane_all_frame;
import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity.Airplane_sticker;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;
import unnamed.ApiParams;
import unnamed.AppConfig;
import unnamed.Category;
import unnamed.CategoryCallback;
import unnamed.QuoteLoaderTask;

public class ContentTest extends AppTest {
    @Test
    public void stickerListPagesOnScrollAppendsAndStopsAtEnd() {
        AppConfig.selectedCategoryId = "31"; // 7 stickers: pages of 6 and 1
        Airplane_sticker screen = Robolectric.buildActivity(Airplane_sticker.class,
                new Intent(RuntimeEnvironment.getApplication(), Airplane_sticker.class).putExtra("sticker_name", "Planes")).setup().get();
        RecyclerView grid = screen.findViewById(R.id.rvFrameList);
        // Waits until the adapter exists and holds at least the first page of 6.
        waitUntil("first page", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() >= 6);
        // Kept so the test can show that the second page is appended to the same adapter, not
        // loaded into a new one.
        RecyclerView.Adapter<?> firstAdapter = grid.getAdapter();
        // Scrolls far past the last row so the scroll listener sees the end and asks for the next
        // page.
        grid.scrollBy(0, 5000);
        FramesTest.idle100ms();
        waitUntil("page 2", () -> grid.getAdapter().getItemCount() == 7);
        assertSame(firstAdapter, grid.getAdapter());
        assertEquals("3107", screen.stickers.get(6).getId());

        grid.scrollBy(0, 5000);
        FramesTest.idle100ms();
        // The third page comes back empty, since 7 = 6 + 1. That sets noMoreData, but items exist,
        // so the empty layout stays hidden and the grid stays shown.
        waitUntil("empty page 3", () -> screen.noMoreData);
        assertEquals(3, screen.scrollListener.currentPage);
        assertEquals(View.GONE, screen.emptyLayout.getVisibility());
        assertEquals(View.VISIBLE, grid.getVisibility());
        // Scrolling away and back again must not ask for more: currentPage stays 3 and the count
        // stays 7.
        grid.scrollBy(0, -5000);
        grid.scrollBy(0, 5000);
        FramesTest.idle100ms();
        assertEquals(3, screen.scrollListener.currentPage);
        assertEquals(7, grid.getAdapter().getItemCount());
    }

    @Test
    public void stickerTapKeepsTheScreenLiveAndAFailedDownloadIsSaidAndNotReturned() throws Exception {
        AppConfig.selectedCategoryId = "31";
        // Cleared so that a null after the failure shows the failed download stored nothing.
        Airplane_sticker.stickerDrawable = null;
        Airplane_sticker screen = Robolectric.buildActivity(Airplane_sticker.class).setup().get();
        RecyclerView grid = screen.findViewById(R.id.rvFrameList);
        waitUntil("stickers", () -> grid.findViewHolderForAdapterPosition(0) != null);
        // The socket accepts the connection but nothing reads or answers it. The download hangs
        // until the timer closes the socket after 3 s, and only then does it fail.
        try (ServerSocket silent = new ServerSocket(0)) { // takes the request, never answers
            screen.stickers.get(0).imageBig = "http://127.0.0.1:" + silent.getLocalPort() + "/sticker.png";
            new Timer(true).schedule(new TimerTask() {
                public void run() {
                    try { silent.close(); } catch (IOException e) { }
                }
            }, 3000);
            // Checked right after the tap, while the request still hangs, so the screen must not
            // have finished yet.
            tap(grid.findViewHolderForAdapterPosition(0).itemView);
            assertFalse("the tap waited for the download", screen.isFinishing());
        }
        // The failure is shown as a toast. The screen then stays open and no drawable is stored.
        waitUntil("failure said", () -> "Could not download the sticker".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertNull(Airplane_sticker.stickerDrawable);
    }

    @Test
    public void itemScreensShowMinusTwoAsMessageAndMinusOneAsUnauthorizedAlert() {
        // The backend does not know category 99 and answers with status -2 and a message. The
        // screen shows that message as a toast, with no alert, and keeps the empty layout hidden.
        Airplane_all_frame unknown = Robolectric.buildActivity(Airplane_all_frame.class,
                new Intent(RuntimeEnvironment.getApplication(), Airplane_all_frame.class).putExtra("catid", "99")).setup().get();
        waitUntil("-2 message", () -> "No category 99".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(View.GONE, unknown.emptyLayout.getVisibility());

        AppConfig.allFrameSetting = null; // Start before the config arrived: no category is sent
        Robolectric.buildActivity(Airplane_all_frame.class).setup();
        // Status -1 appears as an alert titled with the unauthorized-access string, with the
        // server's text as its message.
        waitUntil("-1 alert", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_unauth_access), shadowOf(alert).getTitle().toString());
        assertEquals("Missing cat_id", shadowOf(alert).getMessage().toString());
    }

    @Test
    public void categoryTaskParsesObjectFormAndStatusArray() {
        AppConfig.categoryType = 2; // the kind that reads each category's lock and sticker count
        // Result "1" means the response parsed, and code "0" is the status.
        Object[] got = load(new ApiParams().put("method", "get_cat_list2"));
        assertEquals("1", got[0]);
        assertEquals("0", got[1]);
        ArrayList<?> categories = (ArrayList<?>) got[3];
        assertEquals(3, categories.size());
        // The third category is locked and has 3 stickers; the first is unlocked.
        Category badges = (Category) categories.get(2);
        assertEquals("33", badges.getId());
        assertEquals("on", badges.getLockStatus());
        assertEquals("3", badges.getStickerCount());
        assertEquals("off", ((Category) categories.get(0)).getLockStatus());

        // Adds one text category to the backend's data for a single request. The finally block
        // empties that list again even if the load fails, so other tests see none.
        List<Map<String, Object>> textCategories = BackendServer.list(backend.stickers, "text_quotes_cat");
        textCategories.add(Map.of("cid", "41", "cat_id", "0", "category_name", "Sayings", "category_image", "",
                "ad_on_off", "off", "sticker_count", "0"));
        try {
            got = load(new ApiParams().put("method", "get_cat_list2"));
        } finally {
            textCategories.clear();
        }
        // The text category goes to the second list, so the first list still has three.
        assertEquals(3, ((ArrayList<?>) got[3]).size()); // text categories come apart
        assertEquals("41", ((Category) ((ArrayList<?>) got[4]).get(0)).getId());

        got = load(new ApiParams().put("method", "get_subcat_list4")); // no cat_id: a -1 status array
        assertEquals("1", got[0]);
        assertEquals("-1", got[1]);
        assertEquals("Missing cat_id", got[2]);
        // An error status still parses, with result "1", and yields no categories.
        assertEquals(0, ((ArrayList<?>) got[3]).size());
    }

    /** Runs the task in category mode; returns result, code, message, the categories and the text ones. */
    static Object[] load(ApiParams params) {
        // Slots filled by the callback. A non-null result shows that onResult has run.
        Object[] got = new Object[5];
        // listMode 2 makes the task parse categories and report them to a CategoryCallback. It is
        // a static field, so it stays set after this call.
        AppConfig.listMode = 2;
        new QuoteLoaderTask(new CategoryCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(String result, String code, String message, ArrayList<Category> categories, ArrayList<Category> textCategories) {
                got[0] = result;
                got[1] = code;
                got[2] = message;
                got[3] = categories;
                got[4] = textCategories;
            }
        }, params).execute();
        waitUntil("task result", () -> got[0] != null);
        return got;
    }
}

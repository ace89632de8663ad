package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled to within a few rows of its end. The first page
 * is loaded by the screen itself, so the first onLoadMore asks for page 2; after that the listener
 * waits until the list has grown before it asks again, so one page is requested at a time. A list
 * that shrinks (a reload) starts again from page 1.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    /** Rows left below the last visible one that trigger the next page; times the span count in a grid. */
    public int visibleThreshold = 5;
    /**
     * The page that currentPage returns to when the list shrinks.
     */
    public int startingPage = 1;
    public int currentPage = 1;
    public int previousTotalItemCount = 0;
    /** True while a page is awaited: from the start (the first page) and after each onLoadMore. */
    private boolean loading = true;
    public LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if (layoutManager instanceof GridLayoutManager) {
            // For example, 5 rows in a 3-column grid make a threshold of 15 items.
            visibleThreshold = visibleThreshold * ((GridLayoutManager) layoutManager).getSpanCount();
        }
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int totalItemCount = layoutManager.getItemCount();

        // A list shorter than before means a reload, so paging starts over. An empty list is again
        // awaited as a first page.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = startingPage;
            previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                loading = true;
            }
        }
        // The awaited page has arrived once the list is longer than before.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        // With 40 items and the last visible at position 36, 36 + 5 > 40, so the next page is
        // asked for. currentPage is raised first, so the first call gets page 2.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount);
            loading = true;
        }
    }

    /** Called with the page to fetch and the number of items in the list so far. */
    public abstract void onLoadMore(int page, int totalItemsCount);
}

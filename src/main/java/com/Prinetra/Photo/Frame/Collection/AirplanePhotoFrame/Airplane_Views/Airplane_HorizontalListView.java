/*
 * Lays out every item of its ListAdapter in one row and scrolls the whole row with view scrolling,
 * clamped between 0 and maxScrollX. A DataSetObserver marks the data changed and requests layout,
 * and onLayout then rebuilds and measures all children, places them left to right and recomputes
 * maxScrollX. A GestureDetector fed from dispatchTouchEvent moves the row on drag, starts a
 * Scroller on fling that computeScroll advances each frame, and maps a tap to a child index for
 * performItemClick.
 */
package com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A list that lays its adapter's views out left to right and scrolls them sideways by drag and
 * fling; a tap on an item reports it through the AdapterView item click listener.
 */
public class Airplane_HorizontalListView extends AdapterView<ListAdapter> {
    public ListAdapter adapter;
    public Scroller scroller;
    public GestureDetector gestureDetector;
    /**
     * Furthest scroll offset: row width plus padding minus the view's width, never below 0.
     */
    public int maxScrollX = 0;
    /**
     * Makes the next onLayout rebuild the children even when the view's bounds did not change.
     */
    public boolean dataChanged = false;

    public DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            // An invalidated data set is handled the same as a change: a full rebuild on the next
            // layout.
            onChanged();
        }
    };

    public Airplane_HorizontalListView(Context context) {
        this(context, null);
    }

    public Airplane_HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any fling in progress.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left, which raises scrollX; for
                // example scrollX 490 plus 30 with maxScrollX 500 clamps to 500.
                scrollTo(clamp(getScrollX() + (int) distanceX), 0);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated because a leftward fling, negative velocityX, must raise
                // scrollX; the fling stays between 0 and maxScrollX.
                scroller.fling(getScrollX(), 0, (int) -velocityX, 0, 0, maxScrollX, 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Children keep unscrolled positions, so the scroll offset is added to the touch
                // x: a tap at 50 with scrollX 200 hits the child spanning 200 to 300. The child
                // index is the adapter position, since onLayout adds children in adapter order.
                int x = (int) e.getX() + getScrollX();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (x >= child.getLeft() && x < child.getRight()) {
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Keeps an offset in 0..maxScrollX, for example -20 becomes 0 and 600 with maxScrollX 500
     * becomes 500.
     */
    public int clamp(int x) {
        return Math.max(0, Math.min(x, maxScrollX));
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter listAdapter) {
        // The old adapter's changes stop relaying this view once its observer is removed.
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = listAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        // A new adapter starts scrolled to the start, and the observer call forces a rebuild on
        // the next layout.
        scrollTo(0, 0);
        dataObserver.onChanged();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children get the event first, and the detector always sees it too; the result is true if
        // either handled it.
        boolean handled = super.dispatchTouchEvent(ev);
        handled |= gestureDetector.onTouchEvent(ev);
        return handled;
    }

    @Override
    public void computeScroll() {
        // While a fling runs, each frame moves to the scroller's position, clamped, and asks for
        // another frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(clamp(scroller.getCurrX()), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            // With no adapter every child is removed and nothing is laid out.
            removeAllViewsInLayout();
            return;
        }
        // The height children can use, inside vertical padding.
        int height = bottom - top - getPaddingTop() - getPaddingBottom();
        if (dataChanged || changed) {
            dataChanged = false;
            // The previous children are kept so each can be offered back as the convert view for
            // the same position.
            View[] old = new View[getChildCount()];
            for (int i = 0; i < old.length; i++) {
                old[i] = getChildAt(i);
            }
            removeAllViewsInLayout();
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, i < old.length ? old[i] : null, this);
                ViewGroup.LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    // Children without params get wrap-content width and full height.
                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                addViewInLayout(child, -1, params, true);
                // A positive width or height is measured exactly; otherwise width is unspecified,
                // and height is exact to the content height for match-parent, or at most that
                // height otherwise.
                int widthSpec = params.width > 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                int heightSpec = params.height > 0 ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(height, params.height == ViewGroup.LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
                child.measure(widthSpec, heightSpec);
            }
        }
        // Children are placed edge to edge from the left padding; three 100 px children in a 250
        // px view with no padding end at x 300, so maxScrollX becomes 50.
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        maxScrollX = Math.max(0, x + getPaddingRight() - (right - left));
        // The current offset is clamped again, since a smaller data set can shrink maxScrollX
        // below it.
        scrollTo(clamp(getScrollX()), 0);
    }
}

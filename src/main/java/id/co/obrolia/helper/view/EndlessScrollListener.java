/*
 * Watches a RecyclerView and, each time scrolling stops near the end of the list, asks the
 * subclass for another page through onLoadMore with a rising page number and matching offset. A
 * loading flag blocks repeat requests while the user stays at the end. The flag is cleared when
 * the user scrolls away from the end, or 500 ms after another idle event at the end. isLastPage2
 * lets the subclass stop paging altogether.
 */
package id.co.obrolia.helper.view;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private Long pageSize = 100L;
    /**
     * Java evaluates arguments left to right, so nextPage2 runs before getNextOffset. The first
     * load therefore gets page 1 and offset 1 * 100 + 1 = 101.
     */
    private Long pageNumber = 0L;

    private Integer visibleThreshold = 100;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = false;

    private RecyclerView.LayoutManager layoutManager;

    public EndlessScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(this);
        // The layout manager is captured once, so it must be set on the RecyclerView before this
        // listener is constructed.
        this.layoutManager = recyclerView.getLayoutManager();
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();

            int lastVisibleItem = 0;
            if (layoutManager instanceof LinearLayoutManager) {
                lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            } else if (layoutManager instanceof GridLayoutManager) {
                lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
            }

            // The last-page check comes before the end test, so once the subclass reports the last
            // page no further loads start.
            if (isLastPage2()) {
                return;
            }

            // Example: 10 children visible, last visible position 90 and 100 items gives 100 >=
            // 100, so a page is requested.
            if ((visibleItemCount + lastVisibleItem) >= totalItemCount) {
                if (!loading) {
                    loading = true;
                    onLoadMore(nextPage2(), getNextOffset());
                } else {
                    // Nothing else clears the flag after onLoadMore, so this delayed reset lets a
                    // later idle event at the end request again.
                    new Handler().postDelayed(this::resetLoading, 500);
                }
            } else {
                loading = false;
            }
        }
    }

    private void resetLoading() {
        loading = false;
    }

    public abstract void onLoadMore(Long pageNumber, Long nextOffset);

    public abstract boolean isLastPage2();

    public Long getNextOffset() {
        return pageNumber * pageSize + 1;
    }

    public Long nextPage2() {
        pageNumber += 1;
        return pageNumber;
    }
}

/*
 * Lets the user search regions page by page and returns the chosen one to the caller. Typing in
 * the search field sends a debounced query to a lazily created presenter, which reports back
 * through showRegions or onFailure. showRegions replaces or extends the adapter's list and manages
 * a trailing loading row. Scrolling near the end asks for the next page, gated by two flags:
 * canLoadMore blocks repeat requests until a response or failure arrives, and noMoreData stops
 * paging once a page comes back without data. Tapping a region finishes the activity with that
 * region as its result.
 */
package id.co.obrolia.page.esport.search.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.data.remote.response.esport.EsportRegionResponse;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.EndlessScrollListener;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.page.esport.search.model.RegionSearchModel;

import app.adapter.RegionSearchAdapter;

import app.listener.RegionClickListener;

import esport.presenter.RegionSearchPresenter;
import esport.presenter.RegionSearchView;

public class SearchRegionActivity extends BaseActivity
    implements RegionSearchView, RegionClickListener {

  @BindView(R.id.field_search)
  EditText searchField;

  @BindView(R.id.text_empty_data)
  TextView emptyDataText;

  @BindView(R.id.list_region)
  RecyclerView regionList;

  private RegionSearchPresenter presenter;

  /**
   * Stays false until the first response or failure, so scrolling cannot request a page before the
   * initial load has answered.
   */
  private boolean canLoadMore = false;

  /**
   * Set when a page is treated as a later page and arrives with null data; resetPaging clears it
   * when a new search starts.
   */
  private boolean noMoreData = false;

  private RegionSearchAdapter adapter;

  @Override
  public int getContentViewResource() {
    return R.layout.activity_esport_search_region;
  }

  private void updateEmptyView() {
    if (this.adapter.getItemCount() == 0) {
      this.emptyDataText.setVisibility(View.VISIBLE);
      String emptyText = ContentHelper.getTranslation("esport_label_join_member_no_region_found");
      Spannable spannable = new SpannableString(emptyText);
      // The index check guards setSpan: a translated text that lacks "Kecamatan" gets no italic
      // span, instead of a span starting at index -1.
      int italicStart = emptyText.indexOf("Kecamatan");
      if (italicStart >= 0) {
        spannable.setSpan(new StyleSpan(Typeface.ITALIC),
                italicStart,
                italicStart + "Kecamatan".length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      this.emptyDataText.setText(spannable);
    } else {
      this.emptyDataText.setVisibility(View.GONE);
    }
  }

  private void setupScrollListener() {
    EndlessScrollListener scrollListener = new EndlessScrollListener(this.regionList) {
      @Override
      public void onLoadMore(Long itemCount, Long maxPage) {
        if (canLoadMore && !noMoreData) {
          // Cleared before the delayed request, so later scroll callbacks do nothing until
          // showRegions or onFailure sets it again.
          canLoadMore = false;
          new Handler().postDelayed(this::loadNextPage, 1000);
        }
      }

      @Override
      public boolean isLastPage2() {
        return SearchRegionActivity.this.presenter.isLastPage();
      }

      private void loadNextPage() {
        // The page is advanced before the search, so the presenter fetches the next page for
        // whatever text is in the field at that moment.
        SearchRegionActivity.this.presenter.nextPage();
        SearchRegionActivity.this.loadRegions(
                SearchRegionActivity.this.searchField.getText().toString());
      }
    };

    this.regionList.addOnScrollListener(scrollListener);
  }

  private void ensurePresenter() {
    if (this.presenter == null) {
      this.presenter = new RegionSearchPresenter(this);
    }
  }

  private void loadRegions(String keyword) {
    ensurePresenter();

    this.presenter.searchRegions(keyword);
  }

  private void resetPaging() {
    this.noMoreData = false;
    if (this.presenter != null) {
      this.presenter.resetPage();
    }
  }

  private void initAdapter() {
    this.adapter = new RegionSearchAdapter();
    this.adapter.setListener(this);
    this.regionList.setAdapter(this.adapter);
    this.regionList.setLayoutManager(
            RecyclerViewHelper.createVerticalLinearLayoutManager(this, false));
  }

  private void initView() {
    ensurePresenter();
    // The adapter must exist before loadRegions(null), because the response arrives in
    // showRegions, which writes to the adapter.
    initAdapter();
    setupScrollListener();
    loadRegions(null);
    this.searchField.addTextChangedListener(new TextWatcher() {
      Handler handler = new Handler(Looper.getMainLooper());
      Runnable pendingRunnable;

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Clears the list on every edit, and no search is scheduled for lengths 1 or 2, so with
        // one or two characters typed the list stays empty.
        SearchRegionActivity.this.adapter.clear();
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // nothing to do.
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Cancelling the earlier runnable means only the last edit within 500 ms triggers a
        // search; typing "abcd" quickly runs one search, for "abcd".
        if (pendingRunnable != null) {
          handler.removeCallbacks(pendingRunnable);
        }

        // Debounce the search while the user is typing.
        int ONETIME = 500;
        if (editable.length() > 2) {
          resetPaging();
          pendingRunnable = () -> searchWith(editable);
          handler.postDelayed(pendingRunnable, ONETIME);

        } else if (editable.length() == 0) {
          // Clearing the field resets paging and, after the same delay, searches with an empty
          // keyword rather than null.
          resetPaging();
          pendingRunnable = this::searchAll;
          handler.postDelayed(pendingRunnable, ONETIME);
        }
      }

      private void searchWith(Editable editable) {
        loadRegions(editable.toString());
      }

      private void searchAll() {
        loadRegions("");
      }
    });
  }

  @Override
  public void showRegions(EsportRegionResponse response) {
    if (this.presenter != null) {
      // A first page with data replaces the list. Any other non-null response is handled as a
      // later page, so a first page with null data also sets noMoreData.
      if (this.presenter.isFirstPage() && response != null && response.getData() != null) {
        this.adapter.clear();
        this.adapter.addAll(new RegionSearchModel().wrapRegions(response.getData()));

        // A full page means more may follow: with a limit of 10, 10 results add a loading row and
        // 7 results add none.
        if (response.getData().size() >= this.presenter.getPageLimit()) {
          this.adapter.addLoading(new RegionSearchModel());
        }
      } else if (response != null) {
        if (response.getData() == null) {
          this.adapter.removeLoadMore();
          noMoreData = true;
        } else {
          adapter.removeLoadMore();
          adapter.addAll(new RegionSearchModel().wrapRegions(response.getData()));
          adapter.addLoading(new RegionSearchModel());
          noMoreData = false;
        }
      }
    }
    // Set even when the presenter or the response is null, so scrolling can request again.
    this.canLoadMore = true;
    updateEmptyView();
  }

  @Override
  public void onRegionSelected(EsportRegionResponse.Region region) {
    Intent intent = new Intent();
    intent.putExtra("id.co.obrolia.extra_region", region);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
  }

  @Override
  protected void onDestroy() {
    if (this.presenter != null) {
      this.presenter.clearDisposables();
    }
    super.onDestroy();
  }

  @Override
  public void onFailure(String message) {
    // Setting the flag again lets a later scroll retry after an error.
    this.canLoadMore = true;
    super.onFailure(message);
  }

  /**
   * The view binding attaches this to the cancel button; finishing without setResult gives the
   * caller RESULT_CANCELED.
   */
  @OnClick
  public void doCancel() {
    finish();
  }
}

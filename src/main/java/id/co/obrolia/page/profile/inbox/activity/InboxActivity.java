/*
 * Shows the user's inbox as a paged list and lets the user select messages to mark as read or
 * delete. Results come back through the InboxView callbacks: showInbox fills the InboxAdapter page
 * by page, and onMessagesMarked and onMessagesDeleted update the rows already shown. A static
 * LiveData flag drives selection mode, and its observer shows or hides the bottom selection menu
 * and resets row selection. The canLoadMore and reachedEnd fields gate the endless-scroll
 * listener. After it schedules a page, it can schedule another only once showInbox or
 * onLoading(false) turns canLoadMore back on.
 */
package id.co.obrolia.page.profile.inbox.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.inbox.InboxAdapter;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.data.remote.response.inbox.InboxResponse;
import id.co.obrolia.helper.view.DialogBuilder;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.helper.view.EndlessScrollListener;
import id.co.obrolia.page.profile.inbox.model.MessageModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.inbox2.InboxPresenter;
import app.inbox2.InboxView;

public class InboxActivity extends BaseActivity implements InboxView {
    /**
     * Intent extra keys. onActivityResult reads the returned message id and whether that message
     * was deleted through the first two.
     */
    public static String EXTRA_MESSAGE_ID = "id.co.obrolia.extra_message_id";
    public static String EXTRA_IS_MESSAGE_DELETED = "id.co.obrolia.extra_is_message_deleted";
    public static String EXTRA_INBOX = "id.co.obrolia.extra_inbox";

    /**
     * Static, so every instance of the activity shares it and it outlives any one of them. It
     * starts with no value, which isSelectionMode treats as false. Updates go through postValue,
     * so observers receive them later on the main thread, not during the call.
     */
    public static MutableLiveData<Boolean> selectionMode = new MutableLiveData<>();

    @BindView(R.id.recycler_inbox)
    RecyclerView inboxRecycler;
    @BindView(R.id.constraintLayout1)
    ConstraintLayout selectionMenu;
    @BindView(R.id.empty_messages_text)
    TextView emptyMessageText;
    private InboxPresenter presenter;
    private InboxAdapter adapter;
    private AlertDialog deleteDialog;
    /**
     * canLoadMore lets the scroll listener schedule another page. It starts false and becomes true
     * once a page is shown or loading ends. reachedEnd turns true when a page comes back shorter
     * than the presenter's page limit, and only onRefresh resets it.
     */
    private boolean canLoadMore;
    private boolean reachedEnd = false;

    public static boolean isSelectionMode() {
        return selectionMode.getValue() != null && selectionMode.getValue();
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_inbox;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onCreate only builds the presenter, adapter and listeners. The first load happens in
        // onResume, which runs right after and relies on the presenter already existing.
        super.onCreate(savedInstanceState);
        changeTitleAppBarText(R.string.account_label_inbox);
        showNavigationBackButton();
        initSwipeRefreshLayout();
        initPresenter();
        initAdapter();
        observeSelectionMode();
        initPagination();
    }

    @Override
    public void onRefresh() {
        hideSwipeRefreshLayout();
        // Pull-to-refresh replaces the presenter and adapter with fresh ones, so the list starts
        // empty and paging starts over. reachedEnd is reset so the new list can page again.
        reachedEnd = false;
        initPresenter();
        initAdapter();
        observeSelectionMode();
        selectionMode.postValue(false);
        presenter.loadInbox();
        dismissLoadingDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A delete confirmation left open when the activity paused is dropped. Selection mode is
        // also cleared before the list is reloaded, so returning to the screen starts with nothing
        // selected.
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }

        selectionMode.postValue(false);
        presenter.loadInbox();
    }

    private void observeSelectionMode() {
        // The observer is bound to this activity's lifecycle, so it only receives changes while
        // the activity is started.
        selectionMode.observe(this, this::onSelectionModeChanged);
    }

    private void initPagination() {
        EndlessScrollListener endlessScrollListener = new EndlessScrollListener(inboxRecycler) {
            @Override
            public void onLoadMore(Long firstVisibleItemPosition, Long totalItemCount) {
                {
                    // Both flags must allow loading: a scheduled load and onLoading(true) clear
                    // canLoadMore, a page that arrives sets it again, and a short page sets
                    // reachedEnd. The next page is requested one second later.
                    if (canLoadMore && !reachedEnd) {
                        canLoadMore = false;
                        new Handler().postDelayed(this::loadNextPage, 1000);
                    }
                }
            }

            @Override
            public boolean isLastPage2() {
                return presenter.isLastPage();
            }

            // Moves the presenter on to the next page before loading it. While isFirstPage() is
            // false, showInbox drops the loading footer and appends, rather than clearing the
            // list.
            private void loadNextPage() {
                presenter.nextPage();
                presenter.loadInbox();
            }
        };

        inboxRecycler.addOnScrollListener(endlessScrollListener);
    }

    @Override
    public boolean onSupportNavigateUp() {
        handleBackNavigation();
        // Returning false leaves up navigation entirely to handleBackNavigation, which either
        // leaves selection mode or finishes.
        return false;
    }

    @Override
    public void onBackPressed() {
        handleBackNavigation();
    }

    private void handleBackNavigation() {
        // Back first leaves selection mode when it is on and keeps the screen open. Only when
        // selection mode is off does it close the activity.
        if (isSelectionMode()) {
            selectionMode.postValue(false);
            adapter.notifyDataSetChanged();
        } else {
            finish();
        }
    }

    private void initAdapter() {
        adapter = new InboxAdapter(this);
        inboxRecycler.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(this, false));
        inboxRecycler.setAdapter(adapter);
        adapter.clear();
    }

    @Override
    public void onLoading(boolean showLoading) {
        // A true loading signal blocks the scroll listener from scheduling another page. A false
        // one re-enables paging and makes the list visible.
        if (showLoading) {
            canLoadMore = false;
        } else {
            canLoadMore = true;
            inboxRecycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @SuppressLint("InflateParams")
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.navigation_more:
                // The overflow item opens a bottom sheet with three actions, and each action
                // dismisses the sheet when tapped. The sheet view is inflated with no parent,
                // which the lint suppression covers.
                final BottomSheetDialog dialog = new BottomSheetDialog(this);
                View view = getLayoutInflater().inflate(R.layout.pop_up_inbox, null);
                TextView selectAllBtn = view.findViewById(R.id.txt_mark_all);
                TextView markAllAsReadBtn = view.findViewById(R.id.txt_mark_all_as_read);
                TextView markAsReadBtn = view.findViewById(R.id.txt_mark);

                selectAllBtn.setOnClickListener(v -> onSelectAllClicked(dialog, v));
                markAllAsReadBtn.setOnClickListener(v -> onMarkAllReadClicked(dialog, v));
                markAsReadBtn.setOnClickListener(v -> onEnterSelectionClicked(dialog, v));
                dialog.setContentView(view);
                dialog.show();
                break;
            case R.id.navigation_search:
                startActivity(new Intent(this, InboxSearchActivity.class));
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        getMenuInflater().inflate(R.menu.menu_inbox, menu);
        return super.onCreateOptionsMenu(menu);
    }

    private void onEnterSelectionClicked(BottomSheetDialog dialog, View view) {
        // Selection mode is entered only when the adapter has rows, so an empty list never shows
        // the selection menu.
        if (adapter.isNotEmpty()) {
            selectionMode.postValue(true);
        }
        dialog.dismiss();
    }

    private void onMarkAllReadClicked(BottomSheetDialog dialog, View view) {
        // Marks every loaded message, not just the selected ones: all rows are selected and the
        // adapter's message ids go to the presenter. onMessagesMarked later dismisses the loading
        // dialog and leaves selection mode.
        if (adapter.isNotEmpty()) {
            adapter.setAllSelected(true);
            presenter.markItems(adapter.getMessageIds());
            showLoadingDialog();
        }
        dialog.dismiss();
    }

    private void onSelectAllClicked(BottomSheetDialog dialog, View view) {
        if (adapter.isNotEmpty()) {
            selectionMode.postValue(true);
            adapter.setAllSelected(true);
        }
        dialog.dismiss();
    }

    private void onSelectionModeChanged(Boolean enabled) {
        // A null value counts as off. Turning selection on redraws the rows so they can show their
        // selection state; turning it off clears every row's selection instead.
        selectionMenu.setVisibility(enabled != null && enabled ? View.VISIBLE : View.GONE);
        if (enabled != null && enabled) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.setAllSelected(false);
        }
    }

    @OnClick(R.id.button_mark_as_read)
    public void doMarkAsRead() {
        // Nothing happens when no row is selected. Otherwise the loading dialog stays until
        // onMessagesMarked, onFailure or onNetworkFailure dismisses it.
        if (!adapter.getSelectedIds().isEmpty()) {
            showLoadingDialog();
            presenter.markItems(adapter.getSelectedIds());
        }
    }

    @OnClick(R.id.button_delete_message)
    public void doDeleteMessage() {
        // The dialog is kept in a field so onResume can dismiss it. Its positive button runs
        // onDeleteConfirmed and its negative button only closes it.
        deleteDialog = DialogBuilder.create(this, R.style.AlertDialog)
                .setMessage(getString(R.string.inbox_popup_confirm_delete_message_bulk))
                .setPositiveButton(getString(R.string.yes), this::onDeleteConfirmed)
                .setNegativeButton(getString(R.string.no), InboxActivity::onDeleteCancelled)
                .build();
        deleteDialog.show();
    }

    private static void onDeleteCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        showLoadingDialog();
        dialog.dismiss();
        // Deletes the ids that are selected at the moment of confirming. onMessagesDeleted then
        // removes them from the list and ends selection mode.
        presenter.deleteMessages(adapter.getSelectedIds());
    }

    @OnClick(R.id.button_done)
    public void doDoneSelection() {
        selectionMode.postValue(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 201 or 202 that carries data is handled. It updates
        // that single row in place instead of reloading the inbox. A missing deleted flag defaults
        // to false, so the message is then marked as read.
        if (resultCode == RESULT_OK && (requestCode == 201 || requestCode == 202) && data != null) {
            String messageId = data.getStringExtra(EXTRA_MESSAGE_ID);
            boolean isDeleted = data.getBooleanExtra(EXTRA_IS_MESSAGE_DELETED, false);
            if (isDeleted) {
                List<String> messageIds = new ArrayList<>();
                messageIds.add(messageId);
                adapter.removeMessages(messageIds);
            } else {
                adapter.markAsRead(Collections.singletonList(messageId));
            }
        }
    }

    @Override
    public void onMessageSent() {

    }

    @Override
    public void onMessagesMarked(List<String> messageIds) {
        // Both result callbacks end selection mode even when the returned id list is empty. Only
        // the returned ids are changed in the adapter, so a partial result updates only those
        // rows.
        dismissLoadingDialog();
        selectionMode.postValue(false);
        if (!messageIds.isEmpty()) {
            adapter.markAsRead(messageIds);
        }
    }

    @Override
    public void onMessagesDeleted(List<String> messageIds) {
        dismissLoadingDialog();
        selectionMode.postValue(false);
        if (!messageIds.isEmpty()) {
            adapter.removeMessages(messageIds);
        }
    }

    @Override
    public void showInbox(InboxResponse message) {
        if (presenter != null) {
            // A first page with items replaces the list. If it holds at least the page limit, a
            // loading footer row is appended; otherwise reachedEnd stops paging. With a limit of
            // 10, 10 items add the footer and 7 items end paging.
            if (presenter.isFirstPage() && (message.getData() != null && message.getData().size() > 0)) {
                List<MessageModel> data = new ArrayList<>();
                for (InboxResponse.Data data1 : message.getData()) {
                    data.add(new MessageModel(data1));
                }
                adapter.clear();
                adapter.addAll(data);
                if (message.getData().size() >= presenter.getPageLimit()) {
                    adapter.addLoading(new MessageModel());
                } else {
                    reachedEnd = true;
                }
            } else {
                // Later pages drop the footer before appending; an empty first page clears the list.
                List<MessageModel> data = new ArrayList<>();
                List<InboxResponse.Data> items = message.getData() != null ? message.getData() : Collections.emptyList();
                for (InboxResponse.Data data1 : items) {
                    data.add(new MessageModel(data1));
                }
                if (presenter.isFirstPage()) {
                    adapter.clear();
                } else {
                    adapter.removeLoadMore();
                }
                adapter.addAll(data);
                if (items.size() >= presenter.getPageLimit()) {
                    adapter.addLoading(new MessageModel());
                } else {
                    reachedEnd = true;
                }
            }
        }
        // This runs after every response, even when presenter is null or paging has just ended. In
        // that case reachedEnd still blocks further loads.
        canLoadMore = true;
        updateEmptyState();
    }

    private void updateEmptyState() {
        // The count includes the loading footer, so the empty text stays hidden while a footer row
        // is present.
        if (adapter.getItemCount() == 0) {
            this.emptyMessageText.setVisibility(View.VISIBLE);
        } else {
            this.emptyMessageText.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmptyInbox() {
        // The footer is removed only when the list has more than one row. The presenter is then
        // told this is the last page, which isLastPage2 reports to the scroll listener.
        if (adapter.getContents().size() > 1)
            adapter.removeLoadMore();
        presenter.submitLastPage();
        updateEmptyState();
    }

    private void initPresenter() {
        presenter = new InboxPresenter(this);
    }

    @Override
    public void onFailure(String errorMessage) {
        dismissLoadingDialog();
    }

    @Override
    public void onNetworkFailure(String errorMessage, boolean onSessionValid) {
        dismissLoadingDialog();
    }
}

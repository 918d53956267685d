/*
 * Searches the inbox as the user types and shows the matching messages in a flat list. Every edit
 * clears the list at once. A search for the current text is then posted to a main-thread handler
 * and sent through the InboxPresenter. Results come back through showInbox, which either replaces
 * the list or shows an empty-data message. onResume repeats a non-empty search, and onDestroy
 * cancels pending searches and the presenter's disposables.
 */
package id.co.obrolia.page.profile.inbox.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.inbox.InboxAdapter2;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.data.remote.response.inbox.InboxResponse;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.page.profile.inbox.model.MessageModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import app.inbox2.InboxPresenter;
import app.inbox2.InboxView;

public class InboxSearchActivity extends BaseActivity implements InboxView {
    @BindView(R.id.recycler_inbox)
    RecyclerView inboxRecycler;
    @BindView(R.id.field_search)
    EditText searchField;
    @BindView(R.id.text_empty_data)
    TextView emptyDataText;
    private InboxPresenter presenter;
    private InboxAdapter2 adapter;
    /**
     * Bound to the main looper, so delayed searches run on the UI thread. onDestroy removes every
     * pending callback from it.
     */
    private final Handler searchHandler = new Handler(Looper.getMainLooper());


    @Override
    public int getContentViewResource() {
        return R.layout.activity_inbox_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        initAdapter();
        initView();
    }

    private void initPresenter() {
        // Creates the presenter only once, so runSearch can call this before each search without
        // replacing the presenter or its disposables.
        if (presenter == null) {
            presenter = new InboxPresenter(this);
        }
    }

    private void initAdapter() {
        adapter = new InboxAdapter2(this);
        inboxRecycler.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(this, false));
        inboxRecycler.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        // Pending searches are dropped before the activity goes away, so none runs after
        // destruction.
        searchHandler.removeCallbacksAndMessages(null);
        if (presenter != null)
            presenter.clearDisposables();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the current search again on returning to the screen when the field has text. An
        // empty field leaves the list untouched.
        if (StringUtils.isNotEmpty(searchField.getText().toString())) {
            presenter.searchInbox(searchField.getText().toString());
        }
    }

    @Override
    public void showInbox(InboxResponse message) {
        // Results replace the list only when they are non-empty. An empty or missing result just
        // shows the empty-data text; the list is already empty because every edit clears it.
        if (message != null && message.getData() != null && message.getData().size() > 0) {
            emptyDataText.setVisibility(View.GONE);
            List<MessageModel> messages = new ArrayList<>();
            List<Boolean> messageReadStates = new ArrayList<>();
            List<String> messageIds = new ArrayList<>();
            for (int i = 0; i < message.getData().size(); i++) {
                messageIds.add(message.getData().get(i).getMessageId());
                messages.add(new MessageModel(message.getData().get(i)));
                messageReadStates.add(message.getData().get(i).isRead());
            }
            adapter.clear();
            adapter.addAll(messages);
        } else {
            emptyDataText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMessageSent() {

    }

    @Override
    public void showEmptyInbox() {

    }

    @Override
    public void onMessagesMarked(@Nullable List<String> messageIds) {

    }

    @Override
    public void onMessagesDeleted(List<String> messageIds) {

    }

    private void initView() {
        // Debounces typing: the search runs 500 ms after the last change
        searchField.addTextChangedListener(new TextWatcher() {
            Handler handler = searchHandler;
            Runnable pendingRunnable;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clears the list before every edit, including deleting the last character.
                adapter.clear();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change cancels the search still waiting, so only the text as it stands
                // after the last pause is searched. Clearing the field cancels without posting a
                // new search, which leaves the list empty.
                if (pendingRunnable != null)
                    handler.removeCallbacks(pendingRunnable);
                if (s.length() > 0) {
                    // The runnable holds the live Editable, so it searches whatever text the field
                    // has when the delay runs out.
                    pendingRunnable = () -> runSearch(s);
                    handler.postDelayed(pendingRunnable, 500);
                }
            }

            private void runSearch(Editable s) {
                initPresenter();
                presenter.searchInbox(s.toString());
            }
        });
    }


    @OnClick(R.id.button_cancel)
    public void doCancel() {
        this.finish();
    }

    @Override
    public void onFailure(String errorMessage) {

    }

    @Override
    public void onNetworkFailure(String errorMessage, boolean onSessionValid) {

    }
}

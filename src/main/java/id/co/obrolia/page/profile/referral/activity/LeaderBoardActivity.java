/*
 * Shows the referral leaderboard as a vertical list. onCreate prepares the adapter and then asks
 * the presenter for entries, and the presenter answers through showLeaderBoard, which passes them
 * to the adapter. The presenter is created lazily, and its disposables are cleared when the screen
 * is destroyed.
 */
package id.co.obrolia.page.profile.referral.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import presenter.LeaderBoardPresenter;
import presenter.LeaderBoardView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.data.remote.response.referral.LeaderBoardResponse;
import id.co.obrolia.helper.view.RecyclerViewHelper;

import java.util.List;

import adapter.LeaderBoardAdapter;

public class LeaderBoardActivity extends BaseActivity implements LeaderBoardView{
    private LeaderBoardPresenter presenter;

    @BindView(R.id.list_leader_board)
    RecyclerView leaderBoardList;

    private LeaderBoardAdapter adapter;

    /**
     * Creates the presenter at most once, so repeated loads reuse it and onDestroy can tell
     * whether one exists.
     */
    private void initPresenter() {
        if (presenter == null) {
            presenter = new LeaderBoardPresenter(this);
        }
    }

    private void loadLeaderBoard() {
        initPresenter();

        presenter.getLeaderBoard();
    }

    private void initAdapter() {
        adapter = new LeaderBoardAdapter();
        leaderBoardList.setAdapter(adapter);

        leaderBoardList.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(this, false));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showNavigationBackButton();
        // The adapter must exist before the request starts, because showLeaderBoard writes into
        // it.
        initAdapter();
        loadLeaderBoard();
    }

    @Override
    protected void onDestroy() {
        // The presenter is null only if no load was ever started; otherwise its RxJava disposables
        // are disposed before the activity goes away.
        if (presenter != null) {
            presenter.clearDisposables();
        }
        super.onDestroy();
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_leader_board;
    }

    @Override
    public void showLeaderBoard(List<LeaderBoardResponse> response) {
        // A null list is ignored and the adapter's current rows stay as they are.
        if (response != null) {
            adapter.addAll(response);
        }
    }
}

package id.co.obrolia.page.profile.preferred_post.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import talvarel.presenter.TalvaRelSaveCollectivePresenter;
import talvarel.presenter.TalvaRelSaveCollectiveView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.data.remote.response.preferred_post.TalvaRelGamesResponse;
import id.co.obrolia.data.remote.response.preferred_post.TalvaRelGenreResponse;
import id.co.obrolia.data.remote.response.preferred_post.TalvaRelPlatformResponse;
import id.co.obrolia.data.remote.response.preferred_post.TalvaRelSaveCollectiveRequest;
import id.co.obrolia.data.remote.response.preferred_post.TalvaRelSaveCollectiveResponse;
import id.co.obrolia.data.remote.response.preferred_post.TalvaRelTagsResponse;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.page.profile.preferred_post.model.TalvaRelModel;

import app.talvarel.ui.TalvaRelAdapter;

import app.common.toast.ToastHelper;

/**
 * Shows the user's followed games, platforms, genres and tags in four horizontal lists and saves
 * all four selections in one request.
 */
public class TalvaRelActivity extends BaseActivity implements TalvaRelSaveCollectiveView {

    @BindView(R.id.list_game) RecyclerView gameList;
    @BindView(R.id.list_genre) RecyclerView genreList;
    @BindView(R.id.list_platform) RecyclerView platformList;
    @BindView(R.id.list_tags) RecyclerView tagsList;

    private TalvaRelAdapter gameAdapter;
    private TalvaRelAdapter genreAdapter;
    private TalvaRelAdapter platformAdapter;
    private TalvaRelAdapter tagsAdapter;

    private TalvaRelSaveCollectivePresenter presenter;

    @Override
    public int getContentViewResource() {
        return R.layout.activity_preferred_post;
    }

    private void initGameList() {
        this.gameAdapter = new TalvaRelAdapter();
        this.gameList.setAdapter(gameAdapter);
        this.gameList.setLayoutManager(RecyclerViewHelper.createHorizontalLinearLayoutManager(this, false));
    }

    private void initGenreList() {
        this.genreAdapter = new TalvaRelAdapter();
        this.genreList.setAdapter(genreAdapter);
        this.genreList.setLayoutManager(RecyclerViewHelper.createHorizontalLinearLayoutManager(this, false));
    }

    private void initPlatformList() {
        this.platformAdapter = new TalvaRelAdapter();
        this.platformList.setAdapter(platformAdapter);
        this.platformList.setLayoutManager(RecyclerViewHelper.createHorizontalLinearLayoutManager(this, false));
    }

    /**
     * The presenter is created lazily, and every fetch and save calls this first, so no caller may
     * use presenter directly before it.
     */
    private void ensurePresenter() {
        if (presenter == null) {
            presenter = new TalvaRelSaveCollectivePresenter(this);
        }
    }

    private void initTagsList() {
        this.tagsAdapter = new TalvaRelAdapter();
        this.tagsList.setAdapter(tagsAdapter);
        this.tagsList.setLayoutManager(RecyclerViewHelper.createHorizontalLinearLayoutManager(this, false));
    }

    // Starts the chain: games, then platforms, genres and tags, each loaded after the previous one arrives
    private void fetchGames() {
        ensurePresenter();
        presenter.loadGames();
        // The dialog opens once per chain. showTags closes it at the end, and onFailure or
        // onNetworkFailure close it if a step fails.
        showLoadingDialog();
    }

    private void fetchGenres() {
        ensurePresenter();
        presenter.loadGenres();
    }

    private void fetchPlatforms() {
        ensurePresenter();
        presenter.loadPlatforms();
    }

    private void fetchTags() {
        ensurePresenter();
        presenter.loadTags();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitleAppBarText(R.string.navigation_preferred_post);
        showNavigationBackButton();
        // Adapters must exist before fetchGames, because each show callback clears and fills its
        // adapter.
        initGameList();
        initPlatformList();
        initGenreList();
        initTagsList();
        fetchGames();
    }

    @OnClick({R.id.view_add_game, R.id.view_add_platform, R.id.view_add_genre, R.id.view_add_tags})
    public void doOpenFragment(View view) {
        // A view id not listed below still starts the add screen, but with no flag set.
        final Intent intent = new Intent(this, TalvaRelAddActivity.class);
        switch (view.getId()) {
            case R.id.view_add_game:
                intent.putExtra(TalvaRelAddActivity.EXTRA_GAME, true);
                break;
            case R.id.view_add_platform:
                intent.putExtra(TalvaRelAddActivity.EXTRA_PLATFORM, true);
                break;
            case R.id.view_add_genre:
                intent.putExtra(TalvaRelAddActivity.EXTRA_GENRE, true);
                break;
            case R.id.view_add_tags:
                intent.putExtra(TalvaRelAddActivity.EXTRA_TAGS, true);
                break;
        }
        // The result comes back through onActivityResult under REQUEST_CODE_ADD.
        startActivityForResult(intent, TalvaRelAddActivity.REQUEST_CODE_ADD);
    }

    @OnClick
    public void doSaveTalvaRel() {
        final TalvaRelSaveCollectiveRequest request = new TalvaRelSaveCollectiveRequest();
        // Every list is wrapped in leading and trailing commas, e.g. selected 3 and 7 give
        // ",3,7,", and an empty selection gives ",,".
        request.setGamesPreference("," + TextUtils.join(",", gameAdapter.getSelectedPosts()) + ",");
        request.setGenrePreference("," + TextUtils.join(",", genreAdapter.getSelectedPosts()) + ",");
        request.setPlatformPreference("," + TextUtils.join(",", platformAdapter.getSelectedPosts()) + ",");
        request.setTagsPreference("," + TextUtils.join(",", tagsAdapter.getSelectedPosts()) + ",");
        ensurePresenter();
        presenter.saveCollective(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == TalvaRelAddActivity.REQUEST_CODE_ADD && resultCode == Activity.RESULT_OK){
            // Only RESULT_OK restarts the whole chain from games, so a cancelled add screen leaves
            // the lists as they were.
            fetchGames();
        }
    }

    @Override
    public void onSaveCollectiveSuccess(TalvaRelSaveCollectiveResponse response) {
        ToastHelper.INSTANCE.showToast(this, ToastType.SUCCESS, ContentHelper.getTranslation("preferred_post_message_success_save"), 0);
    }

    @Override
    public void showGames(TalvaRelGamesResponse response) {
        // The clear runs before the null check, so a null response empties the list and the chain
        // still moves on.
        gameAdapter.clear();
        if (response != null) {
            gameAdapter.addAll(new TalvaRelModel().bindGamesFollowed(response.getData()));
        }
        // The order is games, platforms, genres, tags. Each fetch starts only from the previous
        // callback.
        fetchPlatforms();
    }

    @Override
    public void showPlatforms(TalvaRelPlatformResponse response) {
        platformAdapter.clear();
        if (response != null) {
            platformAdapter.addAll(new TalvaRelModel().bindPlatformsFollowed(response.getData()));
        }
        fetchGenres();
    }

    @Override
    public void showGenres(TalvaRelGenreResponse response) {
        genreAdapter.clear();
        if (response != null) {
            genreAdapter.addAll(new TalvaRelModel().bindGenresFollowed(response.getData()));
        }
        fetchTags();
    }

    @Override
    public void showTags(TalvaRelTagsResponse response) {
        tagsAdapter.clear();
        if (response != null) {
            tagsAdapter.addAll(new TalvaRelModel().bindTagsFollowed(response.getData()));
        }
        // This is the last step of the chain and closes the dialog opened in fetchGames.
        dismissLoadingDialog();
    }

    /**
     * Loading state is ignored here. The dialog is driven by fetchGames and showTags instead.
     */
    @Override
    public void onLoading(boolean isLoading) {

    }

    @Override
    public void onFailure(String messages) {
        // A failed step stops the chain, because the next fetch is only started from a show
        // callback.
        if (isLoadingShowing()) {
            dismissLoadingDialog();
        }
        ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, messages, 0);
    }

    @Override
    public void onNetworkFailure(String message, boolean isNeedBack) {
        if (isLoadingShowing()) {
            dismissLoadingDialog();
        }
    }

}

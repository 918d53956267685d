/*
 * Shows the user's followed games, platforms, genres and tags in four horizontal lists, loads them
 * in a chain through one presenter, and saves every list's selection in a single combined request.
 * Each show callback fills its adapter and then starts the next fetch. The loading dialog opened
 * at the start of the chain closes at the end of the chain or on failure. Each "add" button opens
 * TalvaRelAddActivity for one category. The whole chain reloads when that screen returns
 * RESULT_OK.
 */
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

import talvarel.presenter.PreferredPostSaveCollectivePresenter;
import talvarel.presenter.PreferredPostSaveCollectiveView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostGamesResponse;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostGenreResponse;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostPlatformResponse;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostSaveCollectiveRequest;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostSaveCollectiveResponse;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostTagsResponse;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.page.profile.preferred_post.model.PreferredPostModel;

import app.talvarel.ui.PreferredPostAdapter;

import app.common.toast.ToastHelper;

public class TalvaRelActivity extends BaseActivity implements PreferredPostSaveCollectiveView {

    @BindView(R.id.list_game) RecyclerView gameList;
    @BindView(R.id.list_genre) RecyclerView genreList;
    @BindView(R.id.list_platform) RecyclerView platformList;
    @BindView(R.id.list_tags) RecyclerView tagsList;

    /**
     * Created by the init methods in onCreate; the show callbacks and doSaveTalvaRel use them
     * directly, so they must exist before any fetch runs.
     */
    private PreferredPostAdapter gameAdapter;
    private PreferredPostAdapter genreAdapter;
    private PreferredPostAdapter platformAdapter;
    private PreferredPostAdapter tagsAdapter;

    /**
     * Built lazily by ensurePresenter with this activity as its view, so every load and save
     * result comes back through the callbacks below.
     */
    private PreferredPostSaveCollectivePresenter presenter;

    @Override
    public int getContentViewResource() {
        return R.layout.activity_preferred_post;
    }

    private void initGameList() {
        this.gameAdapter = new PreferredPostAdapter();
        this.gameList.setAdapter(gameAdapter);
        this.gameList.setLayoutManager(RecyclerViewHelper.createHorizontalLinearLayoutManager(this, false));
    }

    private void initGenreList() {
        this.genreAdapter = new PreferredPostAdapter();
        this.genreList.setAdapter(genreAdapter);
        this.genreList.setLayoutManager(RecyclerViewHelper.createHorizontalLinearLayoutManager(this, false));
    }

    private void initPlatformList() {
        this.platformAdapter = new PreferredPostAdapter();
        this.platformList.setAdapter(platformAdapter);
        this.platformList.setLayoutManager(RecyclerViewHelper.createHorizontalLinearLayoutManager(this, false));
    }

    /**
     * Every fetch and the save call this first, so one presenter is created on first use and
     * reused afterwards.
     */
    private void ensurePresenter() {
        if (presenter == null) {
            presenter = new PreferredPostSaveCollectivePresenter(this);
        }
    }

    private void initTagsList() {
        this.tagsAdapter = new PreferredPostAdapter();
        this.tagsList.setAdapter(tagsAdapter);
        this.tagsList.setLayoutManager(RecyclerViewHelper.createHorizontalLinearLayoutManager(this, false));
    }

    // Starts the chain: games, then platforms, genres and tags, each loaded after the previous one arrives
    private void fetchGames() {
        ensurePresenter();
        presenter.loadGames();
        // Only the first step of the chain opens the dialog; later steps run under the same dialog
        // until showTags or a failure callback closes it.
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
        // The adapters are set up before fetchGames, because the callbacks it triggers clear and
        // fill them.
        initGameList();
        initPlatformList();
        initGenreList();
        initTagsList();
        fetchGames();
    }

    /**
     * Each button id sets exactly one boolean extra. The add screen checks the extras in a fixed
     * order and shows that category's fragment. An unmatched id sends no extra, and the add screen
     * then shows no fragment.
     */
    @OnClick({R.id.view_add_game, R.id.view_add_platform, R.id.view_add_genre, R.id.view_add_tags})
    public void doOpenFragment(View view) {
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
        startActivityForResult(intent, TalvaRelAddActivity.REQUEST_CODE_ADD);
    }

    /**
     * The annotation has no id; the binding class connects button_save to this method.
     */
    @OnClick
    public void doSaveTalvaRel() {
        final PreferredPostSaveCollectiveRequest request = new PreferredPostSaveCollectiveRequest();
        // Selected ids are joined and wrapped in commas, so [3, 7] becomes ",3,7," and an empty
        // selection becomes ",,".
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

        // Only a RESULT_OK from the add screen triggers a reload, and it restarts the whole chain
        // from games even if only one category changed.
        if (requestCode == TalvaRelAddActivity.REQUEST_CODE_ADD && resultCode == Activity.RESULT_OK){
            fetchGames();
        }
    }

    @Override
    public void onSaveCollectiveSuccess(PreferredPostSaveCollectiveResponse response) {
        // Saving shows a toast but does not reload the lists.
        ToastHelper.INSTANCE.showToast(this, ToastType.SUCCESS, ContentHelper.getTranslation("preferred_post_message_success_save"), 0);
    }

    @Override
    public void showGames(PreferredPostGamesResponse response) {
        // Clearing first makes a reload replace the old items; a null response leaves the list
        // empty but still moves the chain on.
        gameAdapter.clear();
        if (response != null) {
            gameAdapter.addAll(new PreferredPostModel().bindGamesFollowed(response.getData()));
        }
        // Starting the next fetch from this callback keeps the requests one at a time in the order
        // games, platforms, genres, tags.
        fetchPlatforms();
    }

    @Override
    public void showPlatforms(PreferredPostPlatformResponse response) {
        platformAdapter.clear();
        if (response != null) {
            platformAdapter.addAll(new PreferredPostModel().bindPlatformsFollowed(response.getData()));
        }
        fetchGenres();
    }

    @Override
    public void showGenres(PreferredPostGenreResponse response) {
        genreAdapter.clear();
        if (response != null) {
            genreAdapter.addAll(new PreferredPostModel().bindGenresFollowed(response.getData()));
        }
        fetchTags();
    }

    @Override
    public void showTags(PreferredPostTagsResponse response) {
        tagsAdapter.clear();
        if (response != null) {
            tagsAdapter.addAll(new PreferredPostModel().bindTagsFollowed(response.getData()));
        }
        // Last step of the chain, so the dialog opened in fetchGames closes here.
        dismissLoadingDialog();
    }

    /**
     * The dialog is opened and closed by the chain itself, not through this callback.
     */
    @Override
    public void onLoading(boolean isLoading) {

    }

    @Override
    public void onFailure(String messages) {
        // The check is needed because a failure can come when no dialog is open, such as a failed
        // save. A failure also ends the chain, since the next fetch is only started from a show
        // callback.
        if (isLoadingShowing()) {
            dismissLoadingDialog();
        }
        ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, messages, 0);
    }

    @Override
    public void onNetworkFailure(String message, boolean isNeedBack) {
        // Network failures close the dialog but show no toast.
        if (isLoadingShowing()) {
            dismissLoadingDialog();
        }
    }

}

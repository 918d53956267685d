package id.co.obrolia.page.profile.preferred_post.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import talvarel.presenter.PreferredPostTagsPresenter;
import talvarel.presenter.PreferredPostTagsView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostTagsRequest;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostTagsResponse;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.page.profile.preferred_post.model.PreferredPostModel;

import java.util.ArrayList;
import java.util.List;

import app.talvarel.ui.PreferredPostAddAdapter;

import callback2.ToggleListener;

import app.common.toast.ToastHelper;

/**
 * Lets the user pick preferred tags and save them. The adapter must exist before showTags or
 * doSaveUserPreference runs, because both dereference it.
 */
public class PreferredPostTagsFragment extends BaseFragment implements PreferredPostTagsView {
  @BindView(R.id.list_game)               RecyclerView gameList;
  private PreferredPostAddAdapter adapter;
  private PreferredPostTagsPresenter presenter;
  private ToggleListener listener;

  @Override
  protected int getContentViewResource() {
    return R.layout.fragment_preferred_post_add;
  }

  private void loadInitialData() {
    initPresenter();
    presenter.loadTags();
  }

  private void initAdapter() {
    adapter = new PreferredPostAddAdapter();
    gameList.setAdapter(adapter);
    gameList.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(getContext(), false));
  }

  /**
   * Creates the presenter lazily and only once. Loading and saving both call this, so either may
   * happen first.
   */
  private void initPresenter() {
    if (presenter == null) presenter = new PreferredPostTagsPresenter(this);
  }

  @Override
  public void onTagsSaved(PreferredPostTagsResponse data) {
    ToastHelper.INSTANCE.showToast(getActivity(), ToastType.SUCCESS, ContentHelper.getTranslation("preferred_post_message_success_save_tags"), 0);
    // The listener is optional. With none set, saving only shows the toast.
    if(listener != null) listener.onToggle(true);
  }

  @OnClick(R.id.button_save)
  public void doSaveUserPreference() {
    PreferredPostTagsRequest request = new PreferredPostTagsRequest();
    // Entries are joined with commas and the result is wrapped in commas. Entries "3" and "7" give
    // ",3,7,", and an empty selection gives ",,".
    request.setPreferredPost( "," +TextUtils.join(",", adapter.getSelectedPosts()) + ",");
    initPresenter();
    presenter.saveTags(request);
  }

  @Override
  public void showTags(PreferredPostTagsResponse response) {
    List<PreferredPostModel> games = new ArrayList<>();
    // Tags are shown by slug through bindTags. The new list replaces whatever the adapter held.
    for (PreferredPostTagsResponse.Tags r : response.getData()) {
      games.add( new PreferredPostModel().bindTags(r));
    }
    adapter.clear();
    adapter.addAll(games);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    loadInitialData();
    initAdapter();
  }

  /**
   * Returns this so the call can be chained after construction.
   */
  public PreferredPostTagsFragment setListener(ToggleListener listener) {
    this.listener = listener;
    return this;
  }
}

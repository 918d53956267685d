/*
 * Runs a keyword tournament search screen: typed text is debounced and sent to a presenter, which
 * reports back through view callbacks that fill a paged list, show an empty-state label, or route
 * to detail, login, purchase, browser or join screens. Two flags tie paging to the presenter:
 * finishSearch sets searchRequested and onLoading(true) clears it, while showSearchResults and
 * resetPagination set or clear reachedEnd. The scroll listener asks for a further page only when a
 * search has finished and the end is not reached. All setup happens in onCreate, and only when the
 * esport feature flag is on; otherwise the screen closes with RESULT_CANCELED.
 */
package id.co.obrolia.page.esport.search.activity;

import android.content.Intent;
import android.net.Uri;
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

import com.auth0.android.authentication.storage.SecureCredentialsManager;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse;
import id.co.obrolia.data.remote.response.esport.TournamentResponse;
import id.co.obrolia.helper.view.CustomTabsHelper;
import id.co.obrolia.helper.view.DialogBuilder;
import id.co.obrolia.helper.view.EndlessScrollListener;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.page.esport.detail.activity.TournamentDetailActivity;
import id.co.obrolia.page.esport.detail.model.TournamentSearchModel;
import id.co.obrolia.presentation.page.login.LoginActivity;
import id.co.obrolia.presentation.page.top_up.purchase.PurchaseActivity;
import id.co.obrolia.presentation.page.tournament.join.RalmeToActivity;

import app.adapter.SearchTournamentAdapter;
import app.preference.AppPreference;

import app.listener.SearchResultsListener;

import esport.presenter.TournamentSearchPresenter;
import esport.presenter.TournamentListView2;

public class SearchTournamentActivity extends BaseActivity implements TournamentListView2, SearchResultsListener {

    @BindView(R.id.list_tournament)
    RecyclerView tournamentList;

    @BindView(R.id.field_search)
    EditText searchField;

    @BindView(R.id.text_empty_data)
    TextView emptyDataText;

    private SearchTournamentAdapter adapter;
    private TournamentSearchPresenter presenter;

    /**
     * Last non-empty search text; the scroll listener reuses it for every further page, so it is
     * stored before the debounced search is posted.
     */
    private String keyword = "";

    /**
     * Set when the presenter calls finishSearch and cleared as soon as it reports loading, so
     * load-more waits while a request is running.
     */
    private boolean searchRequested = false;
    /**
     * Set when a first page is shorter than the page limit or a page comes back empty; cleared by
     * a new search or by a later page with rows.
     */
    private boolean reachedEnd = false;
    /**
     * Auth0 credential store; hasValidCredentials decides whether detail and join actions send the
     * user to login first.
     */
    private SecureCredentialsManager session = AppApplication.getAppComponent().getAuth0DataSource().getCredentialsManager();
    /**
     * Local preferences that supply the esport feature flag, the paid-purchase switch and the
     * maintenance state and message.
     */
    private AppPreference userSession = AppApplication.getAppComponent().getAppPreference();

    private void initScrollListener() {
        EndlessScrollListener listener = new EndlessScrollListener(tournamentList) {
            @Override
            public void onLoadMore(Long currentPage, Long totalItemsCount) {
                if (searchRequested && !reachedEnd) {
                    // The 1000 ms delay is posted on the handler of the thread that runs the
                    // scroll callback.
                    new Handler().postDelayed(() -> loadNextPage(), 1000);
                }
            }

            private void loadNextPage() {
                // Advance the page first so the following search call asks for the next page with
                // the same keyword.
                presenter.nextPage();
                searchTournaments(keyword);
            }

            @Override
            public boolean isLastPage2() {
                // Lets the listener stop asking for more once the presenter reports the last page.
                return presenter.isLastPage();
            }
        };
        tournamentList.addOnScrollListener(listener);
    }

    /**
     * Creates the presenter once; later calls reuse it, so its page state carries across searches.
     */
    private void ensurePresenter() {
        if (presenter == null) {
            presenter = new TournamentSearchPresenter(this);
        }
    }

    private void searchTournaments(String keyword) {
        ensurePresenter();
        presenter.searchTournaments(keyword);
    }

    /**
     * Runs before each new keyword search: clears reachedEnd and puts the presenter back on its
     * first page, so the new results do not continue an older page count.
     */
    private void resetPagination() {
        reachedEnd = false;

        if (presenter != null) {
            presenter.resetPage();
        }
    }

    private void initAdapter() {
        adapter = new SearchTournamentAdapter(this, this);
        tournamentList.setAdapter(adapter);
        tournamentList.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(this, false));
    }

    private void initView() {
        if (presenter != null) {
            presenter.resetPage();
        }

        // The scroll listener and the text watcher both use the adapter and presenter, so this
        // runs after initAdapter and ensurePresenter in onCreate.
        initScrollListener();
        setupSearchWatcher();
    }

    @Override
    public void showSearchResults(TournamentResponse contents) {
        // Results are ignored when no presenter exists.
        if (presenter != null) {
            if (contents == null) {
                // A null response shows the empty label only when the user has typed something, so
                // an empty field stays blank.
                if (searchField.getText().length() > 0) {
                    emptyDataText.setVisibility(View.VISIBLE);
                }
            } else if (presenter.isFirstPage() && contents.getData() != null && contents.getData().size() > 0) {
                emptyDataText.setVisibility(View.GONE);
                adapter.addAll(new TournamentSearchModel().toModelList(contents.getData()));
                /*************** Check item limit from current list response **************/

                if (contents.getData().size() >= presenter.getPageLimit()) {

                    adapter.addLoading(new TournamentSearchModel());
                } else {
                    reachedEnd = true;
                }
            } else if (contents.getData() != null && contents.getData().isEmpty()) {
                // An empty page drops the placeholder and stops further paging.
                adapter.removeLoadMore();
                reachedEnd = true;
            } else {
                // Any other page with rows replaces the trailing placeholder with the new rows
                // plus a fresh placeholder and re-enables paging.
                adapter.removeLoadMore();
                adapter.addAll(new TournamentSearchModel().toModelList(contents.getData()));
                adapter.addLoading(new TournamentSearchModel());
                reachedEnd = false;
            }
        }
    }

    @Override
    public void onTournamentSelected(EsportTournamentResponse esportTournamentResponse) {
        // Opens detail by slug directly, without the login and registration checks that showDetail
        // applies.
        Intent intent = new Intent(this, TournamentDetailActivity.class);
        intent.putExtra("id.co.obrolia.extra_tournament_slug", esportTournamentResponse.getSlug());
        startActivity(intent);
    }

    @Override
    public void showEmpty() {
            // With rows already shown, an empty result means paging has run out: the placeholder
            // goes when the adapter holds no contents and the presenter is told this is the last
            // page; with no rows at all the empty label is shown.
            if (adapter.getItemCount() > 0) {
                if (adapter.getContents().isEmpty()) {
                    adapter.removeLoadMore();
                }
                presenter.submitLastPage();
            } else {
                emptyDataText.setVisibility(View.VISIBLE);
            }
    }


    /**
     * Walks the checks in order and opens detail when the user is the creator, registration is
     * closed or not allowed, slots are 0 or fewer, registration is complete, payment is done, the
     * user is accepted, or a free tournament is already registered. Only a registered user on a
     * paid tournament reaches purchase or the browser, and only an unregistered user reaches the
     * join flow.
     */
    @Override
    public void showDetail(EsportTournamentResponse tournamentResponse) {
        // Check if login first
        if(!session.hasValidCredentials()) {
            // Login returns here with back-to-previous set; its result is handled as request 101
            // in onActivityResult.
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("id.co.obrolia.extra_back_to_previous", true);
            startActivityForResult(intent, 101);
        } else {
            // Check if user creator
            if (tournamentResponse.isCreator()) {
                Intent intent = new Intent(this, TournamentDetailActivity.class);
                intent.putExtra("id.co.obrolia.extra_tournament_slug", tournamentResponse.getSlug());
                startActivity(intent);
            } else {
                // Check if registration open or close.
                if (!tournamentResponse.isOpenRegistration()) {
                    Intent intent = new Intent(this, TournamentDetailActivity.class);
                    intent.putExtra("id.co.obrolia.extra_tournament_slug", tournamentResponse.getSlug());
                    startActivity(intent);
                } else {
                    // Check if can registration or not
                    if (!tournamentResponse.isCanRegistration()) {
                        Intent intent = new Intent(this, TournamentDetailActivity.class);
                        intent.putExtra("id.co.obrolia.extra_tournament_slug", tournamentResponse.getSlug());
                        startActivity(intent);
                    } else {
                        // Check if available registration is 0
                        if (tournamentResponse.getAvailableSlot() <= 0) {
                            Intent intent = new Intent(this, TournamentDetailActivity.class);
                            intent.putExtra("id.co.obrolia.extra_tournament_slug", tournamentResponse.getSlug());
                            startActivity(intent);
                        } else {
                            // Check if registration is full
                            if (tournamentResponse.isComplete()) {
                                Intent intent = new Intent(this, TournamentDetailActivity.class);
                                intent.putExtra("id.co.obrolia.extra_tournament_slug", tournamentResponse.getSlug());
                                startActivity(intent);
                            } else {
                                // Check payment status. User already paid or not
                                if (tournamentResponse.isAlreadyPaid()) {
                                    Intent intent = new Intent(this, TournamentDetailActivity.class);
                                    intent.putExtra("id.co.obrolia.extra_tournament_slug", tournamentResponse.getSlug());
                                    startActivity(intent);
                                } else {
                                    // Check user registration status. User already register
                                    if (tournamentResponse.isAccepted()) {
                                        Intent intent = new Intent(this, TournamentDetailActivity.class);
                                        intent.putExtra("id.co.obrolia.extra_tournament_slug", tournamentResponse.getSlug());
                                        startActivity(intent);
                                    } else {
                                        if (tournamentResponse.isFree() && tournamentResponse.isRegistered()) {

                                            Intent intent = new Intent(this, TournamentDetailActivity.class);
                                            intent.putExtra("id.co.obrolia.extra_tournament_slug", tournamentResponse.getSlug());
                                            startActivity(intent);
                                        } else {

                                            if (!tournamentResponse.isFree() && tournamentResponse.isRegistered()) {
                                                // When in-app purchase of paid tournaments is off,
                                                // the payment page for this slug opens in the
                                                // browser package chosen by CustomTabsHelper, as a
                                                // new task.
                                                if (!userSession.loadVersionConfigurable().getCanPurchasePaidTournament()) {
                                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(BaseConfig.linkRedirectTournamentPaid(tournamentResponse.getSlug())));
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    intent.setPackage(CustomTabsHelper.getBrowserPackageName(this));
                                                    startActivity(intent);
                                                } else {
                                                    // Purchase gets the whole tournament plus the join
                                                    // flag and is started for result 107.
                                                    Intent intent = new Intent(this, PurchaseActivity.class);
                                                    /************* Add tournament object data ************/

                                                    intent.putExtra("id.co.obrolia.extra_tournament", tournamentResponse);
                                                    intent.putExtra("id.co.obrolia.extra_join_tournament_status", true);
                                                    startActivityForResult(intent, 107);
                                                }
                                            } else {
                                                // Maintenance blocks joining and shows the stored
                                                // message; otherwise the join screen starts for
                                                // result 128, whose outcomes onActivityResult turns
                                                // into detail or a reload.
                                                if (userSession.isMaintenanceTournamentJoin()) {

                                                    DialogBuilder.create(this, R.style.AlertDialog).setMessage(userSession.getMaintenanceMessage()).show();
                                                } else {
                                                    RalmeToActivity.IntentFactory.startForResult(this, tournamentResponse.getSlug(), 128);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    @Override
    public void onJoinTournament(EsportTournamentResponse tournamentResponse) {
        // Creators get no join action. Registered or free tournaments only need a login before the
        // presenter loads detail by slug; paid, unregistered ones also need in-app purchase
        // enabled, or else they go to the browser payment page.
        if (!tournamentResponse.isCreator()) {

            if (tournamentResponse.isRegistered() || tournamentResponse.isFree()) {
                if (session.hasValidCredentials()) {
                    presenter.loadDetail(tournamentResponse.getSlug());
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivityForResult(intent, 101);
                }
            } else {
                if (userSession.loadVersionConfigurable().getCanPurchasePaidTournament() && userSession.loadVersionConfigurable().getCanPurchasePaidTournament()) {
                    if (session.hasValidCredentials()) {
                        presenter.loadDetail(tournamentResponse.getSlug());
                    } else {
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivityForResult(intent, 101);
                    }
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(BaseConfig.linkRedirectTournamentPaid(tournamentResponse.getSlug())));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setPackage(CustomTabsHelper.getBrowserPackageName(this));
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Join result 128 with RESULT_OK opens detail for the returned slug; result codes 2000 and
        // 2001 instead have the presenter load that slug's detail.
        if (resultCode == RESULT_OK && requestCode == 128 && data != null) {
            String slug = data.getStringExtra("id.co.obrolia.slug");
            Intent intent = new Intent(this, TournamentDetailActivity.class);
            intent.putExtra("id.co.obrolia.extra_tournament_slug", slug);
            startActivity(intent);
        }
        if(requestCode == 128 && resultCode == 2000 && data != null) {
            String slug = data.getStringExtra("id.co.obrolia.slug");

            presenter.loadDetail(slug);
        }
        if(requestCode == 128 && resultCode == 2001 && data != null) {
            String slug = data.getStringExtra("id.co.obrolia.slug");

            presenter.loadDetail(slug);
        }
        // A login that returns OK without valid credentials opens login again, switching between
        // request codes 101 and 100, so each such return reopens the prompt.
        if (requestCode == 101 && resultCode == RESULT_OK && !session.hasValidCredentials()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, 100);
        } else if (requestCode == 100 && resultCode == RESULT_OK && !session.hasValidCredentials()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, 101);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The esport feature flag gates the whole screen; the order matters because initView's
        // listeners use the adapter and presenter.
        if (userSession.loadVersionConfigurable().getOpenFeatureEsport()) {
            ensurePresenter();
            initAdapter();
            initView();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // Runs before super.onDestroy; it is skipped when the feature flag closed the screen
            // before any presenter was created.
            presenter.clearDisposables();
        }

        super.onDestroy();
    }

    private void setupSearchWatcher() {
        searchField.addTextChangedListener(new TextWatcher() {
            // A main-looper handler plus the single pending runnable form the typing debounce.
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable pendingSearch;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Every edit empties the list first, so old results vanish even when the new text
                // is empty and no search follows.
                adapter.clear();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Each keystroke cancels the previous pending search: typing "abc" quickly posts
                // three runnables, but only the last survives and runs 750 ms after the final key.
                if (pendingSearch != null) {
                    handler.removeCallbacks(pendingSearch);
                }

                // Empty text starts no search and leaves the list cleared.
                if (text.length() > 0) {
                    resetPagination();
                    keyword = text.toString();
                    // Debounce typing before searching
                    pendingSearch = () -> runSearch(text);
                    handler.postDelayed(pendingSearch, 750);
                }
            }

            private void runSearch(Editable text) {
                searchTournaments(text.toString());
            }
        });
    }

    /**
     * Bound to the cancel button by the generated binding; it just closes the screen.
     */
    @OnClick
    public void doCancel() {
        finish();
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_esport_search_tournament;
    }

    @Override
    public void finishSearch() {
        // Marks a search as complete, so the scroll listener may load another page.
        searchRequested = true;
    }

    @Override
    public void onLoading(boolean isLoading) {
        // Only the start of loading is tracked here; a false value leaves the flag for
        // finishSearch to set.
        if (isLoading) searchRequested = false;
    }
}

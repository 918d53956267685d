/*
 * Drives an inbox screen: each public action calls the inbox API with the stored access token, and
 * its result reaches the InboxView through a success handler or an error handler. Most actions
 * show the loading indicator on subscribe and hide it in doFinally, which runs once the stream
 * ends, fails or is cancelled. Success means HTTP 200, a non-null body and a body status code of
 * 0; anything else goes to onFailure, and thrown errors go to onNetworkFailure. Each chain is
 * passed to applyDisposable.
 */
package app.inbox2;

import app.auth3.InboxApi;
import app.preference.Auth0Preference;
import org.reactivestreams.Subscription;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.inbox.InboxResponse;
import id.co.obrolia.data.remote.response.inbox.MarkItemsRequest;
import id.co.obrolia.data.remote.response.inbox.MarkRequest;
import id.co.obrolia.data.remote.response.inbox.MultipleMessageRequest;

import java.util.List;

import retrofit2.Response;

public class InboxPresenter extends BasePresenter {

  private InboxView view;
  /**
   * Both dependencies come from the app component when the presenter is created, and the token is
   * read again through getAccessToken on every call.
   */
  private Auth0Preference auth0Preference = AppApplication.getAppComponent().getAuth0Preference();
  private InboxApi inboxApi = AppApplication.getAppComponent().getInboxApi();

  public InboxPresenter(InboxView view) {
    this.view = view;
  }

  public void deleteMessage(String messageId) {
    applyDisposable(
        inboxApi.deleteMessage(auth0Preference.getAccessToken(), messageId)
            .doOnSubscribe(this::showDeleteLoading)
            .doFinally(this::hideDeleteLoading)
            .subscribe(this::handleDeleteResponse, this::onDeleteError));

  }

  private void handleDeleteResponse(Response<BaseResponse<Object>> baseResponse) throws Exception {
    if (baseResponse.code() == 200
        && baseResponse.body() != null
        && baseResponse.body().getStatus().getCode() == 0) {
      // A single delete reports null instead of an id list, so the view must handle the null case.
      view.onMessagesDeleted(null);
    } else {
      // Here message() is the HTTP reason phrase, so a 200 reply with a non-zero status code still
      // reports that phrase, not the body's own error.
      view.onFailure(baseResponse.message());
    }
  }

  /**
   * The Subscription is unused; the parameter only makes the method fit doOnSubscribe.
   */
  private void showDeleteLoading(Subscription subscriptionHandle) throws Exception {
    view.onLoading(true);
  }

  private void hideDeleteLoading() throws Exception {
    view.onLoading(false);
  }

  private void onDeleteError(Throwable throwable) throws Exception {
    // getMessage() may be null, for example for exceptions thrown without a message.
    view.onNetworkFailure(throwable.getMessage(), false);
  }

  public void deleteMessages(List<String> itemIds) {

    applyDisposable(
        inboxApi.deleteSelectedMessages(auth0Preference.getAccessToken(), new MultipleMessageRequest(itemIds))
            .doOnSubscribe(this::showDeleteMessagesLoading)
            .doFinally(this::hideDeleteMessagesLoading)
            .subscribe(response -> handleDeleteMessagesResponse(itemIds, response),
                this::onDeleteMessagesError));

  }

  private void handleDeleteMessagesResponse(List<String> itemIds,
                                            Response<BaseResponse<Object>> baseResponse)
      throws Exception {
    if (baseResponse.code() == 200
        && baseResponse.body() != null
        && baseResponse.body().getStatus().getCode() == 0) {
      view.onMessagesDeleted(itemIds);
    } else {
      view.onFailure(baseResponse.message());
    }
  }

  private void showDeleteMessagesLoading(Subscription subscriptionHandle) throws Exception {
    view.onLoading(true);
  }

  private void hideDeleteMessagesLoading() throws Exception {
    view.onLoading(false);
  }

  private void onDeleteMessagesError(Throwable throwable) throws Exception {
    view.onNetworkFailure(throwable.getMessage(), false);
  }

  public void loadInbox() {
    // Unlike the other actions, no loading indicator is shown; page and pageLimit are inherited
    // paging values.
    applyDisposable(inboxApi.getInbox(auth0Preference.getAccessToken(), pageLimit, page)
        .subscribe(this::handleInboxResponse, this::onInboxError)
    );
  }

  private void handleInboxResponse(Response<BaseResponse<InboxResponse>> inboxResponseResponse)
      throws Exception {
    // Checks for non-null data instead of the status code, and any failed check shows the empty
    // inbox instead of an error.
    if (inboxResponseResponse.code() == 200
        && inboxResponseResponse.body() != null
        && inboxResponseResponse.body().getData() != null) {
      view.showInbox(inboxResponseResponse.body().getData());
    } else {
      view.showEmptyInbox();
    }
  }

  private void onInboxError(Throwable throwable) throws Exception {
    view.onNetworkFailure(throwable.getMessage(), false);
  }

  public void searchInbox(String keyword) {
    // Search sends only the keyword, with no paging values.
    applyDisposable(inboxApi.searchInbox(auth0Preference.getAccessToken(), keyword)
        .doOnSubscribe(this::showSearchLoading)
        .doFinally(this::hideSearchLoading)
        .subscribe(this::handleSearchResponse, this::onSearchError));
  }

  private void handleSearchResponse(Response<BaseResponse<InboxResponse>> baseResponse)
      throws Exception {
    if (baseResponse.code() == 200
        && baseResponse.body() != null
        && baseResponse.body().getStatus().getCode() == 0) {
      // With status 0 but no data, showInbox receives null.
      view.showInbox(baseResponse.body().getData());
    } else {
      view.onFailure(baseResponse.message());
    }
  }

  private void showSearchLoading(Subscription subscriptionHandle) throws Exception {
    view.onLoading(true);
  }

  private void hideSearchLoading() throws Exception {
    view.onLoading(false);
  }

  private void onSearchError(Throwable throwable) throws Exception {
    view.onNetworkFailure(throwable.getMessage(), false);
  }

  public void markMessage(String messageId) {
    applyDisposable(
        inboxApi.markAsRead(auth0Preference.getAccessToken(), new MarkRequest(messageId, 1))
            .doOnSubscribe(this::showMarkLoading)
            .doFinally(this::hideMarkLoading)
            .subscribe(this::handleMarkResponse, this::onMarkError));
  }

  private void handleMarkResponse(Response<BaseResponse<InboxResponse>> baseResponse) throws Exception {
    if (baseResponse.code() == 200
        && baseResponse.body() != null
        && baseResponse.body().getStatus().getCode() == 0) {
      // Null again marks a single-message result, as in handleDeleteResponse.
      view.onMessagesMarked(null);
    } else {
      view.onFailure(baseResponse.message());
    }
  }

  private void showMarkLoading(Subscription subscriptionHandle) throws Exception {
    view.onLoading(true);
  }

  private void hideMarkLoading() throws Exception {
    view.onLoading(false);
  }

  private void onMarkError(Throwable throwable) throws Exception {
    view.onNetworkFailure(throwable.getMessage(), false);
  }

  public void markItems(List<String> selectedItemIds) {
    applyDisposable(inboxApi.markItemsAsRead(
        auth0Preference.getAccessToken(), new MarkItemsRequest(selectedItemIds, 1))
        .doOnSubscribe(this::showMarkItemsLoading)
        .doFinally(this::hideMarkItemsLoading)
        .subscribe(response -> handleMarkItemsResponse(selectedItemIds, response), this::onMarkItemsError));
  }

  private void handleMarkItemsResponse(List<String> selectedItemIds,
                                       Response<BaseResponse<InboxResponse>> baseResponse)
      throws Exception {
    if (baseResponse.code() == 200
        && baseResponse.body() != null
        && baseResponse.body().getStatus().getCode() == 0) {
      view.onMessagesMarked(selectedItemIds);
    } else {
      view.onFailure(baseResponse.message());
    }
  }

  private void showMarkItemsLoading(Subscription subscriptionHandle) throws Exception {
    view.onLoading(true);
  }

  private void hideMarkItemsLoading() throws Exception {
    view.onLoading(false);
  }

  private void onMarkItemsError(Throwable throwable) throws Exception {
    view.onNetworkFailure(throwable.getMessage(), false);
  }

  public void sendMessage(String subject, String message, String receiver) {
    // The three strings go to the API unchanged, with no empty or null check here.
    applyDisposable(inboxApi.sendMessage(auth0Preference.getAccessToken(), subject, message, receiver)
        .doOnSubscribe(this::showComposeLoading)
        .doFinally(this::hideComposeLoading)
        .subscribe(this::handleComposeResponse, this::onComposeError));
  }

  private void handleComposeResponse(Response<BaseResponse<InboxResponse>> baseResponse)
      throws Exception {
    if (baseResponse.code() == 200
        && baseResponse.body() != null
        && baseResponse.body().getStatus().getCode() == 0) {
      // onMessageSent carries no data; the response body is not read beyond its status.
      view.onMessageSent();
    } else {
      view.onFailure(baseResponse.message());
    }
  }

  private void showComposeLoading(Subscription subscriptionHandle) throws Exception {
    view.onLoading(true);
  }

  private void hideComposeLoading() throws Exception {
    view.onLoading(false);
  }

  private void onComposeError(Throwable throwable) throws Exception {
    view.onNetworkFailure(throwable.getMessage(), false);
  }
}

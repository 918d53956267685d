/*
 * Results the inbox presenter reports back; a null id list in onMessagesDeleted or
 * onMessagesMarked means a single-message action, a list means a batch.
 */
package app.inbox2;

import androidx.annotation.Nullable;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.inbox.InboxResponse;

import java.util.List;

public interface InboxView extends BasePresenterViewApi {
  void showInbox(InboxResponse inbox);

  void showEmptyInbox();

  void onMessagesDeleted(@Nullable List<String> selectedItemIds);

  void onMessagesMarked(@Nullable List<String> selectedItemIds);

  void onMessageSent();
}

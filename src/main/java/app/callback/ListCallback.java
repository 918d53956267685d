/*
 * Single-method interface receiving a typed List, usable as a lambda target.
 */
package app.callback;

import java.util.List;

public interface ListCallback<T> {

    void onItemsReady(List<T> items);
}

/*
 * Binding for SelectGameViewHolder. The constructor looks up view_game_selected with plain
 * findViewById, which returns null rather than throwing when the view is absent. unbind is empty.
 */
package id.co.obrolia.page.game.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import id.co.obrolia.R;

public class SelectGameViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public SelectGameViewHolder_ViewBinding(SelectGameViewHolder target, View source) {
    source.findViewById(R.id.view_game_selected);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}

/*
 * Binding for MyGamesViewHolder. The constructor looks up the game-id label view, and unbind has
 * nothing to release.
 */
package id.co.obrolia.page.game.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public final class MyGamesViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public MyGamesViewHolder_ViewBinding(MyGamesViewHolder target, View source) {
    // The optional lookup returns null instead of throwing when the id is absent from source.
    TextView view = Utils.findOptionalViewAsType(source, R.id.text_my_game_id_place_holder, "field 'textGameIdTitle'", TextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}

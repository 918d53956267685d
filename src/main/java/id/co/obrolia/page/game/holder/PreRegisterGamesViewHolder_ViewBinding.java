/*
 * Binding for PreRegisterGamesViewHolder. The constructor resolves the image_game_logo view in
 * source, and unbind is empty because no field is kept.
 */
package id.co.obrolia.page.game.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class PreRegisterGamesViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public PreRegisterGamesViewHolder_ViewBinding(PreRegisterGamesViewHolder target, View source) {
    // This required lookup throws, naming 'imageGameLogo', when the view is missing or is not a
    // CircleImageView.
    CircleImageView view = Utils.findRequiredViewAsType(source, R.id.image_game_logo, "field 'imageGameLogo'", CircleImageView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}

/*
 * Connects the eight fields of DetailGameInfoActivity to views inside the given source and
 * releases them. The base binding runs first through super. Then each view is found by id and cast
 * to its field's type; lineSeparation stays a plain View, so it needs no cast. unbind refuses a
 * second call with IllegalStateException, nulls the fields, and then lets the base binding release
 * its own state.
 */
package id.co.obrolia.page.game.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class DetailGameInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DetailGameInfoActivity target;

  @UiThread
  public DetailGameInfoActivity_ViewBinding(DetailGameInfoActivity target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.image_banner_game, "field 'bannerImage'", ImageView.class);
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.image_my_game_logo, "field 'logoImage'", CircleImageView.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.text_my_game_name, "field 'gameName'", TextView.class);
    target.gameIdTitle = Utils.findRequiredViewAsType(source, R.id.text_my_game_id_place_holder, "field 'gameIdTitle'", TextView.class);
    target.gameIdContent = Utils.findRequiredViewAsType(source, R.id.text_my_game_id, "field 'gameIdContent'", TextView.class);
    target.gameRoleTitle = Utils.findRequiredViewAsType(source, R.id.text_my_game_role_holder, "field 'gameRoleTitle'", TextView.class);
    target.gameRoleContent = Utils.findRequiredViewAsType(source, R.id.text_my_game_role, "field 'gameRoleContent'", TextView.class);
    target.lineSeparation = Utils.findRequiredView(source, R.id.line_separation, "field 'lineSeparation'");
  }

  @Override
  public void unbind() {
    DetailGameInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent, so any later unbind hits the check above.
    this.target = null;

    target.bannerImage = null;
    target.logoImage = null;
    target.gameName = null;
    target.gameIdTitle = null;
    target.gameIdContent = null;
    target.gameRoleTitle = null;
    target.gameRoleContent = null;
    target.lineSeparation = null;

    super.unbind();
  }
}

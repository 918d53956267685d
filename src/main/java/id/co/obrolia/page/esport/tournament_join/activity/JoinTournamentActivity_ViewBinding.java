/*
 * Wires the join-tournament screen's views into fields of JoinTournamentActivity and attaches
 * click listeners, then undoes both in unbind. The constructor looks up each required view in
 * source by id and assigns it to the target's field. For the four clickable buttons it also keeps
 * the view in a field of this binding, so unbind can later detach that view's listener. The base
 * binding is set up first through super, and its unbind runs last, after this class has cleared
 * its own fields and listeners. Creation and unbinding happen on the UI thread, and unbind may run
 * only once.
 */
package id.co.obrolia.page.esport.tournament_join.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButtonToggleGroup;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class JoinTournamentActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private JoinTournamentActivity activity;
  /**
   * Only views that received listeners are kept here, so unbind can detach them; plain views are
   * not stored.
   */
  private View uploadImageView;
  private View checkTeamView;
  private View submitView;
  private View uploadAgainView;

  @UiThread
  public JoinTournamentActivity_ViewBinding(final JoinTournamentActivity target, View source) {
    super(target, source);

    activity = target;

    // Each lookup throws if the id is absent from source or the view is of another type, so the
    // layout must contain every id bound below; the quoted text names the field in that error.
    target.textStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'textStatus'", TextView.class);
    target.textTitleTournament = Utils.findRequiredViewAsType(source, R.id.text_title_tournament, "field 'textTitleTournament'", TextView.class);
    target.imageGame = Utils.findRequiredViewAsType(source, R.id.image_game, "field 'imageGame'", ImageView.class);
    // Clickable views are fetched untyped first, so the same View can be cast into the field,
    // stored for unbind and given a listener.
    View uploadImageView = Utils.findRequiredView(source, R.id.button_upload_team_image, "field 'buttonUploadImage' and method 'doSelectImage'");
    target.buttonUploadImage = Utils.castView(uploadImageView, R.id.button_upload_team_image, "field 'buttonUploadImage'", ImageButton.class);
    this.uploadImageView = uploadImageView;
    // The anonymous listener captures target, so the view holds a reference to the activity until
    // unbind removes the listener.
    uploadImageView.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.doSelectImage(v);
      }
    });
    target.imageTeamLogo = Utils.findRequiredViewAsType(source, R.id.image_team_logo, "field 'imageTeamLogo'", ImageView.class);
    target.teamNameField = Utils.findRequiredViewAsType(source, R.id.field_team_name, "field 'teamNameField'", EditText.class);
    View checkTeamView = Utils.findRequiredView(source, R.id.button_check_team, "field 'checkTeamButton' and method 'doSelectImage'");
    target.checkTeamButton = Utils.castView(checkTeamView, R.id.button_check_team, "field 'checkTeamButton'", Button.class);
    this.checkTeamView = checkTeamView;
    checkTeamView.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.doSelectImage(v);
      }
    });
    target.teamRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_team, "field 'teamRecyclerView'", RecyclerView.class);
    View submitView = Utils.findRequiredView(source, R.id.button_submit, "field 'submitButton' and method 'doSelectImage'");
    target.submitButton = Utils.castView(submitView, R.id.button_submit, "field 'submitButton'", Button.class);
    this.submitView = submitView;
    submitView.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.doSelectImage(v);
      }
    });
    View uploadAgainView = Utils.findRequiredView(source, R.id.button_upload_team_image_edit, "field 'buttonUploadAgain' and method 'doSelectImage'");
    target.buttonUploadAgain = Utils.castView(uploadAgainView, R.id.button_upload_team_image_edit, "field 'buttonUploadAgain'", ImageButton.class);
    this.uploadAgainView = uploadAgainView;
    uploadAgainView.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.doSelectImage(v);
      }
    });
    target.constraintAfterUpload = Utils.findRequiredView(source, R.id.constraint_upload_image, "field 'constraintAfterUpload'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollView, "field 'scrollView'", NestedScrollView.class);
    target.coachToggleButton = Utils.findRequiredViewAsType(source, R.id.toggle_button_coach, "field 'coachToggleButton'", MaterialButtonToggleGroup.class);
  }

  @Override
  public void unbind() {
    JoinTournamentActivity target = activity;
    // Reading and nulling activity first makes a second unbind call fail fast instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    // Clearing the fields removes the target's references to views of this layout.
    target.textStatus = null;
    target.textTitleTournament = null;
    target.imageGame = null;
    target.buttonUploadImage = null;
    target.imageTeamLogo = null;
    target.teamNameField = null;
    target.checkTeamButton = null;
    target.teamRecyclerView = null;
    target.submitButton = null;
    target.buttonUploadAgain = null;
    target.constraintAfterUpload = null;
    target.scrollView = null;
    target.coachToggleButton = null;

    // Listeners are detached before the views are dropped, since each listener still references
    // target.
    uploadImageView.setOnClickListener(null);
    uploadImageView = null;
    checkTeamView.setOnClickListener(null);
    checkTeamView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    uploadAgainView.setOnClickListener(null);
    uploadAgainView = null;

    super.unbind();
  }
}

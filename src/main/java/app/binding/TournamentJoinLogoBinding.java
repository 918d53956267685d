package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputLayout;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationEditText;
import id.co.obrolia.helper.custom_view.TranslationMaterialButton;
import id.co.obrolia.helper.custom_view.TranslationTextView;
import id.co.obrolia.presentation.utils.view.text.InitialTextView;

/**
 * Binding for activity_tournament_join_logo: the root plus twenty-one required views, each looked
 * up once in bind and never null afterwards.
 */
public final class TournamentJoinLogoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierImagePreview;

  @NonNull
  public final Barrier barrierTeamName;

  @NonNull
  public final AppCompatImageButton buttonClose;

  @NonNull
  public final TranslationMaterialButton buttonCreate;

  @NonNull
  public final TranslationMaterialButton buttonSave;

  @NonNull
  public final TranslationMaterialButton buttonTeamNameCheck;

  @NonNull
  public final MaterialCardView containerColors;

  @NonNull
  public final MaterialCardView containerImagePreview;

  @NonNull
  public final TranslationEditText editTeamName;

  @NonNull
  public final Group groupTeamName;

  @NonNull
  public final ShapeableImageView imagePreview;

  @NonNull
  public final TextInputLayout inputTeamName;

  @NonNull
  public final TranslationTextView labelColorsBackground;

  @NonNull
  public final TranslationTextView labelMaxImage;

  @NonNull
  public final TranslationTextView labelTitle;

  @NonNull
  public final RecyclerView listColors;

  @NonNull
  public final MaterialRadioButton radioButtonGenerate;

  @NonNull
  public final MaterialRadioButton radioButtonUpload;

  @NonNull
  public final RadioGroup radioGroupMethod;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final InitialTextView textPreview;

  private TournamentJoinLogoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierImagePreview, @NonNull Barrier barrierTeamName,
      @NonNull AppCompatImageButton buttonClose, @NonNull TranslationMaterialButton buttonCreate,
      @NonNull TranslationMaterialButton buttonSave,
      @NonNull TranslationMaterialButton buttonTeamNameCheck,
      @NonNull MaterialCardView containerColors,
      @NonNull MaterialCardView containerImagePreview, @NonNull TranslationEditText editTeamName,
      @NonNull Group groupTeamName, @NonNull ShapeableImageView imagePreview,
      @NonNull TextInputLayout inputTeamName, @NonNull TranslationTextView labelColorsBackground,
      @NonNull TranslationTextView labelMaxImage, @NonNull TranslationTextView labelTitle,
      @NonNull RecyclerView listColors, @NonNull MaterialRadioButton radioButtonGenerate,
      @NonNull MaterialRadioButton radioButtonUpload, @NonNull RadioGroup radioGroupMethod,
      @NonNull ScrollView scroll, @NonNull InitialTextView textPreview) {
    this.rootView = rootView;
    this.barrierImagePreview = barrierImagePreview;
    this.barrierTeamName = barrierTeamName;
    this.buttonClose = buttonClose;
    this.buttonCreate = buttonCreate;
    this.buttonSave = buttonSave;
    this.buttonTeamNameCheck = buttonTeamNameCheck;
    this.containerColors = containerColors;
    this.containerImagePreview = containerImagePreview;
    this.editTeamName = editTeamName;
    this.groupTeamName = groupTeamName;
    this.imagePreview = imagePreview;
    this.inputTeamName = inputTeamName;
    this.labelColorsBackground = labelColorsBackground;
    this.labelMaxImage = labelMaxImage;
    this.labelTitle = labelTitle;
    this.listColors = listColors;
    this.radioButtonGenerate = radioButtonGenerate;
    this.radioButtonUpload = radioButtonUpload;
    this.radioGroupMethod = radioGroupMethod;
    this.scroll = scroll;
    this.textPreview = textPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from one and is not attached
   * anywhere.
   */
  @NonNull
  public static TournamentJoinLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentJoinLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout params here; the root is added by
    // hand below, and only when asked.
    View root = inflater.inflate(R.layout.activity_tournament_join_logo, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the fresh root, so a layout lacking any required id fails here rather than
    // at first use.
    return bind(root);
  }

  /**
   * Looks up the required views in a fixed order and stops at the first one that is absent. With
   * several missing, only the earliest in this order is reported.
   */
  @NonNull
  public static TournamentJoinLogoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Barrier and Group are constraint helpers rather than drawn widgets, yet they carry ids and
      // are found like any other child.
      id = R.id.barrier_image_preview;
      Barrier barrierImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (barrierImagePreview == null) {
        break missingId;
      }

      id = R.id.barrier_team_name;
      Barrier barrierTeamName = ViewBindings.findChildViewById(rootView, id);
      if (barrierTeamName == null) {
        break missingId;
      }

      id = R.id.button_close;
      AppCompatImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_create;
      TranslationMaterialButton buttonCreate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreate == null) {
        break missingId;
      }

      id = R.id.button_save;
      TranslationMaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.button_team_name_check;
      TranslationMaterialButton buttonTeamNameCheck = ViewBindings.findChildViewById(rootView, id);
      if (buttonTeamNameCheck == null) {
        break missingId;
      }

      id = R.id.container_colors;
      MaterialCardView containerColors = ViewBindings.findChildViewById(rootView, id);
      if (containerColors == null) {
        break missingId;
      }

      id = R.id.container_image_preview;
      MaterialCardView containerImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (containerImagePreview == null) {
        break missingId;
      }

      id = R.id.edit_team_name;
      TranslationEditText editTeamName = ViewBindings.findChildViewById(rootView, id);
      if (editTeamName == null) {
        break missingId;
      }

      id = R.id.group_team_name;
      Group groupTeamName = ViewBindings.findChildViewById(rootView, id);
      if (groupTeamName == null) {
        break missingId;
      }

      id = R.id.image_preview;
      ShapeableImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.input_team_name;
      TextInputLayout inputTeamName = ViewBindings.findChildViewById(rootView, id);
      if (inputTeamName == null) {
        break missingId;
      }

      id = R.id.label_colors_background;
      TranslationTextView labelColorsBackground = ViewBindings.findChildViewById(rootView, id);
      if (labelColorsBackground == null) {
        break missingId;
      }

      id = R.id.label_max_image;
      TranslationTextView labelMaxImage = ViewBindings.findChildViewById(rootView, id);
      if (labelMaxImage == null) {
        break missingId;
      }

      id = R.id.label_title;
      TranslationTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.list_colors;
      RecyclerView listColors = ViewBindings.findChildViewById(rootView, id);
      if (listColors == null) {
        break missingId;
      }

      id = R.id.radio_button_generate;
      MaterialRadioButton radioButtonGenerate = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonGenerate == null) {
        break missingId;
      }

      id = R.id.radio_button_upload;
      MaterialRadioButton radioButtonUpload = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonUpload == null) {
        break missingId;
      }

      id = R.id.radio_group_method;
      RadioGroup radioGroupMethod = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupMethod == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.text_preview;
      InitialTextView textPreview = ViewBindings.findChildViewById(rootView, id);
      if (textPreview == null) {
        break missingId;
      }

      // Arguments are positional and several share a type: the two barriers, the two radio
      // buttons, three TranslationMaterialButtons and three TranslationTextViews. A swap compiles
      // and binds the wrong view. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new TournamentJoinLogoBinding((ConstraintLayout) rootView, barrierImagePreview,
          barrierTeamName, buttonClose, buttonCreate, buttonSave, buttonTeamNameCheck,
          containerColors, containerImagePreview, editTeamName, groupTeamName, imagePreview,
          inputTeamName, labelColorsBackground, labelMaxImage, labelTitle, listColors,
          radioButtonGenerate, radioButtonUpload, radioGroupMethod, scroll, textPreview);
    }
    // Reached only through a break. id still holds the failing lookup's id, which is turned into
    // its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

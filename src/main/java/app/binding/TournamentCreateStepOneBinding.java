package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationEditText;

/**
 * Step one of tournament create (tournament_create_step_one.xml): the public check, name, link and
 * date fields, and the game-select, description-editor and options components.
 */
public final class TournamentCreateStepOneBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CircleImageView imageVisibleCheck;

  @NonNull
  public final TranslationEditText editName;

  @NonNull
  public final TranslationEditText editSlug;

  @NonNull
  public final TranslationEditText editStartDate;

  @NonNull
  public final TranslationEditText editEndDate;

  @NonNull
  public final GameSelectBinding componentGameSelect;

  @NonNull
  public final DescriptionEditorBinding componentDescription;

  @NonNull
  public final ExpandOptionsBinding componentOptions;

  private TournamentCreateStepOneBinding(@NonNull NestedScrollView rootView,
      @NonNull CircleImageView imageVisibleCheck, @NonNull TranslationEditText editName,
      @NonNull TranslationEditText editSlug, @NonNull TranslationEditText editStartDate,
      @NonNull TranslationEditText editEndDate, @NonNull GameSelectBinding componentGameSelect,
      @NonNull DescriptionEditorBinding componentDescription,
      @NonNull ExpandOptionsBinding componentOptions) {
    this.rootView = rootView;
    this.imageVisibleCheck = imageVisibleCheck;
    this.editName = editName;
    this.editSlug = editSlug;
    this.editStartDate = editStartDate;
    this.editEndDate = editEndDate;
    this.componentGameSelect = componentGameSelect;
    this.componentDescription = componentDescription;
    this.componentOptions = componentOptions;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentCreateStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentCreateStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tournament_create_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentCreateStepOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_visible_check;
      CircleImageView imageVisibleCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageVisibleCheck == null) {
        break missingId;
      }

      id = R.id.edit_name;
      TranslationEditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_slug;
      TranslationEditText editSlug = ViewBindings.findChildViewById(rootView, id);
      if (editSlug == null) {
        break missingId;
      }

      id = R.id.edit_start_date;
      TranslationEditText editStartDate = ViewBindings.findChildViewById(rootView, id);
      if (editStartDate == null) {
        break missingId;
      }

      id = R.id.edit_end_date;
      TranslationEditText editEndDate = ViewBindings.findChildViewById(rootView, id);
      if (editEndDate == null) {
        break missingId;
      }

      id = R.id.component_game_select;
      View componentGameSelect = ViewBindings.findChildViewById(rootView, id);
      if (componentGameSelect == null) {
        break missingId;
      }
      GameSelectBinding binding_componentGameSelect = GameSelectBinding.bind(componentGameSelect);

      id = R.id.component_description;
      View componentDescription = ViewBindings.findChildViewById(rootView, id);
      if (componentDescription == null) {
        break missingId;
      }
      DescriptionEditorBinding binding_componentDescription = DescriptionEditorBinding.bind(componentDescription);

      id = R.id.component_options;
      View componentOptions = ViewBindings.findChildViewById(rootView, id);
      if (componentOptions == null) {
        break missingId;
      }
      ExpandOptionsBinding binding_componentOptions = ExpandOptionsBinding.bind(componentOptions);

      return new TournamentCreateStepOneBinding((NestedScrollView) rootView, imageVisibleCheck,
          editName, editSlug, editStartDate, editEndDate, binding_componentGameSelect,
          binding_componentDescription, binding_componentOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

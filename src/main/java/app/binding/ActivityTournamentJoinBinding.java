package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationEditText;
import id.co.obrolia.helper.custom_view.TranslationMaterialButton;
import id.co.obrolia.helper.custom_view.TranslationTextView;
import id.co.obrolia.presentation.utils.view.tournament_join_member_field.RalmeToMemberFieldView;

/**
 * Typed references to the views of the activity_tournament_join layout. Every public field is
 * final and set once from bind, which throws rather than build an instance with a view absent, so
 * no field is ever null on a constructed binding. Holding the binding keeps the whole view tree
 * reachable.
 */
public final class ActivityTournamentJoinBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot as the ConstraintLayout that the cast in bind
   * guarantees.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers and Groups are ConstraintLayout helpers, not drawn content. A Group applies its own
   * visibility to every view it references, so visibility set directly on a member can be
   * overridden by its group.
   */
  @NonNull
  public final Barrier barrierHeader;

  @NonNull
  public final Barrier barrierProfile;

  @NonNull
  public final Barrier barrierTeamName;

  @NonNull
  public final Barrier barrierTeamSubmit;

  @NonNull
  public final TranslationMaterialButton buttonTeamNameCheck;

  @NonNull
  public final TranslationMaterialButton buttonTeamSave;

  @NonNull
  public final TranslationMaterialButton buttonTeamSubmit;

  /**
   * A nested binding for an included layout rather than a single view; the toolbar's children are
   * reached through this object.
   */
  @NonNull
  public final ToolbarBinding componentToolbar;

  @NonNull
  public final MaterialCardView containerTeamLogo;

  @NonNull
  public final TranslationEditText editTeamName;

  @NonNull
  public final RalmeToMemberFieldView fieldMemberCoach;

  @NonNull
  public final Group groupMemberCoach;

  @NonNull
  public final Group groupMemberSubs;

  @NonNull
  public final Group groupNote;

  @NonNull
  public final Group groupProfile;

  @NonNull
  public final Group groupTeamLogoAdd;

  @NonNull
  public final Group groupTeamName;

  @NonNull
  public final ImageView iconTeamLogoAdd;

  @NonNull
  public final ImageView imageTeamLogoPreview;

  @NonNull
  public final ShapeableImageView imageUser;

  @NonNull
  public final TextInputLayout inputTeamName;

  @NonNull
  public final TranslationTextView labelMemberCoachTitle;

  @NonNull
  public final TranslationTextView labelMemberSubsTitle;

  @NonNull
  public final TranslationTextView labelNote;

  @NonNull
  public final TranslationTextView labelTeamLogoAdd;

  @NonNull
  public final TranslationTextView labelTitle;

  @NonNull
  public final RecyclerView listTeamMember;

  @NonNull
  public final RecyclerView listTeamMemberSubs;

  @NonNull
  public final ShimmerFrameLayout loaderProfile;

  @NonNull
  public final ShimmerFrameLayout loaderTeamName;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final TranslationTextView textUserRole;

  /**
   * Private, so instances only come from inflate or bind, which check every view first. The
   * parameter order must match the constructor call at the end of bind.
   */
  private ActivityTournamentJoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierHeader, @NonNull Barrier barrierProfile,
      @NonNull Barrier barrierTeamName, @NonNull Barrier barrierTeamSubmit,
      @NonNull TranslationMaterialButton buttonTeamNameCheck,
      @NonNull TranslationMaterialButton buttonTeamSave,
      @NonNull TranslationMaterialButton buttonTeamSubmit, @NonNull ToolbarBinding componentToolbar,
      @NonNull MaterialCardView containerTeamLogo, @NonNull TranslationEditText editTeamName,
      @NonNull RalmeToMemberFieldView fieldMemberCoach, @NonNull Group groupMemberCoach,
      @NonNull Group groupMemberSubs, @NonNull Group groupNote, @NonNull Group groupProfile,
      @NonNull Group groupTeamLogoAdd, @NonNull Group groupTeamName,
      @NonNull ImageView iconTeamLogoAdd, @NonNull ImageView imageTeamLogoPreview,
      @NonNull ShapeableImageView imageUser, @NonNull TextInputLayout inputTeamName,
      @NonNull TranslationTextView labelMemberCoachTitle,
      @NonNull TranslationTextView labelMemberSubsTitle, @NonNull TranslationTextView labelNote,
      @NonNull TranslationTextView labelTeamLogoAdd, @NonNull TranslationTextView labelTitle,
      @NonNull RecyclerView listTeamMember, @NonNull RecyclerView listTeamMemberSubs,
      @NonNull ShimmerFrameLayout loaderProfile, @NonNull ShimmerFrameLayout loaderTeamName,
      @NonNull NestedScrollView scroll, @NonNull TextView textNote,
      @NonNull TextView textUserName, @NonNull TranslationTextView textUserRole) {
    this.rootView = rootView;
    this.barrierHeader = barrierHeader;
    this.barrierProfile = barrierProfile;
    this.barrierTeamName = barrierTeamName;
    this.barrierTeamSubmit = barrierTeamSubmit;
    this.buttonTeamNameCheck = buttonTeamNameCheck;
    this.buttonTeamSave = buttonTeamSave;
    this.buttonTeamSubmit = buttonTeamSubmit;
    this.componentToolbar = componentToolbar;
    this.containerTeamLogo = containerTeamLogo;
    this.editTeamName = editTeamName;
    this.fieldMemberCoach = fieldMemberCoach;
    this.groupMemberCoach = groupMemberCoach;
    this.groupMemberSubs = groupMemberSubs;
    this.groupNote = groupNote;
    this.groupProfile = groupProfile;
    this.groupTeamLogoAdd = groupTeamLogoAdd;
    this.groupTeamName = groupTeamName;
    this.iconTeamLogoAdd = iconTeamLogoAdd;
    this.imageTeamLogoPreview = imageTeamLogoPreview;
    this.imageUser = imageUser;
    this.inputTeamName = inputTeamName;
    this.labelMemberCoachTitle = labelMemberCoachTitle;
    this.labelMemberSubsTitle = labelMemberSubsTitle;
    this.labelNote = labelNote;
    this.labelTeamLogoAdd = labelTeamLogoAdd;
    this.labelTitle = labelTitle;
    this.listTeamMember = listTeamMember;
    this.listTeamMemberSubs = listTeamMemberSubs;
    this.loaderProfile = loaderProfile;
    this.loaderTeamName = loaderTeamName;
    this.scroll = scroll;
    this.textNote = textNote;
    this.textUserName = textUserName;
    this.textUserRole = textUserRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For a detached root, such as one passed to setContentView. With no parent, LayoutInflater has
   * nothing to build layout params from, so layout_* attributes on the root are not applied.
   */
  @NonNull
  public static ActivityTournamentJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTournamentJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root; with true,
    // LayoutInflater would return the parent and bind would search under the wrong view. The
    // parent is still passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.activity_tournament_join, parent, false);
    // Attaching is done by hand after inflation, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in field order and fails on the first one absent;
   * if several are missing, only that first one is reported. rootView must be a ConstraintLayout,
   * or the cast in the return throws ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static ActivityTournamentJoinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id of the view that
      // was not found.
      id = R.id.barrier_header;
      Barrier barrierHeader = ViewBindings.findChildViewById(rootView, id);
      if (barrierHeader == null) {
        break missingId;
      }

      id = R.id.barrier_profile;
      Barrier barrierProfile = ViewBindings.findChildViewById(rootView, id);
      if (barrierProfile == null) {
        break missingId;
      }

      id = R.id.barrier_team_name;
      Barrier barrierTeamName = ViewBindings.findChildViewById(rootView, id);
      if (barrierTeamName == null) {
        break missingId;
      }

      id = R.id.barrier_team_submit;
      Barrier barrierTeamSubmit = ViewBindings.findChildViewById(rootView, id);
      if (barrierTeamSubmit == null) {
        break missingId;
      }

      id = R.id.button_team_name_check;
      TranslationMaterialButton buttonTeamNameCheck = ViewBindings.findChildViewById(rootView, id);
      if (buttonTeamNameCheck == null) {
        break missingId;
      }

      id = R.id.button_team_save;
      TranslationMaterialButton buttonTeamSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonTeamSave == null) {
        break missingId;
      }

      id = R.id.button_team_submit;
      TranslationMaterialButton buttonTeamSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonTeamSubmit == null) {
        break missingId;
      }

      // Found as a plain View because it is the root of an included layout; it is wrapped in
      // ToolbarBinding before the remaining lookups continue.
      id = R.id.component_toolbar;
      View componentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (componentToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_componentToolbar = ToolbarBinding.bind(componentToolbar);

      id = R.id.container_team_logo;
      MaterialCardView containerTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (containerTeamLogo == null) {
        break missingId;
      }

      id = R.id.edit_team_name;
      TranslationEditText editTeamName = ViewBindings.findChildViewById(rootView, id);
      if (editTeamName == null) {
        break missingId;
      }

      id = R.id.field_member_coach;
      RalmeToMemberFieldView fieldMemberCoach = ViewBindings.findChildViewById(rootView, id);
      if (fieldMemberCoach == null) {
        break missingId;
      }

      id = R.id.group_member_coach;
      Group groupMemberCoach = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberCoach == null) {
        break missingId;
      }

      id = R.id.group_member_subs;
      Group groupMemberSubs = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberSubs == null) {
        break missingId;
      }

      id = R.id.group_note;
      Group groupNote = ViewBindings.findChildViewById(rootView, id);
      if (groupNote == null) {
        break missingId;
      }

      id = R.id.group_profile;
      Group groupProfile = ViewBindings.findChildViewById(rootView, id);
      if (groupProfile == null) {
        break missingId;
      }

      id = R.id.group_team_logo_add;
      Group groupTeamLogoAdd = ViewBindings.findChildViewById(rootView, id);
      if (groupTeamLogoAdd == null) {
        break missingId;
      }

      id = R.id.group_team_name;
      Group groupTeamName = ViewBindings.findChildViewById(rootView, id);
      if (groupTeamName == null) {
        break missingId;
      }

      id = R.id.icon_team_logo_add;
      ImageView iconTeamLogoAdd = ViewBindings.findChildViewById(rootView, id);
      if (iconTeamLogoAdd == null) {
        break missingId;
      }

      id = R.id.image_team_logo_preview;
      ImageView imageTeamLogoPreview = ViewBindings.findChildViewById(rootView, id);
      if (imageTeamLogoPreview == null) {
        break missingId;
      }

      id = R.id.image_user;
      ShapeableImageView imageUser = ViewBindings.findChildViewById(rootView, id);
      if (imageUser == null) {
        break missingId;
      }

      id = R.id.input_team_name;
      TextInputLayout inputTeamName = ViewBindings.findChildViewById(rootView, id);
      if (inputTeamName == null) {
        break missingId;
      }

      id = R.id.label_member_coach_title;
      TranslationTextView labelMemberCoachTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelMemberCoachTitle == null) {
        break missingId;
      }

      id = R.id.label_member_subs_title;
      TranslationTextView labelMemberSubsTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelMemberSubsTitle == null) {
        break missingId;
      }

      id = R.id.label_note;
      TranslationTextView labelNote = ViewBindings.findChildViewById(rootView, id);
      if (labelNote == null) {
        break missingId;
      }

      id = R.id.label_team_logo_add;
      TranslationTextView labelTeamLogoAdd = ViewBindings.findChildViewById(rootView, id);
      if (labelTeamLogoAdd == null) {
        break missingId;
      }

      id = R.id.label_title;
      TranslationTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.list_team_member;
      RecyclerView listTeamMember = ViewBindings.findChildViewById(rootView, id);
      if (listTeamMember == null) {
        break missingId;
      }

      id = R.id.list_team_member_subs;
      RecyclerView listTeamMemberSubs = ViewBindings.findChildViewById(rootView, id);
      if (listTeamMemberSubs == null) {
        break missingId;
      }

      id = R.id.loader_profile;
      ShimmerFrameLayout loaderProfile = ViewBindings.findChildViewById(rootView, id);
      if (loaderProfile == null) {
        break missingId;
      }

      id = R.id.loader_team_name;
      ShimmerFrameLayout loaderTeamName = ViewBindings.findChildViewById(rootView, id);
      if (loaderTeamName == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.text_note;
      TextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      TextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.text_user_role;
      TranslationTextView textUserRole = ViewBindings.findChildViewById(rootView, id);
      if (textUserRole == null) {
        break missingId;
      }

      // The root's type is only checked here; none of the lookups above depend on it.
      return new ActivityTournamentJoinBinding((ConstraintLayout) rootView, barrierHeader,
          barrierProfile, barrierTeamName, barrierTeamSubmit, buttonTeamNameCheck, buttonTeamSave,
          buttonTeamSubmit, binding_componentToolbar, containerTeamLogo, editTeamName,
          fieldMemberCoach, groupMemberCoach, groupMemberSubs, groupNote, groupProfile,
          groupTeamLogoAdd, groupTeamName, iconTeamLogoAdd, imageTeamLogoPreview, imageUser,
          inputTeamName, labelMemberCoachTitle, labelMemberSubsTitle, labelNote, labelTeamLogoAdd,
          labelTitle, listTeamMember, listTeamMemberSubs, loaderProfile, loaderTeamName, scroll,
          textNote, textUserName, textUserRole);
    }
    // The id is turned into its resource name so the message names the view rather than showing a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A thrown NullPointerException, never a null binding, is how callers learn that the layout
    // and this class disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null access to every view in the second tournament-creation step layout,
 * including three included sub-layouts that are wrapped in their own binding types. inflate builds
 * the tree from the layout resource and always ends in bind, and bind can also be called on a tree
 * inflated elsewhere. bind resolves each child by id in field order and binds each included layout
 * as soon as it is found. It constructs the holder only when all thirty-four children are present,
 * and the first absent id ends the search and is reported in a NullPointerException. All fields
 * are final, so a holder reflects one view tree for its whole life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationEditText;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public final class FragmentTournamentCreateStepTwoBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier draws nothing; its position follows the views it references, so it
   * is held only for layout adjustments.
   */
  @NonNull
  public final Barrier barrierParticipant;

  /**
   * The six image buttons come as add/minus pairs named for participant, subs member and team
   * member, matching by name the three edit fields further down.
   */
  @NonNull
  public final ImageButton buttonParticipantAdd;

  @NonNull
  public final ImageButton buttonParticipantMinus;

  @NonNull
  public final ImageButton buttonParticipantSubsMemberAdd;

  @NonNull
  public final ImageButton buttonParticipantSubsMemberMinus;

  @NonNull
  public final ImageButton buttonParticipantTeamMemberAdd;

  @NonNull
  public final ImageButton buttonParticipantTeamMemberMinus;

  /**
   * Included sub-layouts are held as nested binding objects rather than raw views, so their inner
   * views are reached through the nested binding's own fields.
   */
  @NonNull
  public final BracketTypeBinding componentBracketType;

  /**
   * The field name follows the include's id, component_stage_type, while the type
   * ProductModeCardsBinding comes from the layout that the include pulls in.
   */
  @NonNull
  public final ProductModeCardsBinding componentStageType;

  @NonNull
  public final RegistrationSettingBinding componentTournamentSettingRegistration;

  @NonNull
  public final TranslationEditText editParticipant;

  @NonNull
  public final TranslationEditText editParticipantSubsMember;

  @NonNull
  public final TranslationEditText editParticipantTeamMember;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to every view it references,
   * so one call on it shows or hides all of them together.
   */
  @NonNull
  public final Group groupParticipantTeam;

  /**
   * An invisible anchor that other views constrain to; it has no content to set.
   */
  @NonNull
  public final Guideline guidelineCenterVertical;

  /**
   * A CircleImageView, which clips its drawable to a circle.
   */
  @NonNull
  public final CircleImageView imageAgreementCheck;

  @NonNull
  public final TranslationTextView labelAgreementTitle;

  @NonNull
  public final TranslationTextView labelBracketDescription;

  @NonNull
  public final TranslationTextView labelBracketTitle;

  @NonNull
  public final TranslationTextView labelParticipant;

  @NonNull
  public final TranslationTextView labelParticipantMax;

  @NonNull
  public final TranslationTextView labelParticipantSubsMember;

  @NonNull
  public final TranslationTextView labelParticipantTeamMember;

  @NonNull
  public final TranslationTextView labelParticipantTitle;

  @NonNull
  public final TranslationTextView labelParticipantType;

  /**
   * A RadioGroup keeps at most one of its RadioButton children checked; compare its checked id
   * with the radio button ids below to learn the choice.
   */
  @NonNull
  public final RadioGroup radioGroupBracket;

  @NonNull
  public final RadioGroup radioGroupParticipantType;

  @NonNull
  public final RadioButton radioNoBracket;

  @NonNull
  public final RadioButton radioParticipantIndividual;

  @NonNull
  public final RadioButton radioParticipantTeam;

  @NonNull
  public final RadioButton radioUsingBracket;

  @NonNull
  public final SwitchCompat switchEnableChatRoom;

  @NonNull
  public final TranslationTextView tvAgreementDescription;

  @NonNull
  public final TranslationTextView tvEnableChatRoom;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself stores references and does no checks.
   */
  private FragmentTournamentCreateStepTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierParticipant, @NonNull ImageButton buttonParticipantAdd,
      @NonNull ImageButton buttonParticipantMinus,
      @NonNull ImageButton buttonParticipantSubsMemberAdd,
      @NonNull ImageButton buttonParticipantSubsMemberMinus,
      @NonNull ImageButton buttonParticipantTeamMemberAdd,
      @NonNull ImageButton buttonParticipantTeamMemberMinus,
      @NonNull BracketTypeBinding componentBracketType,
      @NonNull ProductModeCardsBinding componentStageType,
      @NonNull RegistrationSettingBinding componentTournamentSettingRegistration,
      @NonNull TranslationEditText editParticipant,
      @NonNull TranslationEditText editParticipantSubsMember,
      @NonNull TranslationEditText editParticipantTeamMember, @NonNull Group groupParticipantTeam,
      @NonNull Guideline guidelineCenterVertical, @NonNull CircleImageView imageAgreementCheck,
      @NonNull TranslationTextView labelAgreementTitle,
      @NonNull TranslationTextView labelBracketDescription,
      @NonNull TranslationTextView labelBracketTitle,
      @NonNull TranslationTextView labelParticipant,
      @NonNull TranslationTextView labelParticipantMax,
      @NonNull TranslationTextView labelParticipantSubsMember,
      @NonNull TranslationTextView labelParticipantTeamMember,
      @NonNull TranslationTextView labelParticipantTitle,
      @NonNull TranslationTextView labelParticipantType, @NonNull RadioGroup radioGroupBracket,
      @NonNull RadioGroup radioGroupParticipantType, @NonNull RadioButton radioNoBracket,
      @NonNull RadioButton radioParticipantIndividual, @NonNull RadioButton radioParticipantTeam,
      @NonNull RadioButton radioUsingBracket, @NonNull SwitchCompat switchEnableChatRoom,
      @NonNull TranslationTextView tvAgreementDescription,
      @NonNull TranslationTextView tvEnableChatRoom) {
    this.rootView = rootView;
    this.barrierParticipant = barrierParticipant;
    this.buttonParticipantAdd = buttonParticipantAdd;
    this.buttonParticipantMinus = buttonParticipantMinus;
    this.buttonParticipantSubsMemberAdd = buttonParticipantSubsMemberAdd;
    this.buttonParticipantSubsMemberMinus = buttonParticipantSubsMemberMinus;
    this.buttonParticipantTeamMemberAdd = buttonParticipantTeamMemberAdd;
    this.buttonParticipantTeamMemberMinus = buttonParticipantTeamMemberMinus;
    this.componentBracketType = componentBracketType;
    this.componentStageType = componentStageType;
    this.componentTournamentSettingRegistration = componentTournamentSettingRegistration;
    this.editParticipant = editParticipant;
    this.editParticipantSubsMember = editParticipantSubsMember;
    this.editParticipantTeamMember = editParticipantTeamMember;
    this.groupParticipantTeam = groupParticipantTeam;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.imageAgreementCheck = imageAgreementCheck;
    this.labelAgreementTitle = labelAgreementTitle;
    this.labelBracketDescription = labelBracketDescription;
    this.labelBracketTitle = labelBracketTitle;
    this.labelParticipant = labelParticipant;
    this.labelParticipantMax = labelParticipantMax;
    this.labelParticipantSubsMember = labelParticipantSubsMember;
    this.labelParticipantTeamMember = labelParticipantTeamMember;
    this.labelParticipantTitle = labelParticipantTitle;
    this.labelParticipantType = labelParticipantType;
    this.radioGroupBracket = radioGroupBracket;
    this.radioGroupParticipantType = radioGroupParticipantType;
    this.radioNoBracket = radioNoBracket;
    this.radioParticipantIndividual = radioParticipantIndividual;
    this.radioParticipantTeam = radioParticipantTeam;
    this.radioUsingBracket = radioUsingBracket;
    this.switchEnableChatRoom = switchEnableChatRoom;
    this.tvAgreementDescription = tvAgreementDescription;
    this.tvEnableChatRoom = tvEnableChatRoom;
  }

  /**
   * Returns the same root that was passed to the constructor, narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTournamentCreateStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent layout params until
    // some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentCreateStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; only attachToParent decides, and addView below needs a
    // non-null parent whenever that flag is true.
    View root = inflater.inflate(R.layout.fragment_tournament_create_step_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Even a freshly inflated tree goes through bind, so a layout that lacks any required id fails
    // here instead of yielding null fields.
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentCreateStepTwoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so only a run in
    // which all thirty-four views are found reaches the constructor.
    missingId: {
      // The lookup order matches field order and decides which id is reported when several are
      // absent. For example, if both the barrier and the chat switch are missing, the barrier's id
      // is named because it is checked first.
      id = R.id.barrier_participant;
      Barrier barrierParticipant = ViewBindings.findChildViewById(rootView, id);
      if (barrierParticipant == null) {
        break missingId;
      }

      id = R.id.button_participant_add;
      ImageButton buttonParticipantAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonParticipantAdd == null) {
        break missingId;
      }

      id = R.id.button_participant_minus;
      ImageButton buttonParticipantMinus = ViewBindings.findChildViewById(rootView, id);
      if (buttonParticipantMinus == null) {
        break missingId;
      }

      id = R.id.button_participant_subs_member_add;
      ImageButton buttonParticipantSubsMemberAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonParticipantSubsMemberAdd == null) {
        break missingId;
      }

      id = R.id.button_participant_subs_member_minus;
      ImageButton buttonParticipantSubsMemberMinus = ViewBindings.findChildViewById(rootView, id);
      if (buttonParticipantSubsMemberMinus == null) {
        break missingId;
      }

      id = R.id.button_participant_team_member_add;
      ImageButton buttonParticipantTeamMemberAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonParticipantTeamMemberAdd == null) {
        break missingId;
      }

      id = R.id.button_participant_team_member_minus;
      ImageButton buttonParticipantTeamMemberMinus = ViewBindings.findChildViewById(rootView, id);
      if (buttonParticipantTeamMemberMinus == null) {
        break missingId;
      }

      id = R.id.component_bracket_type;
      // An included layout is first found as a plain View under the include's id and then handed
      // to its own binding's bind.
      View componentBracketType = ViewBindings.findChildViewById(rootView, id);
      if (componentBracketType == null) {
        break missingId;
      }
      // If this nested bind throws, that exception leaves bind directly rather than going through
      // the missingId path, and the lookups after it never run.
      BracketTypeBinding binding_componentBracketType = BracketTypeBinding.bind(componentBracketType);

      id = R.id.component_stage_type;
      View componentStageType = ViewBindings.findChildViewById(rootView, id);
      if (componentStageType == null) {
        break missingId;
      }
      // The same find-then-bind pattern is used here, so a holder is never built around an unbound
      // include.
      ProductModeCardsBinding binding_componentStageType = ProductModeCardsBinding.bind(componentStageType);

      id = R.id.component_tournament_setting_registration;
      View componentTournamentSettingRegistration = ViewBindings.findChildViewById(rootView, id);
      if (componentTournamentSettingRegistration == null) {
        break missingId;
      }
      // This is the third and last include; every lookup after it is a direct id search with the
      // same break-on-null rule.
      RegistrationSettingBinding binding_componentTournamentSettingRegistration = RegistrationSettingBinding.bind(componentTournamentSettingRegistration);

      id = R.id.edit_participant;
      TranslationEditText editParticipant = ViewBindings.findChildViewById(rootView, id);
      if (editParticipant == null) {
        break missingId;
      }

      id = R.id.edit_participant_subs_member;
      TranslationEditText editParticipantSubsMember = ViewBindings.findChildViewById(rootView, id);
      if (editParticipantSubsMember == null) {
        break missingId;
      }

      id = R.id.edit_participant_team_member;
      TranslationEditText editParticipantTeamMember = ViewBindings.findChildViewById(rootView, id);
      if (editParticipantTeamMember == null) {
        break missingId;
      }

      // Group, Guideline and Barrier are View subclasses in the tree, so they are found by id just
      // like visible widgets.
      id = R.id.group_participant_team;
      Group groupParticipantTeam = ViewBindings.findChildViewById(rootView, id);
      if (groupParticipantTeam == null) {
        break missingId;
      }

      id = R.id.guideline_center_vertical;
      Guideline guidelineCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterVertical == null) {
        break missingId;
      }

      id = R.id.image_agreement_check;
      CircleImageView imageAgreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageAgreementCheck == null) {
        break missingId;
      }

      id = R.id.label_agreement_title;
      TranslationTextView labelAgreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelAgreementTitle == null) {
        break missingId;
      }

      id = R.id.label_bracket_description;
      TranslationTextView labelBracketDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelBracketDescription == null) {
        break missingId;
      }

      id = R.id.label_bracket_title;
      TranslationTextView labelBracketTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelBracketTitle == null) {
        break missingId;
      }

      id = R.id.label_participant;
      TranslationTextView labelParticipant = ViewBindings.findChildViewById(rootView, id);
      if (labelParticipant == null) {
        break missingId;
      }

      id = R.id.label_participant_max;
      TranslationTextView labelParticipantMax = ViewBindings.findChildViewById(rootView, id);
      if (labelParticipantMax == null) {
        break missingId;
      }

      id = R.id.label_participant_subs_member;
      TranslationTextView labelParticipantSubsMember = ViewBindings.findChildViewById(rootView, id);
      if (labelParticipantSubsMember == null) {
        break missingId;
      }

      id = R.id.label_participant_team_member;
      TranslationTextView labelParticipantTeamMember = ViewBindings.findChildViewById(rootView, id);
      if (labelParticipantTeamMember == null) {
        break missingId;
      }

      id = R.id.label_participant_title;
      TranslationTextView labelParticipantTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelParticipantTitle == null) {
        break missingId;
      }

      id = R.id.label_participant_type;
      TranslationTextView labelParticipantType = ViewBindings.findChildViewById(rootView, id);
      if (labelParticipantType == null) {
        break missingId;
      }

      // The radio groups and their buttons are looked up separately; bind does not check which
      // button sits inside which group.
      id = R.id.radio_group_bracket;
      RadioGroup radioGroupBracket = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupBracket == null) {
        break missingId;
      }

      id = R.id.radio_group_participant_type;
      RadioGroup radioGroupParticipantType = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupParticipantType == null) {
        break missingId;
      }

      id = R.id.radio_no_bracket;
      RadioButton radioNoBracket = ViewBindings.findChildViewById(rootView, id);
      if (radioNoBracket == null) {
        break missingId;
      }

      id = R.id.radio_participant_individual;
      RadioButton radioParticipantIndividual = ViewBindings.findChildViewById(rootView, id);
      if (radioParticipantIndividual == null) {
        break missingId;
      }

      id = R.id.radio_participant_team;
      RadioButton radioParticipantTeam = ViewBindings.findChildViewById(rootView, id);
      if (radioParticipantTeam == null) {
        break missingId;
      }

      id = R.id.radio_using_bracket;
      RadioButton radioUsingBracket = ViewBindings.findChildViewById(rootView, id);
      if (radioUsingBracket == null) {
        break missingId;
      }

      // SwitchCompat comes from AppCompat, and its on/off state is read with isChecked.
      id = R.id.switch_enable_chat_room;
      SwitchCompat switchEnableChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (switchEnableChatRoom == null) {
        break missingId;
      }

      id = R.id.tv_agreement_description;
      TranslationTextView tvAgreementDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementDescription == null) {
        break missingId;
      }

      id = R.id.tv_enable_chat_room;
      TranslationTextView tvEnableChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableChatRoom == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top. The arguments must follow the
      // constructor's order exactly, because many share a type and a swap would still compile but
      // bind a view to the wrong field.
      return new FragmentTournamentCreateStepTwoBinding((ConstraintLayout) rootView,
          barrierParticipant, buttonParticipantAdd, buttonParticipantMinus,
          buttonParticipantSubsMemberAdd, buttonParticipantSubsMemberMinus,
          buttonParticipantTeamMemberAdd, buttonParticipantTeamMemberMinus,
          binding_componentBracketType, binding_componentStageType,
          binding_componentTournamentSettingRegistration, editParticipant,
          editParticipantSubsMember, editParticipantTeamMember, groupParticipantTeam,
          guidelineCenterVertical, imageAgreementCheck, labelAgreementTitle,
          labelBracketDescription, labelBracketTitle, labelParticipant, labelParticipantMax,
          labelParticipantSubsMember, labelParticipantTeamMember, labelParticipantTitle,
          labelParticipantType, radioGroupBracket, radioGroupParticipantType, radioNoBracket,
          radioParticipantIndividual, radioParticipantTeam, radioUsingBracket,
          switchEnableChatRoom, tvAgreementDescription, tvEnableChatRoom);
    }
    // id holds the lookup that broke out, and getResourceName turns it into the package:type/name
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

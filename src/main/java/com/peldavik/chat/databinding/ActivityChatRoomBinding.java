/*
 * Binds the chat room screen's layout to typed fields, so callers reach each view without looking
 * it up again. Either inflate method builds the tree from R.layout.activity_chat_room and passes
 * its top view to bind. bind looks up each required child by id under that root and wraps the
 * three included sub-layouts in their own binding objects. Only after all lookups succeed does it
 * call the private constructor, so a finished instance holds no null field. Instances keep no
 * state beyond these final references, and bind needs a RelativeLayout root that contains each
 * listed id; otherwise it throws.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.peldavik.chat.R;
import com.peldavik.chat.app.ui.components.PeldavikMentionSuggestionView;
import com.peldavik.chat.app.ui.components.PeldavikReplyView;
import com.peldavik.commons.ui.view.button.QButtonView;

/**
 * Immutable holder of references into one inflated view tree; each public field is final and
 * assigned once in the constructor, so a binding never switches to another tree and a new layout
 * needs a new binding from inflate or bind.
 */
public final class ActivityChatRoomBinding implements ViewBinding {
  /**
   * Same object as rlChatRoom, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnAddChannel;

  @NonNull
  public final QButtonView btnConnectVoice;

  @NonNull
  public final LinearLayout chatRoomHeader;

  @NonNull
  public final ConstraintLayout containerRoomChat;

  @NonNull
  public final LinearLayoutCompat containerSearchMessage;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final FrameLayout flCountMention;

  @NonNull
  public final LinearLayout glChannelList;

  @NonNull
  public final ImageView imgRingIndicator;

  /**
   * A nested binding rather than a view: bind finds the included layout's top view under the
   * include_chat_box id and wraps it with ChatInputBoxBinding.bind, so its children are reached
   * through this object's own fields.
   */
  @NonNull
  public final ChatInputBoxBinding includeChatBox;

  @NonNull
  public final ImageView ivDropChannel;

  @NonNull
  public final ImageView ivIconTextChannel;

  @NonNull
  public final AppCompatImageView ivSearchCommentDown;

  @NonNull
  public final AppCompatImageView ivSearchCommentUp;

  @NonNull
  public final AppCompatImageView ivToBottom;

  /**
   * Nested binding for the view found under layout_action_bar, built by
   * ActionBarChatAvatarBinding.bind in the same way as includeChatBox.
   */
  @NonNull
  public final ActionBarChatAvatarBinding layoutActionBar;

  /**
   * Nested binding for the view found under layout_action_bar_voice_mode, built by
   * ActionBarVoiceModeBinding.bind.
   */
  @NonNull
  public final ActionBarVoiceModeBinding layoutActionBarVoiceMode;

  @NonNull
  public final ConstraintLayout layoutChatInput;

  @NonNull
  public final LinearLayoutCompat llBanner;

  @NonNull
  public final LinearLayout llConnectVoice;

  @NonNull
  public final LinearLayoutCompat llCountContentSearchPersonalChat;

  @NonNull
  public final LinearLayoutCompat llCountResult;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final PeldavikMentionSuggestionView mentionView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarUpload;

  @NonNull
  public final PeldavikReplyView replyPreviewChat;

  /**
   * Not a looked-up child; bind sets it to the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout rlChatRoom;

  @NonNull
  public final RecyclerView rvMessageList;

  @NonNull
  public final RecyclerView rvSearchMessage;

  @NonNull
  public final RecyclerView rvVoiceList;

  @NonNull
  public final TextInputLayout tlSearch;

  @NonNull
  public final TextView tvAcceptMessage;

  @NonNull
  public final TextView tvBlockMessage;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvCountMention;

  @NonNull
  public final AppCompatTextView tvCountResult;

  @NonNull
  public final AppCompatTextView tvCountResultMessage;

  @NonNull
  public final AppCompatTextView tvCountSearchPersonalChat;

  @NonNull
  public final TextView tvDateGroupActivity;

  @NonNull
  public final TextView tvDontHavePermission;

  @NonNull
  public final TextView tvLabelStateSearch;

  @NonNull
  public final TextView tvMessageBanner;

  @NonNull
  public final ViewFlipper vfChatMode;

  @NonNull
  public final ViewFlipper vfChatRoom;

  @NonNull
  public final ViewFlipper vfSearchMessage;

  /**
   * Private, so instances come only from bind, which calls this only after each lookup returned
   * non-null; that is what makes the NonNull annotations on the fields hold.
   */
  private ActivityChatRoomBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnAddChannel,
      @NonNull QButtonView btnConnectVoice, @NonNull LinearLayout chatRoomHeader,
      @NonNull ConstraintLayout containerRoomChat,
      @NonNull LinearLayoutCompat containerSearchMessage, @NonNull TextInputEditText etSearch,
      @NonNull FrameLayout flCountMention, @NonNull LinearLayout glChannelList,
      @NonNull ImageView imgRingIndicator, @NonNull ChatInputBoxBinding includeChatBox,
      @NonNull ImageView ivDropChannel, @NonNull ImageView ivIconTextChannel,
      @NonNull AppCompatImageView ivSearchCommentDown, @NonNull AppCompatImageView ivSearchCommentUp,
      @NonNull AppCompatImageView ivToBottom, @NonNull ActionBarChatAvatarBinding layoutActionBar,
      @NonNull ActionBarVoiceModeBinding layoutActionBarVoiceMode,
      @NonNull ConstraintLayout layoutChatInput, @NonNull LinearLayoutCompat llBanner,
      @NonNull LinearLayout llConnectVoice,
      @NonNull LinearLayoutCompat llCountContentSearchPersonalChat,
      @NonNull LinearLayoutCompat llCountResult, @NonNull LinearLayout llHeader,
      @NonNull PeldavikMentionSuggestionView mentionView, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarUpload, @NonNull PeldavikReplyView replyPreviewChat,
      @NonNull RelativeLayout rlChatRoom, @NonNull RecyclerView rvMessageList,
      @NonNull RecyclerView rvSearchMessage, @NonNull RecyclerView rvVoiceList,
      @NonNull TextInputLayout tlSearch, @NonNull TextView tvAcceptMessage,
      @NonNull TextView tvBlockMessage, @NonNull TextView tvChannelName,
      @NonNull TextView tvCountMention, @NonNull AppCompatTextView tvCountResult,
      @NonNull AppCompatTextView tvCountResultMessage,
      @NonNull AppCompatTextView tvCountSearchPersonalChat, @NonNull TextView tvDateGroupActivity,
      @NonNull TextView tvDontHavePermission, @NonNull TextView tvLabelStateSearch,
      @NonNull TextView tvMessageBanner, @NonNull ViewFlipper vfChatMode,
      @NonNull ViewFlipper vfChatRoom, @NonNull ViewFlipper vfSearchMessage) {
    // Plain assignments in parameter order with no checks of their own; any validation has already
    // happened in bind.
    this.rootView = rootView;
    this.btnAddChannel = btnAddChannel;
    this.btnConnectVoice = btnConnectVoice;
    this.chatRoomHeader = chatRoomHeader;
    this.containerRoomChat = containerRoomChat;
    this.containerSearchMessage = containerSearchMessage;
    this.etSearch = etSearch;
    this.flCountMention = flCountMention;
    this.glChannelList = glChannelList;
    this.imgRingIndicator = imgRingIndicator;
    this.includeChatBox = includeChatBox;
    this.ivDropChannel = ivDropChannel;
    this.ivIconTextChannel = ivIconTextChannel;
    this.ivSearchCommentDown = ivSearchCommentDown;
    this.ivSearchCommentUp = ivSearchCommentUp;
    this.ivToBottom = ivToBottom;
    this.layoutActionBar = layoutActionBar;
    this.layoutActionBarVoiceMode = layoutActionBarVoiceMode;
    this.layoutChatInput = layoutChatInput;
    this.llBanner = llBanner;
    this.llConnectVoice = llConnectVoice;
    this.llCountContentSearchPersonalChat = llCountContentSearchPersonalChat;
    this.llCountResult = llCountResult;
    this.llHeader = llHeader;
    this.mentionView = mentionView;
    this.progressBar = progressBar;
    this.progressBarUpload = progressBarUpload;
    this.replyPreviewChat = replyPreviewChat;
    this.rlChatRoom = rlChatRoom;
    this.rvMessageList = rvMessageList;
    this.rvSearchMessage = rvSearchMessage;
    this.rvVoiceList = rvVoiceList;
    this.tlSearch = tlSearch;
    this.tvAcceptMessage = tvAcceptMessage;
    this.tvBlockMessage = tvBlockMessage;
    this.tvChannelName = tvChannelName;
    this.tvCountMention = tvCountMention;
    this.tvCountResult = tvCountResult;
    this.tvCountResultMessage = tvCountResultMessage;
    this.tvCountSearchPersonalChat = tvCountSearchPersonalChat;
    this.tvDateGroupActivity = tvDateGroupActivity;
    this.tvDontHavePermission = tvDontHavePermission;
    this.tvLabelStateSearch = tvLabelStateSearch;
    this.tvMessageBanner = tvMessageBanner;
    this.vfChatMode = vfChatMode;
    this.vfChatRoom = vfChatRoom;
    this.vfSearchMessage = vfSearchMessage;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout type, so callers get the concrete root
   * class without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // For a binding made by inflate this is the top of the freshly inflated tree; for one made by
    // bind it is the very view that was passed in.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent, LayoutInflater has no ViewGroup
   * to build layout params from, so the layout_ attributes on the root element are not applied
   * until the root is later added somewhere.
   */
  @NonNull
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used to build correct layout params for the root; attachment happens only when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater returns the parent
    // instead of the layout's own root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_chat_room, parent, false);
    // When attachToParent is true the parent must be non-null; with a null parent this line throws
    // NullPointerException from the addView call before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Adding the root to the parent first and binding afterwards is fine because bind searches
    // only under root, whatever its parent is.
    return bind(root);
  }

  /**
   * Accepts a view inflated from activity_chat_room, whether inflated here or elsewhere; it fails
   * with NullPointerException when a required id is absent and with ClassCastException when the
   * root or a found view has another class than expected.
   */
  @NonNull
  public static ActivityChatRoomBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id in "id".
    int id;
    // Each check assigns id before searching, so a break carries the id that failed to the code
    // after the block. Because checks run in this fixed order, only the first missing view is
    // reported: if both btn_connect_voice and tv_channel_name were absent, the message would name
    // btn_connect_voice, since its check comes earlier.
    missingId: {
      id = R.id.btn_add_channel;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself. Its
      // generic result takes the local variable's type, so a view of another class under this id
      // fails with ClassCastException here rather than through the missing-id path.
      ImageButton btnAddChannel = ViewBindings.findChildViewById(rootView, id);
      if (btnAddChannel == null) {
        break missingId;
      }

      id = R.id.btn_connect_voice;
      QButtonView btnConnectVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectVoice == null) {
        break missingId;
      }

      id = R.id.chat_room_header;
      LinearLayout chatRoomHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomHeader == null) {
        break missingId;
      }

      id = R.id.containerRoomChat;
      ConstraintLayout containerRoomChat = ViewBindings.findChildViewById(rootView, id);
      if (containerRoomChat == null) {
        break missingId;
      }

      id = R.id.containerSearchMessage;
      LinearLayoutCompat containerSearchMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerSearchMessage == null) {
        break missingId;
      }

      id = R.id.et_search;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_count_mention;
      FrameLayout flCountMention = ViewBindings.findChildViewById(rootView, id);
      if (flCountMention == null) {
        break missingId;
      }

      id = R.id.gl_channel_list;
      LinearLayout glChannelList = ViewBindings.findChildViewById(rootView, id);
      if (glChannelList == null) {
        break missingId;
      }

      id = R.id.imgRingIndicator;
      ImageView imgRingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgRingIndicator == null) {
        break missingId;
      }

      id = R.id.include_chat_box;
      // Typed as plain View because only the included layout's top view is needed here; its typed
      // children come from the nested bind call on the next line.
      View includeChatBox = ViewBindings.findChildViewById(rootView, id);
      if (includeChatBox == null) {
        break missingId;
      }
      // This call is not guarded by a null check here, so any exception raised inside
      // ChatInputBoxBinding.bind leaves this method directly; the failing id then does not come
      // from this block's id variable.
      ChatInputBoxBinding binding_includeChatBox = ChatInputBoxBinding.bind(includeChatBox);

      id = R.id.iv_drop_channel;
      ImageView ivDropChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivDropChannel == null) {
        break missingId;
      }

      id = R.id.iv_icon_text_channel;
      ImageView ivIconTextChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivIconTextChannel == null) {
        break missingId;
      }

      id = R.id.iv_search_comment_down;
      AppCompatImageView ivSearchCommentDown = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchCommentDown == null) {
        break missingId;
      }

      id = R.id.iv_search_comment_up;
      AppCompatImageView ivSearchCommentUp = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchCommentUp == null) {
        break missingId;
      }

      id = R.id.iv_to_bottom;
      AppCompatImageView ivToBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivToBottom == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // Like the include_chat_box step: the view just found is wrapped by its own layout's binding
      // class before the search moves on.
      ActionBarChatAvatarBinding binding_layoutActionBar = ActionBarChatAvatarBinding.bind(layoutActionBar);

      id = R.id.layout_action_bar_voice_mode;
      View layoutActionBarVoiceMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarVoiceMode == null) {
        break missingId;
      }
      // Last of the three nested bindings; the ones for include_chat_box and layout_action_bar are
      // already built and held in locals until the constructor call.
      ActionBarVoiceModeBinding binding_layoutActionBarVoiceMode = ActionBarVoiceModeBinding.bind(layoutActionBarVoiceMode);

      id = R.id.layout_chat_input;
      ConstraintLayout layoutChatInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatInput == null) {
        break missingId;
      }

      id = R.id.ll_banner;
      LinearLayoutCompat llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.ll_connect_voice;
      LinearLayout llConnectVoice = ViewBindings.findChildViewById(rootView, id);
      if (llConnectVoice == null) {
        break missingId;
      }

      id = R.id.ll_count_content_search_personal_chat;
      LinearLayoutCompat llCountContentSearchPersonalChat = ViewBindings.findChildViewById(rootView, id);
      if (llCountContentSearchPersonalChat == null) {
        break missingId;
      }

      id = R.id.ll_count_result;
      LinearLayoutCompat llCountResult = ViewBindings.findChildViewById(rootView, id);
      if (llCountResult == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.mention_view;
      PeldavikMentionSuggestionView mentionView = ViewBindings.findChildViewById(rootView, id);
      if (mentionView == null) {
        break missingId;
      }

      // Two separate ProgressBar ids are looked up, progress_bar here and progress_bar_upload
      // next, so the layout must define both.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_upload;
      ProgressBar progressBarUpload = ViewBindings.findChildViewById(rootView, id);
      if (progressBarUpload == null) {
        break missingId;
      }

      id = R.id.reply_preview_chat;
      PeldavikReplyView replyPreviewChat = ViewBindings.findChildViewById(rootView, id);
      if (replyPreviewChat == null) {
        break missingId;
      }

      // No lookup here, because findChildViewById does not return the root itself; this cast is
      // what rejects a root that is not a RelativeLayout, throwing ClassCastException, and the
      // same cast is repeated for the constructor's first argument.
      RelativeLayout rlChatRoom = (RelativeLayout) rootView;

      // Searching resumes under the root; placing the cast between lookups does not change any
      // result, since the cast does not depend on the children.
      id = R.id.rv_message_list;
      RecyclerView rvMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageList == null) {
        break missingId;
      }

      id = R.id.rv_search_message;
      RecyclerView rvSearchMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchMessage == null) {
        break missingId;
      }

      id = R.id.rv_voice_list;
      RecyclerView rvVoiceList = ViewBindings.findChildViewById(rootView, id);
      if (rvVoiceList == null) {
        break missingId;
      }

      id = R.id.tl_search;
      TextInputLayout tlSearch = ViewBindings.findChildViewById(rootView, id);
      if (tlSearch == null) {
        break missingId;
      }

      id = R.id.tv_accept_message;
      TextView tvAcceptMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptMessage == null) {
        break missingId;
      }

      id = R.id.tv_block_message;
      TextView tvBlockMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockMessage == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tv_count_mention;
      TextView tvCountMention = ViewBindings.findChildViewById(rootView, id);
      if (tvCountMention == null) {
        break missingId;
      }

      id = R.id.tv_count_result;
      AppCompatTextView tvCountResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCountResult == null) {
        break missingId;
      }

      id = R.id.tv_count_result_message;
      AppCompatTextView tvCountResultMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCountResultMessage == null) {
        break missingId;
      }

      id = R.id.tv_count_search_personal_chat;
      AppCompatTextView tvCountSearchPersonalChat = ViewBindings.findChildViewById(rootView, id);
      if (tvCountSearchPersonalChat == null) {
        break missingId;
      }

      id = R.id.tv_date_group_activity;
      TextView tvDateGroupActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvDateGroupActivity == null) {
        break missingId;
      }

      id = R.id.tv_dont_have_permission;
      TextView tvDontHavePermission = ViewBindings.findChildViewById(rootView, id);
      if (tvDontHavePermission == null) {
        break missingId;
      }

      id = R.id.tv_label_state_search;
      TextView tvLabelStateSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelStateSearch == null) {
        break missingId;
      }

      id = R.id.tv_message_banner;
      TextView tvMessageBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageBanner == null) {
        break missingId;
      }

      // The last three lookups are for ViewFlipper ids; one missing flipper is enough to abort the
      // whole binding, like any other required view.
      id = R.id.vf_chat_mode;
      ViewFlipper vfChatMode = ViewBindings.findChildViewById(rootView, id);
      if (vfChatMode == null) {
        break missingId;
      }

      id = R.id.vf_chat_room;
      ViewFlipper vfChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (vfChatRoom == null) {
        break missingId;
      }

      id = R.id.vf_search_message;
      ViewFlipper vfSearchMessage = ViewBindings.findChildViewById(rootView, id);
      if (vfSearchMessage == null) {
        break missingId;
      }

      // Reached only when no break fired, so each argument here is non-null; the cast on rootView
      // cannot fail at this point because the same cast already succeeded for rlChatRoom.
      return new ActivityChatRoomBinding((RelativeLayout) rootView, btnAddChannel,
          btnConnectVoice, chatRoomHeader, containerRoomChat, containerSearchMessage, etSearch,
          flCountMention, glChannelList, imgRingIndicator, binding_includeChatBox, ivDropChannel,
          ivIconTextChannel, ivSearchCommentDown, ivSearchCommentUp, ivToBottom,
          binding_layoutActionBar, binding_layoutActionBarVoiceMode, layoutChatInput, llBanner,
          llConnectVoice, llCountContentSearchPersonalChat, llCountResult, llHeader, mentionView,
          progressBar, progressBarUpload, replyPreviewChat, rlChatRoom, rvMessageList,
          rvSearchMessage, rvVoiceList, tlSearch, tvAcceptMessage, tvBlockMessage, tvChannelName,
          tvCountMention, tvCountResult, tvCountResultMessage, tvCountSearchPersonalChat,
          tvDateGroupActivity, tvDontHavePermission, tvLabelStateSearch, tvMessageBanner,
          vfChatMode, vfChatRoom, vfSearchMessage);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable, and it would throw
    // Resources.NotFoundException if the id were not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying that resource name, so
    // callers see which layout id the tree lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_chat_onboarding layout, a ConstraintLayout root, to typed fields. The fields
 * cover two RecyclerViews, two ViewFlippers, two error containers, two message texts, a
 * create-room container, a NestedScrollView, a bottom text and a nested action-bar binding. Both
 * inflate overloads inflate the layout and pass the root to bind. bind looks up twelve ids in a
 * fixed order and wraps the view under layout_action_bar in its own binding. It then either builds
 * the object or throws an error naming the first id that was absent.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class ActivityChatOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatListBottomText;

  /**
   * Holds a nested binding over the view found under layout_action_bar rather than that view
   * itself, so its children are reached through this object.
   */
  @NonNull
  public final ActionBarChatDefaultBinding layoutActionBar;

  @NonNull
  public final LinearLayout llCreateRoomButton;

  @NonNull
  public final LinearLayout llRecommendedRoomsError;

  @NonNull
  public final LinearLayout llTopGameError;

  @NonNull
  public final RecyclerView rvRecommendedRooms;

  @NonNull
  public final RecyclerView rvRoomsTopGame;

  @NonNull
  public final NestedScrollView svJoinRoom;

  @NonNull
  public final TextView tvRecommendedRoomsMsg;

  @NonNull
  public final TextView tvTopGameErrorMsg;

  @NonNull
  public final ViewFlipper vfRecommendedRooms;

  @NonNull
  public final ViewFlipper vfTopGames;

  /**
   * Only bind calls this private constructor, and only after all twelve lookups have returned
   * non-null, so every public field is set once and none is null.
   */
  private ActivityChatOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatListBottomText, @NonNull ActionBarChatDefaultBinding layoutActionBar,
      @NonNull LinearLayout llCreateRoomButton, @NonNull LinearLayout llRecommendedRoomsError,
      @NonNull LinearLayout llTopGameError, @NonNull RecyclerView rvRecommendedRooms,
      @NonNull RecyclerView rvRoomsTopGame, @NonNull NestedScrollView svJoinRoom,
      @NonNull TextView tvRecommendedRoomsMsg, @NonNull TextView tvTopGameErrorMsg,
      @NonNull ViewFlipper vfRecommendedRooms, @NonNull ViewFlipper vfTopGames) {
    this.rootView = rootView;
    this.chatListBottomText = chatListBottomText;
    this.layoutActionBar = layoutActionBar;
    this.llCreateRoomButton = llCreateRoomButton;
    this.llRecommendedRoomsError = llRecommendedRoomsError;
    this.llTopGameError = llTopGameError;
    this.rvRecommendedRooms = rvRecommendedRooms;
    this.rvRoomsTopGame = rvRoomsTopGame;
    this.svJoinRoom = svJoinRoom;
    this.tvRecommendedRoomsMsg = tvRecommendedRoomsMsg;
    this.tvTopGameErrorMsg = tvTopGameErrorMsg;
    this.vfRecommendedRooms = vfRecommendedRooms;
    this.vfTopGames = vfTopGames;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view here. With attachToParent true it is added to parent
    // below, which then must be non-null.
    View root = inflater.inflate(R.layout.activity_chat_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatOnboardingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each step sets id before its lookup, so the break carries the failing id out of the block.
    // For example, if the first five views exist but rv_recommended_rooms does not, id is
    // R.id.rv_recommended_rooms and none of the six later views is searched.
    missingId: {
      id = R.id.chat_list_bottom_text;
      TextView chatListBottomText = ViewBindings.findChildViewById(rootView, id);
      if (chatListBottomText == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      // This view is fetched as a plain View because its own children are bound next by
      // ActionBarChatDefaultBinding rather than here.
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // This method does not catch anything thrown by this nested bind, so such an exception
      // leaves bind directly and not through the missingId message below.
      ActionBarChatDefaultBinding binding_layoutActionBar = ActionBarChatDefaultBinding.bind(layoutActionBar);

      id = R.id.ll_create_room_button;
      LinearLayout llCreateRoomButton = ViewBindings.findChildViewById(rootView, id);
      if (llCreateRoomButton == null) {
        break missingId;
      }

      id = R.id.ll_recommended_rooms_error;
      LinearLayout llRecommendedRoomsError = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendedRoomsError == null) {
        break missingId;
      }

      id = R.id.ll_top_game_error;
      LinearLayout llTopGameError = ViewBindings.findChildViewById(rootView, id);
      if (llTopGameError == null) {
        break missingId;
      }

      id = R.id.rv_recommended_rooms;
      RecyclerView rvRecommendedRooms = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendedRooms == null) {
        break missingId;
      }

      id = R.id.rv_rooms_top_game;
      RecyclerView rvRoomsTopGame = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomsTopGame == null) {
        break missingId;
      }

      id = R.id.sv_join_room;
      NestedScrollView svJoinRoom = ViewBindings.findChildViewById(rootView, id);
      if (svJoinRoom == null) {
        break missingId;
      }

      id = R.id.tv_recommended_rooms_msg;
      TextView tvRecommendedRoomsMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendedRoomsMsg == null) {
        break missingId;
      }

      id = R.id.tv_top_game_error_msg;
      TextView tvTopGameErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTopGameErrorMsg == null) {
        break missingId;
      }

      id = R.id.vf_recommended_rooms;
      ViewFlipper vfRecommendedRooms = ViewBindings.findChildViewById(rootView, id);
      if (vfRecommendedRooms == null) {
        break missingId;
      }

      id = R.id.vf_top_games;
      ViewFlipper vfTopGames = ViewBindings.findChildViewById(rootView, id);
      if (vfTopGames == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a root of another type throws a
      // ClassCastException only when all twelve views are present.
      return new ActivityChatOnboardingBinding((ConstraintLayout) rootView, chatListBottomText,
          binding_layoutActionBar, llCreateRoomButton, llRecommendedRoomsError, llTopGameError,
          rvRecommendedRooms, rvRoomsTopGame, svJoinRoom, tvRecommendedRoomsMsg,
          tvTopGameErrorMsg, vfRecommendedRooms, vfTopGames);
    }
    // getResourceName gives the full package:id/entry name of the id kept at the break. If these
    // resources do not know that id, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

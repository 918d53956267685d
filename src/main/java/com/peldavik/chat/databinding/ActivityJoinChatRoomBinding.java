/*
 * Gives the join-chat-room screen typed references to its widgets. inflate builds the tree from
 * R.layout.activity_join_chat_room and delegates to bind. bind resolves each required view in
 * order, binds the included action bar as a nested binding, and throws an exception naming the id
 * of the first view it cannot find. Unlike the other fields, mainScreen is not searched for: it is
 * the root view itself.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityJoinChatRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInputRoomLink;

  @NonNull
  public final ActionBarChatDefaultBinding layoutActionBar;

  @NonNull
  public final LinearLayout llRecommendedGameError;

  @NonNull
  public final LinearLayout llTopGameError;

  /**
   * The same object as rootView. Both come from casting the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout mainScreen;

  @NonNull
  public final RecyclerView rvRecommendedRooms;

  @NonNull
  public final RecyclerView rvRoomsTopGame;

  @NonNull
  public final NestedScrollView svJoinRoom;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final ViewFlipper vfRecommendedRooms;

  @NonNull
  public final ViewFlipper vfTopGames;

  private ActivityJoinChatRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInputRoomLink, @NonNull ActionBarChatDefaultBinding layoutActionBar,
      @NonNull LinearLayout llRecommendedGameError, @NonNull LinearLayout llTopGameError,
      @NonNull ConstraintLayout mainScreen, @NonNull RecyclerView rvRecommendedRooms,
      @NonNull RecyclerView rvRoomsTopGame, @NonNull NestedScrollView svJoinRoom,
      @NonNull TextView tvSubmit, @NonNull ViewFlipper vfRecommendedRooms,
      @NonNull ViewFlipper vfTopGames) {
    // Plain assignment; bind has already confirmed that every argument is non-null.
    this.rootView = rootView;
    this.etInputRoomLink = etInputRoomLink;
    this.layoutActionBar = layoutActionBar;
    this.llRecommendedGameError = llRecommendedGameError;
    this.llTopGameError = llTopGameError;
    this.mainScreen = mainScreen;
    this.rvRecommendedRooms = rvRecommendedRooms;
    this.rvRoomsTopGame = rvRoomsTopGame;
    this.svJoinRoom = svJoinRoom;
    this.tvSubmit = tvSubmit;
    this.vfRecommendedRooms = vfRecommendedRooms;
    this.vfTopGames = vfTopGames;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately keeps the return value as the inflated root
    // rather than the parent, which bind requires.
    View root = inflater.inflate(R.layout.activity_join_chat_room, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinChatRoomBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // A break from any lookup below skips the return and lands on the exception after the block.
    missingId: {
      id = R.id.et_input_room_link;
      EditText etInputRoomLink = ViewBindings.findChildViewById(rootView, id);
      if (etInputRoomLink == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // Bound only after the null check succeeds. Its fields then point into the included action
      // bar layout.
      ActionBarChatDefaultBinding binding_layoutActionBar = ActionBarChatDefaultBinding.bind(layoutActionBar);

      id = R.id.ll_recommended_game_error;
      LinearLayout llRecommendedGameError = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendedGameError == null) {
        break missingId;
      }

      id = R.id.ll_top_game_error;
      LinearLayout llTopGameError = ViewBindings.findChildViewById(rootView, id);
      if (llTopGameError == null) {
        break missingId;
      }

      // No lookup and no change to id here, because this step cannot report a missing view. A root
      // that is not a ConstraintLayout throws ClassCastException instead.
      ConstraintLayout mainScreen = (ConstraintLayout) rootView;

      // Example: if rv_recommended_rooms is missing, id holds R.id.rv_recommended_rooms at the
      // break and the exception names it. The five lookups after it are skipped.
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

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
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

      // rootView is cast again here; it is the same object already stored in mainScreen.
      return new ActivityJoinChatRoomBinding((ConstraintLayout) rootView, etInputRoomLink,
          binding_layoutActionBar, llRecommendedGameError, llTopGameError, mainScreen,
          rvRecommendedRooms, rvRoomsTopGame, svJoinRoom, tvSubmit, vfRecommendedRooms, vfTopGames);
    }
    // Reached only through a break. It turns the last id tried into its package:id/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

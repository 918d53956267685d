/*
 * Binds a room recommendation card: a CardView root holding a join control, a game icon, two
 * layouts for availability and members, and five text labels for the counts, game name, location
 * and room maker. Both inflate overloads build the card layout and route the root through bind,
 * which resolves the nine children in a fixed order and stops at the first missing one. The shared
 * id variable carries that failing id out of the labeled block, so a missing view later in the
 * order is reported only once all earlier ones were found.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;

public final class RoomRecommendationListCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as a TextView, so callers get only TextView methods on the join control.
   */
  @NonNull
  public final TextView btnJoinRoom;

  @NonNull
  public final ShapeableImageView ivIconRecommendationGame;

  @NonNull
  public final LinearLayout llAvailability;

  @NonNull
  public final LinearLayout llMembers;

  @NonNull
  public final TextView tvAvailabilityCount;

  @NonNull
  public final TextView tvGameRecomName;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMembersCount;

  @NonNull
  public final TextView tvRoomMaker;

  private RoomRecommendationListCardBinding(@NonNull CardView rootView,
      @NonNull TextView btnJoinRoom, @NonNull ShapeableImageView ivIconRecommendationGame,
      @NonNull LinearLayout llAvailability, @NonNull LinearLayout llMembers,
      @NonNull TextView tvAvailabilityCount, @NonNull TextView tvGameRecomName,
      @NonNull TextView tvLocation, @NonNull TextView tvMembersCount, @NonNull TextView tvRoomMaker) {
    this.rootView = rootView;
    this.btnJoinRoom = btnJoinRoom;
    this.ivIconRecommendationGame = ivIconRecommendationGame;
    this.llAvailability = llAvailability;
    this.llMembers = llMembers;
    this.tvAvailabilityCount = tvAvailabilityCount;
    this.tvGameRecomName = tvGameRecomName;
    this.tvLocation = tvLocation;
    this.tvMembersCount = tvMembersCount;
    this.tvRoomMaker = tvRoomMaker;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRecommendationListCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRecommendationListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the card take layout params from the
    // parent. Parent must be non-null if attachToParent is true, since addView is then called on
    // it.
    View root = inflater.inflate(R.layout.room_recommendation_list_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRecommendationListCardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order; for example, if both tv_location and tv_room_maker are absent,
      // id holds tv_location when the block exits, so only that one is named.
      id = R.id.btn_join_room;
      TextView btnJoinRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinRoom == null) {
        break missingId;
      }

      id = R.id.iv_icon_recommendation_game;
      ShapeableImageView ivIconRecommendationGame = ViewBindings.findChildViewById(rootView, id);
      if (ivIconRecommendationGame == null) {
        break missingId;
      }

      id = R.id.llAvailability;
      LinearLayout llAvailability = ViewBindings.findChildViewById(rootView, id);
      if (llAvailability == null) {
        break missingId;
      }

      id = R.id.llMembers;
      LinearLayout llMembers = ViewBindings.findChildViewById(rootView, id);
      if (llMembers == null) {
        break missingId;
      }

      id = R.id.tv_availability_count;
      TextView tvAvailabilityCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailabilityCount == null) {
        break missingId;
      }

      id = R.id.tv_game_recom_name;
      TextView tvGameRecomName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameRecomName == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_members_count;
      TextView tvMembersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMembersCount == null) {
        break missingId;
      }

      id = R.id.tv_room_maker;
      TextView tvRoomMaker = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMaker == null) {
        break missingId;
      }

      // The root is cast to CardView only after all nine lookups succeed, so a root of any other
      // view class throws ClassCastException here rather than the missing-view exception.
      return new RoomRecommendationListCardBinding((CardView) rootView, btnJoinRoom,
          ivIconRecommendationGame, llAvailability, llMembers, tvAvailabilityCount,
          tvGameRecomName, tvLocation, tvMembersCount, tvRoomMaker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

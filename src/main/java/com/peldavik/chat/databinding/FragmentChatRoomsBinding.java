/*
 * Wraps the inflated fragment_chat_rooms layout in one object that holds typed references to
 * fourteen of its child views and to its RelativeLayout root, so callers read fields instead of
 * repeating view lookups. Both inflate overloads end in bind. bind is the only caller of the
 * private constructor. It resolves every id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. All references are final, so an instance stays tied to the
 * one view tree it was bound to.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class FragmentChatRoomsBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout. bind casts the root to this type, so getRoot can
   * hand it back without a cast at call sites.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chatListBottomText;

  @NonNull
  public final EditText etInputRoomLink;

  @NonNull
  public final LinearLayout llChatRoomButton;

  @NonNull
  public final LinearLayout llRecommendedGameError;

  @NonNull
  public final LinearLayout llTopGameError;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final RecyclerView rvRecommendedRooms;

  @NonNull
  public final RecyclerView rvRoomsTopGame;

  @NonNull
  public final NestedScrollView svJoinRoom;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final ViewFlipper vfButtonChatRoom;

  @NonNull
  public final ViewFlipper vfRecommendedRooms;

  @NonNull
  public final ViewFlipper vfRoom;

  @NonNull
  public final ViewFlipper vfTopGames;

  /**
   * Private so that instances only come from bind, which has already rejected every null. The
   * arguments are stored here without further checks.
   */
  private FragmentChatRoomsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chatListBottomText, @NonNull EditText etInputRoomLink,
      @NonNull LinearLayout llChatRoomButton, @NonNull LinearLayout llRecommendedGameError,
      @NonNull LinearLayout llTopGameError, @NonNull RecyclerView rvChatList,
      @NonNull RecyclerView rvRecommendedRooms, @NonNull RecyclerView rvRoomsTopGame,
      @NonNull NestedScrollView svJoinRoom, @NonNull TextView tvSubmit,
      @NonNull ViewFlipper vfButtonChatRoom, @NonNull ViewFlipper vfRecommendedRooms,
      @NonNull ViewFlipper vfRoom, @NonNull ViewFlipper vfTopGames) {
    this.rootView = rootView;
    this.chatListBottomText = chatListBottomText;
    this.etInputRoomLink = etInputRoomLink;
    this.llChatRoomButton = llChatRoomButton;
    this.llRecommendedGameError = llRecommendedGameError;
    this.llTopGameError = llTopGameError;
    this.rvChatList = rvChatList;
    this.rvRecommendedRooms = rvRecommendedRooms;
    this.rvRoomsTopGame = rvRoomsTopGame;
    this.svJoinRoom = svJoinRoom;
    this.tvSubmit = tvSubmit;
    this.vfButtonChatRoom = vfButtonChatRoom;
    this.vfRecommendedRooms = vfRecommendedRooms;
    this.vfRoom = vfRoom;
    this.vfTopGames = vfTopGames;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater builds no layout params for the root. Use the
   * three-argument form when the container's params matter.
   */
  @NonNull
  public static FragmentChatRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false still lets the inflater build layout params for
    // the root from parent. The attach decision is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_chat_rooms, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If an id is missing, the exception is thrown after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a RelativeLayout. The final cast throws
   * ClassCastException otherwise, and it does so only after all fourteen lookups have succeeded.
   */
  @NonNull
  public static FragmentChatRoomsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so when a break leaves this block, id still names
    // the view that was not found. Example: the first two lookups succeed and ll_chat_room_button
    // is absent. id stays R.id.ll_chat_room_button, the remaining eleven lookups are skipped, and
    // the message below names that id.
    missingId: {
      id = R.id.chat_list_bottom_text;
      // findChildViewById returns null when no view under rootView carries the id. The generic
      // result is cast on assignment, so a view of a different class throws ClassCastException
      // here.
      TextView chatListBottomText = ViewBindings.findChildViewById(rootView, id);
      if (chatListBottomText == null) {
        break missingId;
      }

      id = R.id.et_input_room_link;
      EditText etInputRoomLink = ViewBindings.findChildViewById(rootView, id);
      if (etInputRoomLink == null) {
        break missingId;
      }

      id = R.id.ll_chat_room_button;
      LinearLayout llChatRoomButton = ViewBindings.findChildViewById(rootView, id);
      if (llChatRoomButton == null) {
        break missingId;
      }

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

      id = R.id.rv_chat_list;
      RecyclerView rvChatList = ViewBindings.findChildViewById(rootView, id);
      if (rvChatList == null) {
        break missingId;
      }

      // The id is used exactly as declared, trailing underscore included, while the field name
      // drops it. The same holds for rv_rooms_top_game_, vf_recommended_rooms_ and vf_top_games_.
      id = R.id.rv_recommended_rooms_;
      RecyclerView rvRecommendedRooms = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendedRooms == null) {
        break missingId;
      }

      id = R.id.rv_rooms_top_game_;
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

      id = R.id.vf_button_chat_room;
      ViewFlipper vfButtonChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (vfButtonChatRoom == null) {
        break missingId;
      }

      id = R.id.vf_recommended_rooms_;
      ViewFlipper vfRecommendedRooms = ViewBindings.findChildViewById(rootView, id);
      if (vfRecommendedRooms == null) {
        break missingId;
      }

      id = R.id.vf_room;
      ViewFlipper vfRoom = ViewBindings.findChildViewById(rootView, id);
      if (vfRoom == null) {
        break missingId;
      }

      id = R.id.vf_top_games_;
      ViewFlipper vfTopGames = ViewBindings.findChildViewById(rootView, id);
      if (vfTopGames == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null, so the constructor never
      // receives a null.
      return new FragmentChatRoomsBinding((RelativeLayout) rootView, chatListBottomText,
          etInputRoomLink, llChatRoomButton, llRecommendedGameError, llTopGameError, rvChatList,
          rvRecommendedRooms, rvRoomsTopGame, svJoinRoom, tvSubmit, vfButtonChatRoom,
          vfRecommendedRooms, vfRoom, vfTopGames);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for a readable
    // message. It can itself throw Resources.NotFoundException if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never holds a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

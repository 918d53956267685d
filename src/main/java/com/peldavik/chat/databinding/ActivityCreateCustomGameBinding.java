/*
 * Wraps the inflated custom-game layout, exposing its button, name input, the included action
 * bar's binding and the root RelativeLayout. inflate builds the tree from
 * R.layout.activity_create_custom_game and passes it to bind. bind resolves each child by id and
 * throws NullPointerException naming the first id it cannot find.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class ActivityCreateCustomGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddCustomGame;

  @NonNull
  public final EditText etGameNameInput;

  @NonNull
  public final ActionBarChatDefaultBinding layoutActionBar;

  @NonNull
  public final RelativeLayout rlCreateCustomGameLayout;

  private ActivityCreateCustomGameBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddCustomGame, @NonNull EditText etGameNameInput,
      @NonNull ActionBarChatDefaultBinding layoutActionBar,
      @NonNull RelativeLayout rlCreateCustomGameLayout) {
    this.rootView = rootView;
    this.btnAddCustomGame = btnAddCustomGame;
    this.etGameNameInput = etGameNameInput;
    this.layoutActionBar = layoutActionBar;
    this.rlCreateCustomGameLayout = rlCreateCustomGameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCustomGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCustomGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so that bind receives the layout's root rather than parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_create_custom_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in order: button, input, then action bar. The root needs no lookup and is stored
   * twice, as rootView and as rlCreateCustomGameLayout.
   */
  @NonNull
  public static ActivityCreateCustomGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add_custom_game;
      Button btnAddCustomGame = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCustomGame == null) {
        break missingId;
      }

      id = R.id.et_game_name_input;
      EditText etGameNameInput = ViewBindings.findChildViewById(rootView, id);
      if (etGameNameInput == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      ActionBarChatDefaultBinding binding_layoutActionBar = ActionBarChatDefaultBinding.bind(layoutActionBar);

      // Throws ClassCastException if the layout's root is not a RelativeLayout. This cast comes
      // after all lookups, so a missing child is reported first.
      RelativeLayout rlCreateCustomGameLayout = (RelativeLayout) rootView;

      return new ActivityCreateCustomGameBinding((RelativeLayout) rootView, btnAddCustomGame,
          etGameNameInput, binding_layoutActionBar, rlCreateCustomGameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

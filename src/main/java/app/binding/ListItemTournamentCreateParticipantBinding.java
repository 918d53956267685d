package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;

/** A participant row of the tournament create participants list: the logo and the name. */
public final class ListItemTournamentCreateParticipantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageParticipantLogo;

  @NonNull
  public final EditText editParticipantName;

  private ListItemTournamentCreateParticipantBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageParticipantLogo, @NonNull EditText editParticipantName) {
    this.rootView = rootView;
    this.imageParticipantLogo = imageParticipantLogo;
    this.editParticipantName = editParticipantName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTournamentCreateParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_tournament_create_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTournamentCreateParticipantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_participant_logo;
      ImageView imageParticipantLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageParticipantLogo == null) {
        break missingId;
      }

      id = R.id.edit_participant_name;
      EditText editParticipantName = ViewBindings.findChildViewById(rootView, id);
      if (editParticipantName == null) {
        break missingId;
      }

      return new ListItemTournamentCreateParticipantBinding((LinearLayout) rootView,
          imageParticipantLogo, editParticipantName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated participant-list layout and exposes its close button, list and label as
 * typed, non-null fields. Callers get an instance either from one of the two inflate methods or by
 * handing an existing view tree to bind. Both paths end in bind, which builds the holder only when
 * every required child is present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public final class ActivityTournamentCreateParticipantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonClose;

  @NonNull
  public final RecyclerView participantList;

  @NonNull
  public final TranslationTextView participantLabel;

  private ActivityTournamentCreateParticipantBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull RecyclerView rvListParticipants,
      @NonNull TranslationTextView tvParticipant) {
    this.rootView = rootView;
    this.buttonClose = btnClose;
    this.participantList = rvListParticipants;
    this.participantLabel = tvParticipant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTournamentCreateParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTournamentCreateParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false takes layout params from the parent
    // without adding the view; addView below does the attaching, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tournament_create_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTournamentCreateParticipantBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups stop at the first absent view, and control then leaves the labeled block and reaches
    // the throw below.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rv_list_participants;
      RecyclerView rvListParticipants = ViewBindings.findChildViewById(rootView, id);
      if (rvListParticipants == null) {
        break missingId;
      }

      id = R.id.tv_participant;
      TranslationTextView tvParticipant = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipant == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityTournamentCreateParticipantBinding((ConstraintLayout) rootView, btnClose,
          rvListParticipants, tvParticipant);
    }
    // id still holds the failed lookup, so if only the list is absent the message names
    // rv_list_participants.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

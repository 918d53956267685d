package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import id.co.obrolia.R;
import id.co.obrolia.presentation.utils.view.tournament_join_member_field.RalmeToMemberFieldView;

import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ListItemTournamentJoinTeamMemberBinding implements ViewBinding {
  @NonNull
  private final RalmeToMemberFieldView rootView;

  @NonNull
  public final RalmeToMemberFieldView tournamentTeamMemberField;

  private ListItemTournamentJoinTeamMemberBinding(@NonNull RalmeToMemberFieldView rootView,
      @NonNull RalmeToMemberFieldView tournamentTeamMemberField) {
    this.rootView = rootView;
    this.tournamentTeamMemberField = tournamentTeamMemberField;
  }

  @Override
  @NonNull
  public RalmeToMemberFieldView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTournamentJoinTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTournamentJoinTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_ralme_to_team_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTournamentJoinTeamMemberBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RalmeToMemberFieldView tournamentTeamMemberField = (RalmeToMemberFieldView) rootView;

    return new ListItemTournamentJoinTeamMemberBinding((RalmeToMemberFieldView) rootView, tournamentTeamMemberField);
  }
}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;

/**
 * The product fields list of TournamentCreateFieldProductView: the rows and the add-field button.
 */
public final class TournamentProductFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fieldList;

  @NonNull
  public final Button addFieldButton;

  private TournamentProductFieldBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fieldList, @NonNull Button addFieldButton) {
    this.rootView = rootView;
    this.fieldList = fieldList;
    this.addFieldButton = addFieldButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentProductFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_tournament_create_field_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentProductFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.field_list;
      RecyclerView fieldList = ViewBindings.findChildViewById(rootView, id);
      if (fieldList == null) {
        break missingId;
      }

      id = R.id.add_field_button;
      Button addFieldButton = ViewBindings.findChildViewById(rootView, id);
      if (addFieldButton == null) {
        break missingId;
      }

      return new TournamentProductFieldBinding((LinearLayout) rootView, fieldList, addFieldButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

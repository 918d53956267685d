package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * An app bar's binding with its title view, as BaseActivityBindingImpl's setTitle reads it. This class
 * defines no inflate or bind factory.
 */
public final class AppBarBinding3 implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @NonNull
  public TextView appBarTitle;

  public AppBarBinding3(@NonNull ConstraintLayout rootView, @NonNull TextView appBarTitle) {
    this.rootView = rootView;
    this.appBarTitle = appBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot(){
    return rootView;
  }
}

/*
 * Binds a rich-text description editor: a card, a RichEditor, a title label, a separator, a Flow
 * helper and nine toolbar ImageViews for bold, italic, underline, alignment, bullet and indent.
 * bind is the only factory. It takes an inflated root, looks up all fourteen children in a fixed
 * order, and builds the binding only after every lookup succeeds. Every field is therefore
 * non-null, or no binding exists. The class attaches no listeners; it only stores references.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationTextView;

import jp.wasabeef.richeditor.RichEditor;

public final class DescriptionEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardEditor;

  /**
   * Flow is a ConstraintLayout helper that arranges the sibling views it references instead of
   * holding them as children.
   */
  @NonNull
  public final Flow containerToolbar;

  /**
   * RichEditor is a WebView-based editor, so its content is handled through that class's own
   * methods rather than a TextView API.
   */
  @NonNull
  public final RichEditor editDescription;

  @NonNull
  public final TranslationTextView labelDescriptionTitle;

  @NonNull
  public final View separatorToolbar;

  /**
   * Each toolbar icon is a plain ImageView; any click handling must be set by the code that holds
   * this binding.
   */
  @NonNull
  public final ImageView toolbarBold;

  @NonNull
  public final ImageView toolbarBullet;

  @NonNull
  public final ImageView toolbarCenter;

  @NonNull
  public final ImageView toolbarIndent;

  @NonNull
  public final ImageView toolbarItalic;

  @NonNull
  public final ImageView toolbarLeft;

  @NonNull
  public final ImageView toolbarOutdent;

  @NonNull
  public final ImageView toolbarRight;

  @NonNull
  public final ImageView toolbarUnderline;

  private DescriptionEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardEditor, @NonNull Flow containerToolbar,
      @NonNull RichEditor editDescription, @NonNull TranslationTextView labelDescriptionTitle,
      @NonNull View separatorToolbar, @NonNull ImageView toolbarBold,
      @NonNull ImageView toolbarBullet, @NonNull ImageView toolbarCenter,
      @NonNull ImageView toolbarIndent, @NonNull ImageView toolbarItalic,
      @NonNull ImageView toolbarLeft, @NonNull ImageView toolbarOutdent,
      @NonNull ImageView toolbarRight, @NonNull ImageView toolbarUnderline) {
    this.rootView = rootView;
    this.cardEditor = cardEditor;
    this.containerToolbar = containerToolbar;
    this.editDescription = editDescription;
    this.labelDescriptionTitle = labelDescriptionTitle;
    this.separatorToolbar = separatorToolbar;
    this.toolbarBold = toolbarBold;
    this.toolbarBullet = toolbarBullet;
    this.toolbarCenter = toolbarCenter;
    this.toolbarIndent = toolbarIndent;
    this.toolbarItalic = toolbarItalic;
    this.toolbarLeft = toolbarLeft;
    this.toolbarOutdent = toolbarOutdent;
    this.toolbarRight = toolbarRight;
    this.toolbarUnderline = toolbarUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DescriptionEditorBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before searching. When a break exits the block, id names the first
    // view in this order, from card_editor to toolbar_underline, that was not found.
    int id;
    missingId: {
      id = R.id.card_editor;
      MaterialCardView cardEditor = ViewBindings.findChildViewById(rootView, id);
      if (cardEditor == null) {
        break missingId;
      }

      id = R.id.container_toolbar;
      Flow containerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (containerToolbar == null) {
        break missingId;
      }

      id = R.id.edit_description;
      RichEditor editDescription = ViewBindings.findChildViewById(rootView, id);
      if (editDescription == null) {
        break missingId;
      }

      id = R.id.label_description_title;
      TranslationTextView labelDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.separator_toolbar;
      View separatorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (separatorToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_bold;
      ImageView toolbarBold = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBold == null) {
        break missingId;
      }

      id = R.id.toolbar_bullet;
      ImageView toolbarBullet = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBullet == null) {
        break missingId;
      }

      id = R.id.toolbar_center;
      ImageView toolbarCenter = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCenter == null) {
        break missingId;
      }

      id = R.id.toolbar_indent;
      ImageView toolbarIndent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIndent == null) {
        break missingId;
      }

      id = R.id.toolbar_italic;
      ImageView toolbarItalic = ViewBindings.findChildViewById(rootView, id);
      if (toolbarItalic == null) {
        break missingId;
      }

      id = R.id.toolbar_left;
      ImageView toolbarLeft = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLeft == null) {
        break missingId;
      }

      id = R.id.toolbar_outdent;
      ImageView toolbarOutdent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOutdent == null) {
        break missingId;
      }

      id = R.id.toolbar_right;
      ImageView toolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRight == null) {
        break missingId;
      }

      id = R.id.toolbar_underline;
      ImageView toolbarUnderline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUnderline == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups have succeeded. The cast requires the layout root
      // to be a ConstraintLayout.
      return new DescriptionEditorBinding((ConstraintLayout) rootView, cardEditor, containerToolbar,
          editDescription, labelDescriptionTitle, separatorToolbar, toolbarBold, toolbarBullet,
          toolbarCenter, toolbarIndent, toolbarItalic, toolbarLeft, toolbarOutdent, toolbarRight,
          toolbarUnderline);
    }
    // Converts the failing numeric id to its resource name, in a form such as
    // package:id/toolbar_italic, and reports it in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

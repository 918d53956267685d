package id.co.obrolia.page.profile.preferred_post.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

/**
 * Fills PreferredPostAddViewHolder's public label and checklist fields from source. unbind clears
 * the same two fields.
 */
@SuppressWarnings("all")
public class PreferredPostAddViewHolder_ViewBinding implements Unbinder {
    private PreferredPostAddViewHolder target;

    @UiThread
    public PreferredPostAddViewHolder_ViewBinding(PreferredPostAddViewHolder target, View source) {
        this.target = target;

        target.preferredText = Utils.findRequiredViewAsType(source, R.id.text_preference, "field 'preferredText'", TextView.class);
        target.checkListImage = Utils.findRequiredViewAsType(source, R.id.image_checklist, "field 'checkListImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        PreferredPostAddViewHolder target = this.target;
        // target is nulled before the fields, so a repeated unbind throws IllegalStateException
        // instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.preferredText = null;
        target.checkListImage = null;
    }
}

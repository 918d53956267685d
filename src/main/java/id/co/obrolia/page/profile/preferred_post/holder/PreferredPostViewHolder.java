package id.co.obrolia.page.profile.preferred_post.holder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewHolder;

/**
 * A row with a label and a delete button. PreferredPostViewHolder_ViewBinding assigns these fields
 * directly, so they must stay non-private.
 */
public class PreferredPostViewHolder extends BaseViewHolder{
    @BindView(R.id.text_preference)
    public TextView preferredText;

    @BindView(R.id.button_delete)
    public ImageButton deleteButton;

    public PreferredPostViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}

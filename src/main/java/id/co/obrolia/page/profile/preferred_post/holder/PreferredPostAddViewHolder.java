package id.co.obrolia.page.profile.preferred_post.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewHolder;

/**
 * A row with a label and a checklist image. PreferredPostAddViewHolder_ViewBinding assigns these
 * fields directly, so they must stay non-private.
 */
public class PreferredPostAddViewHolder extends BaseViewHolder{
    @BindView(R.id.text_preference)
    public TextView preferredText;

    @BindView(R.id.image_checklist)
    public ImageView checkListImage;

    public PreferredPostAddViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}

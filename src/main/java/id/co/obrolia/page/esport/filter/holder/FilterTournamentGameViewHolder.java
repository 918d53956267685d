/*
 * Holds one game row of the tournament filter list. gameText shows the game and selectedImage
 * marks the choice; FilterTournamentGameViewHolder_ViewBinding assigns both public fields.
 */
package id.co.obrolia.page.esport.filter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewHolder;

public class FilterTournamentGameViewHolder extends BaseViewHolder {

    @BindView(R.id.text_game)
    public TextView gameText;

    @BindView(R.id.image_selected)
    public ImageView selectedImage;

    public FilterTournamentGameViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}

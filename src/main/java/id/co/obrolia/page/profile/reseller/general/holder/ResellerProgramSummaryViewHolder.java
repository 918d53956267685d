package id.co.obrolia.page.profile.reseller.general.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import id.co.obrolia.base.BaseViewHolder;

public class ResellerProgramSummaryViewHolder extends BaseViewHolder {
    @BindView
    public View achieveView;

    @BindView
    public TextView programNameText;

    public ResellerProgramSummaryViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}

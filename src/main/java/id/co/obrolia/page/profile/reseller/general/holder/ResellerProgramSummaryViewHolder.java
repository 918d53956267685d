/*
 * Holds a program summary row's achievement view and program name text. Unlike the dashboard and
 * product holders, both fields are required, so binding fails if either id is absent.
 */
package id.co.obrolia.page.profile.reseller.general.holder;

import id.co.obrolia.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import id.co.obrolia.base.BaseViewHolder;

public class ResellerProgramSummaryViewHolder extends BaseViewHolder {
    @BindView(R.id.view_achieve)
    public View achieveView;

    @BindView(R.id.text_program_name)
    public TextView programNameText;

    public ResellerProgramSummaryViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}

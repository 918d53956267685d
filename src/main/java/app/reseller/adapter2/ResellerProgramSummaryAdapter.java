/*
 * Binds program summary rows. Each row shows the program name and a dot: green when the target is
 * achieved, red when it is not, and grey for a program flagged as other.
 */
package app.reseller.adapter2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.page.profile.reseller.general.holder.ResellerProgramSummaryViewHolder;
import id.co.obrolia.page.profile.reseller.general.model.ResellerProgramSummaryModel;

public class ResellerProgramSummaryAdapter extends BaseAdapter<ResellerProgramSummaryModel, ResellerProgramSummaryViewHolder> {
    @Override
    public void onBindViewHolder(@NonNull ResellerProgramSummaryViewHolder holder, int position) {
        ResellerProgramSummaryModel dataContent = getContent(position);
        if (dataContent.isAchieved()) {
            holder.achieveView.setBackgroundResource(R.drawable.bg_circle_green_03831d);
        } else {
            holder.achieveView.setBackgroundResource(R.drawable.bg_circle_red_a700);
        }

        // Checked after the achieved test so that it overrides it: an other program is grey even
        // when it is achieved.
        if (dataContent.isOtherProgram()) {
            holder.achieveView.setBackgroundResource(R.drawable.bg_circle_grey_69707e);
        }

        holder.programNameText.setText(dataContent.getProgramName());
    }

    @NonNull
    @Override
    public ResellerProgramSummaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes the parent so the XML layout params resolve, with attachToRoot false because
        // RecyclerView attaches the view itself.
        return new ResellerProgramSummaryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_reseller_program_summary, parent, false));
    }
}

/*
 * Shows sponsor logos in a list and opens a sponsor's URL through an ACTION_VIEW intent when its
 * row is tapped. Binding stores each sponsor as a keyed tag on the row, so the single click
 * handler can read back which sponsor was tapped.
 */
package tournament;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.data.remote.response.esport.EsportSponsorResponse;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.page.esport.detail.holder.TournamentDetailSponsorViewHolder;

import org.apache.commons.lang3.StringUtils;

public class TournamentSponsorAdapter extends BaseAdapter<EsportSponsorResponse.Sponsor, TournamentDetailSponsorViewHolder> {

    private Context context;

    public TournamentSponsorAdapter(Context context) {
        this.context = context;
    }

    /**
     * Taps on a row whose sponsor URL is empty or null do nothing.
     */
    private void onSponsorClick(View view) {
        EsportSponsorResponse.Sponsor sponsor = (EsportSponsorResponse.Sponsor) view.getTag(R.string.item_1);

        if (StringUtils.isNotEmpty(sponsor.getUrl())) {
            Uri uri = Uri.parse(sponsor.getUrl());
            if (!sponsor.getUrl().startsWith("http")) {
                uri = Uri.parse("http://" + sponsor.getUrl());
            }

            Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(browserIntent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TournamentDetailSponsorViewHolder holder, int position) {
        EsportSponsorResponse.Sponsor sponsor = getContent(position);

        ImageLoader.loadUrl(context, sponsor.getLogo(), holder.sponsorImage);


        // The tag key R.string.item_1 must match the one onSponsorClick reads.
        holder.itemView.setTag(R.string.item_1, sponsor);
        holder.itemView.setOnClickListener(this::onSponsorClick);
    }

    @NonNull
    @Override
    public TournamentDetailSponsorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TournamentDetailSponsorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tournament_detail_sponsor, parent, false));
    }
}

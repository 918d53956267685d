/*
 * Lists tournament videos with a title, author, live badge and YouTube thumbnail, and opens a
 * video player screen on tap. The player activity depends on which store services
 * StoreAvailability reports, and the tapped video goes along as an intent extra. Thumbnails load
 * through YouTubeThumbnailView. Each holder's autoPlay flag gates initialization so that a view
 * runs at most one at a time, and the URL stored as the thumbnail view's tag tells the loader
 * which video to fetch.
 */
package tournament;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.data.remote.response.esport.TournamentDetailWatchResponse;
import id.co.obrolia.page.esport.detail.activity.TournamentWatchVideoActivity;
import id.co.obrolia.page.esport.detail.activity.TournamentWatchVideoHuaweiActivity;
import id.co.obrolia.page.esport.detail.holder.TournamentDetailWatchViewHolder;

import network.StoreAvailability;

public class TournamentWatchAdapter extends BaseAdapter<TournamentDetailWatchResponse.TournamentDetailWatch, TournamentDetailWatchViewHolder> {

    private Context context;

    /**
     * Reads the video back from the row's keyed tag. Google services take precedence, and the
     * Huawei player is used only when they are not available. Both activities receive the video
     * under the same extra key.
     */
    private void onWatchClick(View view) {
        TournamentDetailWatchResponse.TournamentDetailWatch watch = (TournamentDetailWatchResponse.TournamentDetailWatch) view.getTag(R.string.item_1);
        Intent intent = null;

        if (StoreAvailability.INSTANCE.isGmsAvailable()) {
            intent = new Intent(context, TournamentWatchVideoActivity.class);
            intent.putExtra("id.co.obrolia.extra_video", watch);

        } else if (StoreAvailability.INSTANCE.isHuaweiAvailable()) {
            intent = new Intent(context, TournamentWatchVideoHuaweiActivity.class);
            intent.putExtra("id.co.obrolia.extra_video", watch);

        }

        context.startActivity(intent);

    }

    public TournamentWatchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull TournamentDetailWatchViewHolder holder, int position) {
        TournamentDetailWatchResponse.TournamentDetailWatch watch = getContent(position);

        holder.tournamentWatchTitle.setText(watch.getName());
        holder.authorText.setText(watch.getCreatedBy().getUserName());

        // Stored without a key so that the initialization callback reads the current row's URL
        // when it fires, even if the holder was bound again in the meantime.
        holder.youtubeImage.setTag(watch.getUrl());

        // A live status of 0 hides the live badge. Any other value shows it.
        if(watch.getIsLive() == 0){
            holder.liveVideoView.setVisibility(View.GONE);
        } else {
            holder.liveVideoView.setVisibility(View.VISIBLE);
        }


        // Cleared before initialize and set back to true in both callbacks, so any bind that
        // happens while initialization is pending skips starting another one.
        if (holder.autoPlay) {
            holder.autoPlay = false;

            holder.youtubeImage.initialize(BaseConfig.youtubeApiKey(), new YouTubeThumbnailView.OnInitializedListener() {
                @Override
                public void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader thumbnailLoader) {
                    thumbnailLoader.setVideo((String) view.getTag());
                    thumbnailLoader.setOnThumbnailLoadedListener(new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
                        @Override
                        public void onThumbnailLoaded(YouTubeThumbnailView view, String s) {
                            // The loader is released after one thumbnail, whether it loaded or
                            // failed, so each initialization serves a single image.
                            thumbnailLoader.release();
                        }

                        @Override
                        public void onThumbnailError(YouTubeThumbnailView view, YouTubeThumbnailLoader.ErrorReason errorReason) {
                            thumbnailLoader.release();
                        }
                    });

                    holder.autoPlay = true;
                }

                @Override
                public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult result) {
                    holder.autoPlay = true;
                }
            });
        }

        // Must use the same key that onWatchClick reads.
        holder.itemView.setTag(R.string.item_1, watch);
        holder.itemView.setOnClickListener(this::onWatchClick);
    }

    @NonNull
    @Override
    public TournamentDetailWatchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TournamentDetailWatchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tournament_detail_watch, parent, false));
    }
}

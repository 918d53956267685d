/*
 * Binds an already inflated view tree holding a CircleIndicator3, a ShimmerFrameLayout, a failure
 * TextView and a ViewPager2 under a ConstraintLayout root. Only bind is offered, so the caller
 * supplies the view. bind looks up the four children in order, and the first absent one raises a
 * NullPointerException naming its ID.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.co.obrolia.R;

import me.relex.circleindicator.CircleIndicator3;

public final class TopupBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleIndicator3 indicatorBanner;

    @NonNull
    public final ShimmerFrameLayout shimmerTopupBanner;

    @NonNull
    public final TextView tvBannerFailed;

    @NonNull
    public final ViewPager2 vpTopupBanner;

    private TopupBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleIndicator3 indicatorBanner, @NonNull ShimmerFrameLayout shimmerTopupBanner,
            @NonNull TextView tvBannerFailed, @NonNull ViewPager2 vpTopupBanner) {
        this.rootView = rootView;
        this.indicatorBanner = indicatorBanner;
        this.shimmerTopupBanner = shimmerTopupBanner;
        this.tvBannerFailed = tvBannerFailed;
        this.vpTopupBanner = vpTopupBanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopupBannerBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so when a check fails and control drops out of this
        // block, id names the view that was missing. For example, if the shimmer layout is absent,
        // the message ends with a resource name of the form package:id/shimmerTopupBanner.
        missingId: {
            id = R.id.indicatorBanner;
            // findChildViewById is generic, so a view of a different class under this ID fails
            // with ClassCastException at the assignment rather than returning null.
            CircleIndicator3 indicatorBanner = ViewBindings.findChildViewById(rootView, id);
            if (indicatorBanner != null) {
                id = R.id.shimmerTopupBanner;
                ShimmerFrameLayout shimmerTopupBanner = ViewBindings.findChildViewById(rootView, id);
                if (shimmerTopupBanner != null) {
                    id = R.id.tvBannerFailed;
                    TextView tvBannerFailed = ViewBindings.findChildViewById(rootView, id);
                    if (tvBannerFailed != null) {
                        id = R.id.vpTopupBanner;
                        ViewPager2 vpTopupBanner = ViewBindings.findChildViewById(rootView, id);
                        if (vpTopupBanner != null) {
                            return new TopupBannerBinding((ConstraintLayout) rootView, indicatorBanner,
                                    shimmerTopupBanner, tvBannerFailed, vpTopupBanner);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

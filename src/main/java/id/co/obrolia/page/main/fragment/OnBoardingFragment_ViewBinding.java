/*
 * Connects OnBoardingFragment's four view fields to views in the inflated layout and clears them
 * again. The constructor lets the parent binding run first and then looks up each id in source.
 * unbind nulls the fields before handing over to the parent, and a second call to unbind throws.
 */
package id.co.obrolia.page.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class OnBoardingFragment_ViewBinding extends BaseFragment_ViewBinding {
    private OnBoardingFragment target;

    @UiThread
    public OnBoardingFragment_ViewBinding(OnBoardingFragment target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // layout must contain all four views.
        target.introIconImage = Utils.findRequiredViewAsType(source, R.id.image_intro_icon, "field 'introIconImage'", ImageView.class);
        target.introTitleText = Utils.findRequiredViewAsType(source, R.id.text_intro_title, "field 'introTitleText'", TextView.class);
        target.introSubTitleText = Utils.findRequiredViewAsType(source, R.id.text_intro_sub_title, "field 'introSubTitleText'", TextView.class);
        target.introImage = Utils.findRequiredViewAsType(source, R.id.image_intro, "field 'introImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        OnBoardingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail at the IllegalStateException check
        // above.
        this.target = null;

        target.introIconImage = null;
        target.introTitleText = null;
        target.introSubTitleText = null;
        target.introImage = null;

        super.unbind();
    }
}

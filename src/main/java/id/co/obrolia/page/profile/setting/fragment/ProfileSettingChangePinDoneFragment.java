/*
 * Final screen of the PIN-change flow. It shows the done layout, and a click on its done button
 * tells the ProfileSettingView set through setDoneListener that saving is complete.
 */
package id.co.obrolia.page.profile.setting.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import profile.setting.view.ProfileSettingView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;

public class ProfileSettingChangePinDoneFragment extends BaseFragment {

    private ProfileSettingView doneListener;

    @OnClick
    public void doDone() {
        if (doneListener != null) doneListener.onSaveComplete();
    }

    /**
     * Returns this so creating the fragment and setting the listener can be chained; with no
     * listener set, the click does nothing.
     */
    public ProfileSettingChangePinDoneFragment setDoneListener(ProfileSettingView listener) {
        this.doneListener = listener;
        return this;
    }

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_profile_setting_change_pin_done;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}

package com.zennomex.cleanmaster;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: inflates the layout, finds the views, then loads the ad or content.
 * visibleToUser follows the page hint and hidden state.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Starts true, so a fragment that never gets a page hint or a hide call counts as visible.
     */
    public boolean visibleToUser = true;

    public abstract int getLayoutId();

    public void bindViews(View rootView) {
    }

    public void loadAd() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        bindViews(rootView);
        // Runs after bindViews, so loadAd can use the views bound there.
        loadAd();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden fragment is not visible, and showing it again sets this back to true.
        visibleToUser = !hidden;
    }
}

/*
 * Fragment-result callback that redraws the home screen's banana image whenever a result arrives,
 * without reading the request key or bundle.
 */
package app.home;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import mapper.BananaStyleMapper;

import ui.HomeFragmentBinding;

public final class HomeImageListener implements FragmentResultListener {
    public final HomeFragmentBinding binding;
    public final HomeFragment fragment;
    public HomeImageListener(HomeFragmentBinding binding, HomeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onFragmentResult(String it, Bundle bundle) {
        // Reads the view model's level at call time, maps it to a style and then to a drawable
        // resource, so the image follows the latest level.
        binding.bananaImage.setImageResource(BananaStyleMapper.resIdOf(BananaStyleMapper.styleOf(fragment.getViewModel().level)));
    }
}

/*
 * Start page of the coverage test flow: it only runs dependency injection and inflates its layout,
 * while the buttons that move the flow on belong to GnssCorrectionsCoverageTestActivity.
 */
package com.brivano.loadsensing.wsapp.ui.screens.correctionscoveragetest;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brivano.loadsensing.wsapp.App;

import java.util.Objects;

import app.databinding.CorrectionsCoverageTestFragmentBinding;

import app.ui.base.BaseFragment;

public class GnssCorrectionsCoverageTestFragment extends BaseFragment {

    public static GnssCorrectionsCoverageTestFragment getInstance() {
        return new GnssCorrectionsCoverageTestFragment();
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Setup DI
        ((App) Objects.requireNonNull(getActivity()).getApplication()).getAppComponent().inject(GnssCorrectionsCoverageTestFragment.this);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The binding is kept only in this local, since the fragment touches no views after
        // returning the root.
        CorrectionsCoverageTestFragmentBinding binding =
                CorrectionsCoverageTestFragmentBinding .inflate(inflater, container, false);
        View rootView = binding.getRoot();

        return rootView;
    }
}

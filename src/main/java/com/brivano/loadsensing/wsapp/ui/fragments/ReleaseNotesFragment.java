/*
 * Shows release notes inside the firmware update screen. onCreate stores the host cast to
 * FirmwareUpdateActivity, and onCreateView then uses it to set the toolbar title and fill a
 * RecyclerView. The list's data comes from a ReleaseNotesList built around this fragment and
 * passed to a ReleaseNotesAdapter.
 */
package com.brivano.loadsensing.wsapp.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.screens.firmwareupdate.FirmwareUpdateActivity;

import adapters.ReleaseNotesAdapter;

import databinding.ReleaseNotesBinding;

import app.ui.listeners2.ReleaseNotesList;

import app.ui.base.BaseFragment;

public class ReleaseNotesFragment extends BaseFragment {

    //ACTIVITY
    public FirmwareUpdateActivity activity;

    //BINDING
    public ReleaseNotesBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException unless the host is a FirmwareUpdateActivity. It is stored here
        // because onCreateView runs after onCreate and needs it.
        activity = (FirmwareUpdateActivity) getActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = ReleaseNotesBinding.inflate(inflater, container, false);
        activity.updateTitle(getString(R.string.release_notes));
        initFakeDataForReleaseNotes();
        return binding.rootView;
    }

    private void initFakeDataForReleaseNotes(){
        // The list source is built again on every view creation and gets this fragment as its
        // argument.
        ReleaseNotesList releaseNotes = new ReleaseNotesList(this);
        binding.releaseNotesList.setLayoutManager(new LinearLayoutManager(activity));
        binding.releaseNotesList.setAdapter(new ReleaseNotesAdapter(activity, releaseNotes));
    }
}

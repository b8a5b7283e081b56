/*
 * List of release-note entries for ReleaseNotesFragment, filled in the constructor from the
 * fragment's string and string-array resources, so it needs a fragment whose resources can be
 * read.
 */
package app.ui.listeners2;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.DataFormatter;
import com.brivano.loadsensing.wsapp.ui.fragments.ReleaseNotesFragment;

import java.util.ArrayList;
import java.util.Arrays;

public final class ReleaseNotesList extends ArrayList {
    public ReleaseNotesList(ReleaseNotesFragment releaseNotesFragment) {
        // Each entry takes a version label, a date string and two lists built from resource
        // arrays; the v1_2 entry is added first, so it sits at index 0 ahead of v1_1.
        add(new DataFormatter(releaseNotesFragment.getString(R.string.v1_2), releaseNotesFragment.getString(R.string.v1_2_date), Arrays.asList(releaseNotesFragment.getResources().getStringArray(R.array.v1_2_new_features)), Arrays.asList(releaseNotesFragment.getResources().getStringArray(R.array.v1_2_bug_fixes))));
        add(new DataFormatter(releaseNotesFragment.getString(R.string.v1_1), releaseNotesFragment.getString(R.string.v1_1_date), Arrays.asList(releaseNotesFragment.getResources().getStringArray(R.array.v1_1_new_features)), Arrays.asList(releaseNotesFragment.getResources().getStringArray(R.array.v1_1_bug_fixes))));
    }
}

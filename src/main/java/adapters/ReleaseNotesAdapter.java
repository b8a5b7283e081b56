/*
 * Binds one card per DataFormatter, filling its version, its date and two inner lists, new
 * features and bug fixes. Each inner list gets its own ElementAdapter, which shows one text row
 * per string. ElementAdapter is an inner class, not a static one, so it can inflate its rows with
 * the outer adapter's activity.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivano.loadsensing.wsapp.models.DataFormatter;

import java.util.List;

import app.databinding.ItemReleaseNoteBinding;
import app.databinding.ItemReleaseNoteElementBinding;

/**
 * Release notes, one card each (item_release_note): version, date, and its new features and bug
 * fixes as lists of lines (item_release_note_element).
 */
public final class ReleaseNotesAdapter extends RecyclerView.Adapter<ReleaseNotesAdapter.NoteHolder> {

    public final Activity activity;
    /**
     * Used as given, not copied.
     */
    public final List<DataFormatter> releaseNotes;

    public ReleaseNotesAdapter(Activity activity, List<DataFormatter> releaseNotes) {
        this.activity = activity;
        this.releaseNotes = releaseNotes;
    }

    @Override
    public NoteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoteHolder(ItemReleaseNoteBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(NoteHolder holder, int position) {
        DataFormatter note = releaseNotes.get(position);
        holder.binding.tvReleaseNoteVersion.setText(note.version);
        holder.binding.tvReleaseNoteDate.setText(note.date);
        // Every bind gives both inner lists a new layout manager and a new adapter, so a recycled
        // card shows only the lines of the note now bound at its position.
        holder.binding.rvReleaseNoteNewFeatures.setLayoutManager(new LinearLayoutManager(activity));
        holder.binding.rvReleaseNoteNewFeatures.setAdapter(new ElementAdapter(note.newFeatures));
        holder.binding.rvReleaseNoteBugFixes.setLayoutManager(new LinearLayoutManager(activity));
        holder.binding.rvReleaseNoteBugFixes.setAdapter(new ElementAdapter(note.bugFixes));
    }

    @Override
    public int getItemCount() {
        return releaseNotes.size();
    }

    public static final class NoteHolder extends RecyclerView.ViewHolder {
        public final ItemReleaseNoteBinding binding;

        public NoteHolder(ItemReleaseNoteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The lines of one list of a release note.
     */
    public final class ElementAdapter extends RecyclerView.Adapter<ElementHolder> {
        public final List<String> lines;

        public ElementAdapter(List<String> lines) {
            this.lines = lines;
        }

        @Override
        public ElementHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ElementHolder(ItemReleaseNoteElementBinding.inflate(LayoutInflater.from(activity), parent, false));
        }

        @Override
        public void onBindViewHolder(ElementHolder holder, int position) {
            // One row per line, in the order of the list; an empty list leaves that section
            // without rows.
            holder.binding.tvReleaseNoteElementText.setText(lines.get(position));
        }

        @Override
        public int getItemCount() {
            return lines.size();
        }
    }

    public static final class ElementHolder extends RecyclerView.ViewHolder {
        public final ItemReleaseNoteElementBinding binding;

        public ElementHolder(ItemReleaseNoteElementBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

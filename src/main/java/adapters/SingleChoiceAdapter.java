package adapters;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivano.loadsensing.wsapp.dataharvest.R;

import java.util.function.IntConsumer;
import java.util.function.IntPredicate;

/**
 * A list in which one row is picked: each row (rb_option, tv_option_title and, where the layout
 * has it, tv_option_subtitle) shows a radio button checked only on selectedPosition.
 */
public abstract class SingleChoiceAdapter extends RecyclerView.Adapter<SingleChoiceAdapter.OptionHolder> {

    /**
     * -1 selects nothing.
     */
    public int selectedPosition = -1;

    /**
     * Checks the row's radio button on selectedPosition. Tapping the row (or its button) selects it
     * when canPick allows its position, and then hands the position to picked.
     */
    protected final void bindChoice(OptionHolder holder, int position, IntPredicate canPick, IntConsumer picked) {
        holder.radioButton.setChecked(position == selectedPosition);
        View.OnClickListener select = v -> {
            int clicked = holder.getBindingAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION || !canPick.test(clicked)) {
                return;
            }
            int previous = selectedPosition;
            selectedPosition = clicked;
            if (previous >= 0) {
                notifyItemChanged(previous);
            }
            notifyItemChanged(clicked);
            picked.accept(clicked);
        };
        holder.itemView.setOnClickListener(select);
        holder.radioButton.setOnClickListener(select);
    }

    public static class OptionHolder extends RecyclerView.ViewHolder {
        public final CompoundButton radioButton;
        public final TextView title;
        /**
         * null where the row layout has no subtitle.
         */
        public final TextView subtitle;

        public OptionHolder(View view) {
            super(view);
            radioButton = view.findViewById(R.id.rb_option);
            title = view.findViewById(R.id.tv_option_title);
            subtitle = view.findViewById(R.id.tv_option_subtitle);
        }
    }
}

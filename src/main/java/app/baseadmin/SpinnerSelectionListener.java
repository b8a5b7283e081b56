/*
 * Mirrors an adapter view's selection onto a given spinner by position. When nothing is selected,
 * it only prints a note to standard output.
 */
package app.baseadmin;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import java.io.PrintStream;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
   public final Spinner spinner;

   public SpinnerSelectionListener(Spinner spinner) {
      this.spinner = spinner;
   }

   @Override
   public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      this.spinner.setSelection(position);
   }

   @Override
   public final void onNothingSelected(AdapterView<?> parent) {
      PrintStream out = System.out;
      out.println("No item selected");
   }
}

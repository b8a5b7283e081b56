/*
 * Validates a decimal text field after each edit and shows an error on its layout when the text is
 * not a number or lies outside the optional bounds.
 */
package app.baseadmin;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.text.StringsKt;

public final class DecimalRangeTextWatcher implements TextWatcher {
   public final Double minValue;
   public final Double maxValue;
   public final String errorMessage;
   public final TextInputLayout layout;

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
   }

   @Override
   public void afterTextChanged(Editable s) {
      if (s != null) {
         Double value = StringsKt.toDoubleOrNull(s.toString());
         // Bounds are inclusive, and a null bound means no limit on that side. With min 0 and max
         // 10, "10" clears the error, while "10.5", "-1", "abc" or an empty field show the
         // message.
         if (value != null && (this.minValue == null || !(value < this.minValue)) && (this.maxValue == null || !(value > this.maxValue))) {
            this.layout.setError((CharSequence)null);
         } else {
            this.layout.setError((CharSequence)this.errorMessage);
         }
      }

   }

   public DecimalRangeTextWatcher(Double minValue, Double maxValue, TextInputLayout layout, String errorMessage) {
      this.minValue = minValue;
      this.maxValue = maxValue;
      this.errorMessage = errorMessage;
      this.layout = layout;
   }
}

/*
 * Adapts the fragment's two static regex filters to Android's InputFilter, so one class can guard
 * several text fields. The mode picks the filter, and the prefix is handed to it unchanged.
 */
package app.baseadmin;

import android.text.InputFilter;
import android.text.Spanned;

import com.brivano.loadsensing.wsapp.ui.screens.baseadministrator.BaseAdministratorFragment;

public final class BaseAdministratorInputFilter implements InputFilter {
   public final int mode;
   public final String prefix;

   public BaseAdministratorInputFilter(String prefix, int mode) {
      this.mode = mode;
      this.prefix = prefix;
   }

   @Override
   public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
      CharSequence result;
      // Mode 0 uses the general regex filter, and every other mode uses the integer one. Under the
      // InputFilter contract, a null result keeps the typed text and any other result replaces it.
      switch(this.mode) {
      case 0:
         result = BaseAdministratorFragment.filterByRegex(this.prefix, source, start, end, dest, dstart, dend);
         break;
      default:
         result = BaseAdministratorFragment.filterIntegerByRegex(this.prefix, source, start, end, dest, dstart, dend);
      }

      return result;
   }
}

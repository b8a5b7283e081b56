/*
 * View model that supplies the fixed terms-of-use address PolicyFragment loads for TERMS_OF_USE.
 * Its static block creates a ViewModelInit when the class loads and discards it.
 */
package about;

import androidx.lifecycle.ViewModel;

public final class TermsViewModel extends ViewModel {
    static {
        new ViewModelInit(null);
    }

    public final String getTermsOfUseURL() {
        return "https://info.company.example/app-terms-of-use";
    }
}

/*
 * Shows the conditions text and, when the user taps accept, stores acceptance through the view
 * model and then navigates to the welcome screen. Dependencies are injected in onAttach before the
 * view model is obtained. The view binding is valid only between onCreateView and onDestroyView.
 */
package app.conditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.brivano.loadsensing.wsapp.App;

import java.util.Objects;

import javax.inject.Inject;

import databinding.ConditionsBinding;
import app.di.AppComponent2;
import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;

public class ConditionsFragment extends Fragment {
    public ConditionsBinding binding;
    public FragmentNavigator navigator;

    @Inject
    public ViewModelFactory viewModelFactory;

    public ConditionsViewModel viewModel;

    public static ConditionsFragment getInstance() {
        return new ConditionsFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ((AppComponent2) ((App) requireActivity().getApplication()).getAppComponent()).inject(this);
        // viewModelFactory is set only by the injection call above, so this line must stay after
        // it.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ConditionsViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = ConditionsBinding.inflate(inflater, container, false);
        // Makes links inside the conditions text respond to taps.
        binding.text.setMovementMethod(LinkMovementMethod.getInstance());
        // INVISIBLE hides the progress bar but keeps its layout space.
        binding.progressBar.setVisibility(View.INVISIBLE);

        Activity activity = ((Activity) inflater.getContext());
        // A new navigator is built for each new view, using the hosting activity's fragment
        // manager.
        navigator = new FragmentNavigator(activity, Objects.requireNonNull(requireActivity()).getSupportFragmentManager());
        binding.acceptButton.setOnClickListener(v -> onAcceptClicked());

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding releases references to views that are being destroyed.
        binding = null;
        super.onDestroyView();
    }

    private void onAcceptClicked() {
        // Acceptance is saved before navigating away from this screen.
        viewModel.setConditionsAccepted();
        navigator.toWelcome();
    }
}

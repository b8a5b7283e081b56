package app.conditions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConditionsViewModelTest {

    @Test
    public void acceptingTheConditionsIsRememberedInThePreferenceFile() {
        Context context = RuntimeEnvironment.getApplication();
        ConditionsViewModel viewModel = new ConditionsViewModel();
        viewModel.preferences = context.getSharedPreferences("com.brivano.loadsensing.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
        assertFalse(viewModel.isConditionsAccepted());

        viewModel.setConditionsAccepted();

        ConditionsViewModel nextLaunch = new ConditionsViewModel();
        nextLaunch.preferences = context.getSharedPreferences("com.brivano.loadsensing.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
        assertTrue(nextLaunch.isConditionsAccepted());
    }
}

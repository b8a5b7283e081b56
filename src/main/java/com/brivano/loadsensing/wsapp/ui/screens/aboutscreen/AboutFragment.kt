package com.brivano.loadsensing.wsapp.ui.screens.aboutscreen

import about.PolicyFragment
import about.ReleaseNotes
import about.ReleaseNotesHolder
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent2
import app.databinding.AboutFragmentBinding
import app.ui.helpers.FragmentNavigator
import app.ui.helpers.ViewModelFactory
import app.ui.base.BaseFragment
import com.brivano.loadsensing.wsapp.App
import com.brivano.loadsensing.wsapp.dataharvest.R
import java.util.Calendar
import com.brivano.loadsensing.wsapp.app.main.MainViewModel
import policy.PolicyType

class AboutFragment : BaseFragment() {

    lateinit var mViewModelFactory: ViewModelFactory

    /**
     * Assigned in onCreateView. Every setup method reads it, so none may run before inflation.
     */
    lateinit var binding: AboutFragmentBinding

    /**
     * Null if no activity was present at attach time. The write in onCreateView is then skipped.
     */
    private var viewModel: MainViewModel? = null

    private var hostActivity: FragmentActivity? = null

    private var fragmentNavigator: FragmentNavigator? = null

    companion object {

        val releaseNotes: ReleaseNotes = ReleaseNotesHolder.releaseNotes

        // Creates a new instance
        @JvmStatic
        fun getInstance(): AboutFragment =
            AboutFragment()

        private fun handleBackClick(fragment: AboutFragment, view: View?) {
            fragment.close()
        }

        private fun openPrivacyPolicy(fragment: AboutFragment, view: View?) {
            // With a null navigator the safe call does nothing, so the tap is silently ignored.
            val policyFragment = PolicyFragment.Companion.newInstance(PolicyType.PRIVACY_POLICY)
            fragment.fragmentNavigator?.replaceFragment(policyFragment, R.id.drawer_layout)
        }

        private fun openTermsOfUse(fragment: AboutFragment, view: View?) {
            val policyFragment = PolicyFragment.Companion.newInstance(PolicyType.TERMS_OF_USE)
            fragment.fragmentNavigator?.replaceFragment(policyFragment, R.id.drawer_layout)
        }
    }

    private fun createReleaseNotesSection() {
        val sections = listOf(
            "Added" to """
            GNSS Meter support:
                - Full support for GNSS Meter setup, configuration, and management.
                - Setup Wizard: Configure as Base or Rover, assign Base Reference ID, and sync with CMT Edge.
                - Coverage test: Available for Rovers. Requires Base in Installation Mode and time sync. Displays correction status.
                - Data export: Readings, Stats, Tiltmeter, and Health Data in CSV format.
                - GNSS Base administrator: centralized management for GNSS Groups. Configure Base Position (lat, long, alt) and radio plans
                - Take a Sample: Obtain a GNSS Satellite rough position.""".trimIndent(),
            "Changed" to "",
            "Fixed" to "- Resolved app crashes when connecting to nodes or taking samples.\n- Fixed issue where disk write errors prevented node configuration.",
            "Removed" to ""
        )

        // Sections with empty content are dropped. Each kept section becomes
        // "Title:\ncontent\n\n". Here "Changed" and "Removed" are empty, so the result is the
        // Added block followed by the Fixed block.
        val section = sections.mapNotNull { (title, content) ->
            if (content.isNotEmpty()) "$title:\n$content\n\n"
            else null
        }.joinToString("")

        binding.privacyPolicy.text = section
    }


    private fun privacyPolicySetClickListener() {
        binding.copyright.setOnClickListener {
            openPrivacyPolicy(this, it)
        }
        binding.releaseNotes.setOnClickListener {
            openTermsOfUse(this, it)
        }
    }


    private fun setupTexts() {
        binding.welcome.text = getString(R.string.copyright, Calendar.getInstance().get(Calendar.YEAR))
        binding.version.text = getString(R.string.about_version)
        // The version number is a literal here, not read from the build.
        binding.versionNumber.text = getString(R.string.version_number, "2.11.0")
    }

    private fun setupToolbar() {
        binding.toolbar.title.text = getString(R.string.title_screen_about, getString(R.string.app_name))
        binding.toolbar.backButton.setOnClickListener {
            handleBackClick(this, it)
        }
    }

    private fun setupView() {
        setupTexts()
        privacyPolicySetClickListener()
        createReleaseNotesSection()
    }

    fun close() {
        fragmentNavigator?.removeFragment(R.id.drawer_layout)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity is captured once. The navigator and view model below are both built
        // from it.
        hostActivity = activity
        (hostActivity?.application as? App)?.appComponent?.also {
            (it as AppComponent2).inject(this)
        }
        // Injection must come first, because the provider needs mViewModelFactory.
        viewModel = hostActivity?.let {
            ViewModelProvider(it, mViewModelFactory).get(MainViewModel::class.java)
        }
        fragmentNavigator = FragmentNavigator(hostActivity, hostActivity?.supportFragmentManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = AboutFragmentBinding.inflate(
            inflater, container, false
        )
        // Runs on every view creation, including recreation after returning from a policy screen.
        viewModel?.isAboutScreenShown = true
        setupToolbar()
        setupView()
        return binding.root
    }

}

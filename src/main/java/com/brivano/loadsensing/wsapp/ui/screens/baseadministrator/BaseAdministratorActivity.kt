/*
 * Hosts the base administrator screen. onCreate inflates and sets the layout, checks the app
 * component's type, then hides the header and sets the toolbar title and back button. Back
 * finishes the activity.
 */
package com.brivano.loadsensing.wsapp.ui.screens.baseadministrator

import activities.BaseActivity
import android.os.Bundle
import android.view.View
import app.databinding.ActivityBaseAdministratorBinding
import app.di.AppComponent2
import com.brivano.loadsensing.wsapp.App
import com.brivano.loadsensing.wsapp.dataharvest.R

class BaseAdministratorActivity: BaseActivity() {

    lateinit var mBinding: ActivityBaseAdministratorBinding

    companion object BaseAdministratorActivityClickListener {

        private fun handleBackClick(baseAdministratorActivity: BaseAdministratorActivity, view: View?) {
            baseAdministratorActivity.finish()
        }
    }

    private fun setupToolbar() {
        mBinding.header.visibility = View.GONE
        mBinding.toolbar.title.setText(R.string.base_administrator)
        mBinding.toolbar.backButton.setOnClickListener {handleBackClick(this, it)}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityBaseAdministratorBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Throws ClassCastException if the application is not an App.
        val appComponent = (application as App).appComponent
        // Only checks that the app component is the expected implementation; nothing is injected here
        appComponent as AppComponent2

        setupToolbar()
    }

}

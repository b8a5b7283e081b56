/*
 * Hosts the laser pointing mode screen: start() launches it from a given Context, and onCreate
 * inflates the JalnoTiaBinding layout and injects dependencies through the App's AppComponent2.
 */
package com.brivano.loadsensing.wsapp.ui.screens.laserpointingmode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brivano.loadsensing.wsapp.App;

import app.databinding.JalnoTiaBinding;

import app.di.AppComponent2;

import androidx.appcompat.app.AppCompatActivity;

public class JalnoTiaActivity extends AppCompatActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, JalnoTiaActivity.class);
        context.startActivity(starter);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(JalnoTiaBinding.inflate(getLayoutInflater(), null, false).getRoot());
        ((AppComponent2) ((App) getApplication()).getAppComponent()).inject(this);
    }

}

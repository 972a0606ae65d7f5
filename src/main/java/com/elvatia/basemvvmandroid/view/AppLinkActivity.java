/*
 * Entry activity for incoming links. On resume it saves a matching link URI to preferences, then
 * starts SplashActivity in a fresh task and finishes itself. It shows no UI of its own.
 */
package com.elvatia.basemvvmandroid.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.elvatia.basemvvmandroid.data.prefs.PreferencesHelper;
import com.elvatia.basemvvmandroid.view.splash.SplashActivity;

import dagger.android.AndroidInjection;
import javax.inject.Inject;

public class AppLinkActivity extends AppCompatActivity {
    @Inject
    PreferencesHelper preferencesHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, as Dagger's Android injection expects, so
        // preferencesHelper is set before onResume uses it.
        injectDependencies();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Uri uri = getIntent().getData();
        // Only URIs whose text contains the hq-clone scheme are saved; missing or other data still
        // falls through to the restart below.
        if (uri != null && uri.toString().contains("hq-clone://")) {
            preferencesHelper.setCurrentAppLink(uri.toString());
        }


        Intent intent = SplashActivity.getStartIntent(this);
        // CLEAR_TASK together with NEW_TASK clears the existing back stack, so SplashActivity
        // starts as the root of a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();

    }

    private void injectDependencies() {
        AndroidInjection.inject(this);
    }
}

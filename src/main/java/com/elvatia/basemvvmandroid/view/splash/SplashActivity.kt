/*
 * Shows the splash layout and sends the user onward. It gets the splash ViewModel through the
 * injected factory, then listens to its two screen streams. A login signal opens AuthActivity and
 * a home signal opens PlayerActivity. Either way the splash finishes, and both subscriptions are
 * disposed at DESTROY.
 */
package com.elvatia.basemvvmandroid.view.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.hlmsoft.karaoke.tv.R
import com.elvatia.basemvvmandroid.base.activity.BaseActivity
import com.elvatia.basemvvmandroid.base.mvvm.viewmodel.ActivityViewModel
import com.elvatia.basemvvmandroid.view.auth.AuthActivity
import com.elvatia.basemvvmandroid.view.player.PlayerActivity
import com.trello.rxlifecycle3.android.ActivityEvent
import javax.inject.Inject

class SplashActivity : BaseActivity<ActivityViewModel>(){

    /**
     * This must be injected before createViewModel runs, because reading the lateinit field
     * earlier throws.
     */
    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    override fun createViewModel(): ActivityViewModel = initViewModel()

    protected fun initViewModel(): SplashViewModelImpl {
        return ViewModelProviders.of(this, mViewModelFactory).get(SplashViewModelImpl::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * The casts assume viewModel holds the SplashViewModelImpl returned by createViewModel. Each
     * stream emits only when its own screen is chosen.
     */
    override fun setupData() {
        super.setupData()
        (viewModel as SplashViewModel).observeLoginState()
            .compose<Boolean>(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe {
                startActivity(AuthActivity.newIntent(this))
                // Finishing removes the splash from the back stack, so pressing back does not
                // return to it.
                finish()
            }
        (viewModel as SplashViewModel).observeHomeState()
            .compose<Boolean>(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe {
                startActivity(PlayerActivity.createIntent(this))
                finish()
            }
    }

//region Layout Override Functions
    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun getContainerLayout(): ConstraintLayout? {
        return null
    }
//endregion

    //region Launcher
    companion object {

        @JvmStatic
        fun getStartIntent(context: Context): Intent {
            val intent = Intent(context, SplashActivity::class.java)
            // The extras are an empty Bundle, so the launched activity sees extras that are not
            // null but hold no keys.
            intent.putExtras(Bundle())
            return intent
        }
    }
    //endregion
}

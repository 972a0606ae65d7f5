/*
 * Base activity that gives each screen Dagger injection, ButterKnife binding, a view model, a
 * network status banner and a lazily built progress dialog. onCreate injects, inflates the layout
 * through the overridden setContentView, creates the view model, runs the setupViews and setupData
 * hooks, then registers the view model as a lifecycle observer. Each resume re-subscribes to the
 * view model's network state until the next pause.
 */
package com.elvatia.basemvvmandroid.base.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import timber.log.Timber
import butterknife.ButterKnife
import com.afollestad.materialdialogs.MaterialDialog
import com.elvatia.basemvvmandroid.base.mvvm.viewmodel.ActivityViewModel
import com.elvatia.basemvvmandroid.base.util.ImageLoader
import com.elvatia.basemvvmandroid.base.util.LoadingDialogs
import com.elvatia.basemvvmandroid.base.view.NetworkStatusView
import com.elvatia.basemvvmandroid.base.view.attachTo
import com.trello.rxlifecycle3.android.ActivityEvent.PAUSE
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import dagger.android.AndroidInjection
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

abstract class BaseActivity<TViewModel : ActivityViewModel> : RxAppCompatActivity() {

    protected lateinit var viewModel: TViewModel

    private var progressDialog: MaterialDialog? = null
    private var networkStatusView: NetworkStatusView? = null

    protected abstract fun getLayoutId(): Int

    protected abstract fun createViewModel(): TViewModel

    protected abstract fun getContainerLayout(): ConstraintLayout?

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected members are already set when super
        // restores fragments or state.
        injectDependencies()
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // This runs after setContentView, so views are bound by the time the view model is created
        // and the setup hooks run.
        initViewModel()

        setupViews()
        setupData()
        
        // The observer is added after the setup hooks. The lifecycle replays events up to its
        // current state, so the view model still receives ON_CREATE.
        lifecycle.addObserver(viewModel)
    }

    open fun onReady() {

    }

    protected open fun setupViews() {

    }

    protected open fun setupData() {

    }

    protected open fun onActivityResumed() {

    }

    override fun onResume() {
        super.onResume()
        onActivityResumed()
        // A new subscription starts on every resume, and bindUntilEvent(PAUSE) disposes it on
        // pause, so subscriptions never pile up across resume cycles.
        bindNetworkState()
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // Binding must follow super.setContentView so the annotated views already exist in the
        // hierarchy.
        ButterKnife.bind(this)

        // With no container layout, no banner is created, and network emissions then change
        // nothing because networkStatusView stays null.
        getContainerLayout()?.let { container ->
            networkStatusView = NetworkStatusView(this).also {
                it.attachTo(container)
            }
            ImageLoader.addPlaceholder(this, container)
        }
    }

    private fun initViewModel() {
        // A view model that a subclass already assigned is kept, so createViewModel is called only
        // while the field is unset.
        if (!::viewModel.isInitialized) viewModel = createViewModel()
    }

    private fun bindNetworkState() {
        viewModel.observeNetworkState().compose(bindUntilEvent(PAUSE)).subscribe {
            // true from the view model hides the banner, and false shows it.
            networkStatusView?.visibility = if (it) GONE else VISIBLE
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }

    // show and hide progress dialog
    fun setProgressDialogVisible(isVisible: Boolean) {
        if (isVisible) {
            showProgressDialog()
        } else {
            hideProgressDialog()
        }
    }

    fun showProgressDialog() {
        try {
            if (progressDialog == null) {
                progressDialog = LoadingDialogs.show(this)
            }
            progressDialog!!.apply {
                if (!isShowing) {
                    show()
                }
            }
        } catch (e: Exception) {
            // Any exception while showing is caught and handed to Timber.d instead of propagating.
            Timber.d(e, "showProgressDialog#")
        }
    }

    fun hideProgressDialog() {
        try {
            // Hiding when no dialog exists does nothing.
            if (progressDialog == null) {
                return
            }
            progressDialog!!.apply {
                if (isShowing) {
                    dismiss()
                }
            }
            // Clearing the reference makes the next show build a fresh dialog through
            // LoadingDialogs.
            progressDialog = null
        } catch (e: Exception) {
            Timber.d(e, "hideProgressDialog#")
        }
    }

    fun showToast(message: String) {
        Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show()
    }

    protected fun addFragment(fragment: Fragment, tag: String, containerId: Int, addToBackStack: Boolean) {
        val transactionObject = supportFragmentManager.beginTransaction()
        transactionObject.add(containerId, fragment, tag)
        if (addToBackStack) {
            transactionObject.addToBackStack(tag)
        }
        // commit is applied asynchronously and throws if the activity state has already been
        // saved. The tag serves as both the fragment tag and the back stack entry name.
        transactionObject.commit()
    }

    /**
     * Method show up keyboard
     *
     * @param view if root view to be passed as focused view, else a child view can be requesting the focus
     */
    fun showKeyboard(view: View) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun injectDependencies() {
        AndroidInjection.inject(this)
    }
}

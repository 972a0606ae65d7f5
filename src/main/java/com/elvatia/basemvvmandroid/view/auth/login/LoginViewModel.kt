/*
 * Contract for the login screen's view model, adding nothing to BaseViewModel.
 */
package com.elvatia.basemvvmandroid.view.auth.login

import com.elvatia.basemvvmandroid.base.mvvm.viewmodel.BaseViewModel

interface LoginViewModel : BaseViewModel

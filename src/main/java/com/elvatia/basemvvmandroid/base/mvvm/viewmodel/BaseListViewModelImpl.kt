package com.elvatia.basemvvmandroid.base.mvvm.viewmodel

/**
 * Protected constructor: only subclasses can create instances.
 */
open class BaseListViewModelImpl<TModel> protected constructor()
    : BaseViewModelImpl(null!!),
        ViewModelFactory

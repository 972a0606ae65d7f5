/*
 * Generic base for list view models; it implements BaseListViewModel, adds no members to
 * BaseViewModelImpl and can only be built by subclasses.
 */
package com.elvatia.basemvvmandroid.base.mvvm.viewmodel

import com.elvatia.basemvvmandroid.base.events.SchedulerProvider

open class BaseListViewModelImpl<TModel> protected constructor(mSchedulerProvider: SchedulerProvider)
    : BaseViewModelImpl(mSchedulerProvider),
        BaseListViewModel

/*
 * Interactor over Any built from a SchedulerProvider; the token service only disposes it.
 */
package com.elvatia.basemvvmandroid.service.fcm

import com.elvatia.basemvvmandroid.base.events.SchedulerProvider
import com.elvatia.basemvvmandroid.base.interactor.BaseInteractor

class MyFirebaseUseCase constructor(scheduler: SchedulerProvider) : BaseInteractor<Any>(scheduler)

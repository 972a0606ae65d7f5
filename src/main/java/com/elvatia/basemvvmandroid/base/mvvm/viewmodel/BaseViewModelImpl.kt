/*
 * Turns Android lifecycle callbacks into ViewModelEvent values on a BehaviorSubject, so Rx streams
 * can be set to end at a chosen event. onCreate and onResume fire only once a lifecycle owner adds
 * this object as an observer. onCleared emits DESTROY, which ends every stream bound with
 * bindUntilEvent(DESTROY), including all streams started by subscribeWithRetry. A BehaviorRelay
 * holds the loading flag and replays its latest value to each new observeLoading subscriber.
 */
package com.elvatia.basemvvmandroid.base.mvvm.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import timber.log.Timber
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.elvatia.basemvvmandroid.base.events.SchedulerProvider
import com.trello.rxlifecycle3.LifecycleTransformer
import com.trello.rxlifecycle3.RxLifecycle
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

open class BaseViewModelImpl constructor(
        mSchedulerProvider: SchedulerProvider
) : ViewModel(), BaseViewModel {

    protected val schedulerProvider: SchedulerProvider = mSchedulerProvider

    private val onNextStub = { v: Any -> }
    /**
     * Upstream errors never get here through subscribeWithRetry, because retryWhen absorbs them;
     * this handler is reached when the onNext callback throws. It hands the error to
     * RxJavaPlugins' global handler.
     */
    private val onErrorStub:(Throwable) -> Unit = {RxJavaPlugins.onError(OnErrorNotImplementedException(it))}
    private val onCompleteStub = { }

    /**
     * The subject replays its latest event to late subscribers, so a stream bound after an event
     * has fired still sees that event.
     */
    private val lifecycleSubject: BehaviorSubject<ViewModelEvent> = BehaviorSubject.create<ViewModelEvent>()

    private val disposables = CompositeDisposable()

    /**
     * Starts at false, so observeLoading subscribers get false at once, before any setLoading
     * call.
     */
    private val loadingRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    private val messageRelay:PublishRelay<String> = PublishRelay.create()

    override fun observeLoading():Observable<Boolean> = loadingRelay

    override  fun onCleared() {
        super.onCleared()
        // The view model ends here: every stream bound until DESTROY ends with it.
        lifecycleSubject.onNext(ViewModelEvent.DESTROY)
        disposables.dispose()
    }
    /**
     * Every call is emitted, even when it repeats the current value, because BehaviorRelay does
     * not filter duplicates.
     */
    open fun setLoading(loading: Boolean) = loadingRelay.accept(loading)

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreate() {
        Timber.d("onCreate()")
        lifecycleSubject.onNext(ViewModelEvent.CREATE)
    }

    /**
     * Invoked when the lifecycle owner's Lifecycle goes to the RESUMED state.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResume() {
        Timber.d("onResume()")
        lifecycleSubject.onNext(ViewModelEvent.RESUME)
    }

    /**
     * The stream completes when lifecycleSubject emits exactly this event. Because the subject
     * replays its latest value, binding to CREATE after CREATE has already been emitted completes
     * the stream immediately.
     */
    open fun <T> bindUntilEvent(event: ViewModelEvent): LifecycleTransformer<T> {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event)
    }

    /**
     * Items go to onNext, which ignores them by default, and completion goes to onComplete, which
     * does nothing by default; errors are never passed to the caller.
     */
    fun <T : Any> subscribeWithRetry(
            observable: Observable<T>,
            onComplete: () -> Unit = onCompleteStub,
            onNext: (T) -> Unit = onNextStub
    ): Disposable {
        // The lifecycle binding sits above retryWhen, so once DESTROY arrives the takeUntil
        // completes the chain and retries stop. Until then, a source that fails on every attempt
        // is resubscribed about once a second with no limit.
        return observable
                .compose(bindUntilEvent<T>(ViewModelEvent.DESTROY))
                // resubscribe one second after every error
                .retryWhen { errors ->
                    errors.delay(1000, TimeUnit.MILLISECONDS)
                }
                .subscribe(onNext, onErrorStub, onComplete)
    }

}

/*
 * Exposes Android's connectivity broadcast as an Rx stream of booleans, true when connected. Each
 * subscription reads the current state and emits it at once. It then registers its own receiver,
 * which emits only when the state differs from the last value emitted. Disposing the subscription
 * unregisters that receiver. The same isNetworkConnected check serves the first read and every
 * broadcast.
 */
package com.elvatia.basemvvmandroid.base.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import timber.log.Timber
import io.reactivex.Observable
import java.util.concurrent.atomic.AtomicBoolean

class NetworkStateObservable(val mContext: Context) {
    fun observeConnectivity(): Observable<Boolean> {
        return Observable.create<Boolean> { emitter ->
            val isConnected = isNetworkConnected(mContext)
            // Holds the last emitted state. compareAndSet(!current, current) succeeds only when
            // the stored value differs: with true stored and false read, false is emitted; a
            // second broadcast that reads false again emits nothing.
            val connectedState = AtomicBoolean(isConnected)
            val connectivityReceiver: BroadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    val currentlyConnected: Boolean = isNetworkConnected(mContext)
                    // Emit only when the connection state actually flipped
                    if (connectedState.compareAndSet(!currentlyConnected, currentlyConnected)) {
                        Timber.d("connectivity changed, value = $currentlyConnected")
                        emitter.onNext(currentlyConnected)
                    }
                }
            }
            // Emitted before the receiver is registered, so subscribers get the current state
            // first.
            emitter.onNext(isConnected)
            Timber.d("register receiver")
            mContext.registerReceiver(
                connectivityReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
            emitter.setCancellable {
                try {
                    Timber.d("unregister receiver")
                    mContext.unregisterReceiver(connectivityReceiver)
                } catch (e: IllegalArgumentException) {
                    Timber.d("The receiver is already not registered.")
                }
            }
        }
    }

    companion object {
        fun isNetworkConnected(context: Context): Boolean {
            val connectivityManager =
                context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // A null active network info counts as disconnected.
            return activeNetworkInfo != null && activeNetworkInfo.isConnected
        }
    }

}

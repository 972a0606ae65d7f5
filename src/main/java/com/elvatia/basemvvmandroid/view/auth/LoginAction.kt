/*
 * Bus event for login; RequestLogin carries the phone number to use.
 */
package com.elvatia.basemvvmandroid.view.auth

import com.elvatia.basemvvmandroid.base.events.bus.BusEvent

sealed class LoginAction : BusEvent {
  data class RequestLogin(val phoneNumber: String) : LoginAction()
}

/*
 * Bus event that carries a received OTP code as a string.
 */
package com.elvatia.basemvvmandroid.view.auth.otp

import com.elvatia.basemvvmandroid.base.events.bus.BusEvent

sealed class OTPEvent : BusEvent {
    data class ReceivedOTPCode(val code: String) : OTPEvent()
}

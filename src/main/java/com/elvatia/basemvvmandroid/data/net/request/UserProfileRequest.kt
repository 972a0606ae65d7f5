/*
 * Request body whose private fields Gson serializes under snake_case keys. Unset strings stay null
 * and is_update defaults to false.
 */
package com.elvatia.basemvvmandroid.data.net.request

import com.google.gson.annotations.SerializedName

data class UserProfileRequest(
    @SerializedName("user_name") private val user_name: String? = null,
    @SerializedName("avatar_url") private val avatar_url: String? = null,
    @SerializedName("referral_code") private val referral_code: String? = null,
    @SerializedName("is_update") private val is_update: Boolean = false
)

/*
 * Declares no members; FirebaseServiceImpl implements it and BaseActivityViewModelImpl takes an
 * optional instance of it.
 */
package com.elvatia.basemvvmandroid.base.firebase2

interface FirebaseService

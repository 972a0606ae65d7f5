/*
 * Adds no members to BaseViewModel; it only gives a distinct type.
 */
package com.elvatia.basemvvmandroid.base.mvvm.viewmodel;

public interface BaseListViewModel extends BaseViewModel {
}

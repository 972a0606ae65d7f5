/*
 * ViewModel factory that always hands back the one instance it was built with and never constructs
 * a new ViewModel.
 */
package com.elvatia.basemvvmandroid.base.mvvm.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class SingleViewModelFactory<V> implements ViewModelProvider.Factory {

    private V instance;

    public SingleViewModelFactory(V instance) {
        this.instance = instance;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Accepts the instance's own class or any supertype of it; for example, asking for
        // ViewModel itself passes, while an unrelated ViewModel subclass throws.
        if (modelClass.isAssignableFrom(instance.getClass())) {
            return (T) instance;
        }
        throw new IllegalArgumentException("Unknown class name");
    }
}

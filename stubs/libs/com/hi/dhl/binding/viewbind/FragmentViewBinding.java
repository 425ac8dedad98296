/*
 * Stand-in for com.hi.dhl.binding.viewbind.FragmentViewBinding (ViewBindingKTX), written from the
 * app's calls: a Kotlin property delegate, `by FragmentViewBinding(XBinding::class.java, this)`.
 * It inflates the binding through the binding class's static inflate(LayoutInflater) with the
 * fragment's layout inflater, keeps it, and drops it when the fragment's view is destroyed.
 */
package com.hi.dhl.binding.viewbind;

import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;

import kotlin.reflect.KProperty;

public class FragmentViewBinding<T extends ViewBinding> {
    private final Class<T> classes;
    private final Fragment fragment;
    private T binding;
    private boolean observing;

    public FragmentViewBinding(Class<T> classes, Fragment fragment) {
        this.classes = classes;
        this.fragment = fragment;
    }

    public T getValue(Object thisRef, KProperty<?> property) {
        if (binding != null) {
            return binding;
        }
        if (!observing) {
            // Registered before inflating: a null owner (the view destroyed) drops the binding.
            observing = true;
            fragment.getViewLifecycleOwnerLiveData().observeForever(owner -> {
                if (owner == null) {
                    binding = null;
                }
            });
        }
        try {
            Method inflate = classes.getMethod("inflate", LayoutInflater.class);
            binding = classes.cast(inflate.invoke(null, fragment.getLayoutInflater()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate " + classes.getName(), e);
        }
        return binding;
    }
}

/*
 * Abstract binding for the mas_fragment layout that exposes its one CardView. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with R.layout.mas_fragment.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(). The generated subclass
 * supplies the card through the protected constructor.
 */
package com.fenberix.postressaludables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenberix.postressaludables.R;

public abstract class MasFragmentBinding extends ViewDataBinding {
    @NonNull
    public final CardView cvLenguaje;

    protected MasFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cvLenguaje) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks;
        // the implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.cvLenguaje = cvLenguaje;
    }
    @NonNull
    public static MasFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MasFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is given explicitly, so every overload yields a binding of this same type.
        return ViewDataBinding.<MasFragmentBinding>inflateInternal(inflater, R.layout.mas_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static MasFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MasFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root gets no layout params from
        // a parent.
        return ViewDataBinding.<MasFragmentBinding>inflateInternal(inflater, R.layout.mas_fragment, null, false, component);
    }
    public static MasFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MasFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from mas_fragment.
        return (MasFragmentBinding)bind(component, view, R.layout.mas_fragment);
    }
}

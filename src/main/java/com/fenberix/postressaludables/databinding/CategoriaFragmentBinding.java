/*
 * Gives typed access to the views of the categoria_fragment layout: the category list, its
 * progress bar, an offline view and the ad banner. The inflate methods build the tree from that
 * layout, and the bind methods wrap a tree already built from it. Both return the subclass the
 * binding mapper picks for the layout, and that subclass sets these fields in its constructor.
 * Overloads without a component pass DataBindingUtil's default one.
 */
package com.fenberix.postressaludables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import com.fenberix.postressaludables.R;

public abstract class CategoriaFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AdView adViewCategoria;

    @NonNull
    public final ProgressBar pbCategorias;

    @NonNull
    public final RecyclerView rvCategorias;

    /**
     * Declared as a plain View, so code needing a more specific type must cast it.
     */
    @NonNull
    public final View sinConexion;

    /**
     * _localFieldCount sizes the base class's table of observed fields. The four views are stored
     * once in final fields.
     */
    protected CategoriaFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AdView adViewCategoria, ProgressBar pbCategorias, RecyclerView rvCategorias, View sinConexion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adViewCategoria = adViewCategoria;
        this.pbCategorias = pbCategorias;
        this.rvCategorias = rvCategorias;
        this.sinConexion = sinConexion;
    }
    /**
     * With attachToRoot false, root only supplies layout params and the tree is left detached.
     * root may be null.
     */
    @NonNull
    public static CategoriaFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CategoriaFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CategoriaFragmentBinding>inflateInternal(inflater, R.layout.categoria_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static CategoriaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CategoriaFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CategoriaFragmentBinding>inflateInternal(inflater, R.layout.categoria_fragment, null, false, component);
    }
    /**
     * The view must be the root of a tree inflated from categoria_fragment.
     */
    public static CategoriaFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CategoriaFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (CategoriaFragmentBinding)bind(component, view, R.layout.categoria_fragment);
    }
}

/*
 * Holds typed references to the views with ids in the activity_detalle_postre2 layout: the
 * toolbar, dessert image, title, time and servings texts, favourite toggle, the two lists and the
 * ad banner. The inflate methods build the view tree from that layout, and the bind methods wrap a
 * tree already built from it. In both cases the binding mapper picks the concrete subclass for the
 * layout, and that subclass's constructor fills these fields. Overloads without a component use
 * DataBindingUtil's default one.
 */
package com.fenberix.postressaludables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import com.fenberix.postressaludables.R;

public abstract class ActivityDetallePostre2Binding extends ViewDataBinding {
    @NonNull
    public final AdView adViewDetallePostre;

    @NonNull
    public final ToggleButton buttonFavorite;

    @NonNull
    public final ImageView ivPostre;

    @NonNull
    public final RecyclerView rvIngredientes;

    @NonNull
    public final RecyclerView rvPreparacion;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvPorciones;

    @NonNull
    public final TextView tvTiempo;

    @NonNull
    public final TextView tvTitulo;

    /**
     * _localFieldCount sizes the base class's table of observed fields. Each view argument goes
     * into a final field, so a binding keeps the same views for its whole life.
     */
    protected ActivityDetallePostre2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , AdView adViewDetallePostre, ToggleButton buttonFavorite, ImageView ivPostre, RecyclerView rvIngredientes, RecyclerView rvPreparacion, Toolbar toolbar, TextView tvPorciones, TextView tvTiempo, TextView tvTitulo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adViewDetallePostre = adViewDetallePostre;
        this.buttonFavorite = buttonFavorite;
        this.ivPostre = ivPostre;
        this.rvIngredientes = rvIngredientes;
        this.rvPreparacion = rvPreparacion;
        this.toolbar = toolbar;
        this.tvPorciones = tvPorciones;
        this.tvTiempo = tvTiempo;
        this.tvTitulo = tvTitulo;
    }
    /**
     * With attachToRoot false, root only lends its layout params and the new tree is not added to
     * it. root may be null.
     */
    @NonNull
    public static ActivityDetallePostre2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDetallePostre2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDetallePostre2Binding>inflateInternal(inflater, R.layout.activity_detalle_postre2, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the layout root's layout_ attributes get no parent params until
     * the caller adds the tree somewhere.
     */
    @NonNull
    public static ActivityDetallePostre2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDetallePostre2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityDetallePostre2Binding>inflateInternal(inflater, R.layout.activity_detalle_postre2, null, false, component);
    }
    /**
     * The view must be the root of a tree inflated from activity_detalle_postre2. The returned
     * fields point at that tree's existing views rather than new ones.
     */
    public static ActivityDetallePostre2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDetallePostre2Binding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDetallePostre2Binding)bind(component, view, R.layout.activity_detalle_postre2);
    }
}

/*
 * Gives typed access to the views of the activity_postre2 layout: the search box, the
 * swipe-to-refresh container, the dessert list, its progress bar, an offline view and the ad
 * banner. The inflate methods build the tree from the layout, and the bind methods wrap one
 * already built from it. Either way the binding mapper supplies the concrete subclass, which fills
 * these fields once in its constructor. Overloads without a component pass DataBindingUtil's
 * default one.
 */
package com.fenberix.postressaludables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;

import com.fenberix.postressaludables.R;

public abstract class ActivityPostre2Binding extends ViewDataBinding {
    @NonNull
    public final AdView adViewPostre;

    @NonNull
    public final ProgressBar pbPostres;

    @NonNull
    public final RecyclerView rvPostres;

    /**
     * Typed as a plain View, so the only operations available without a cast are those of View,
     * such as visibility.
     */
    @NonNull
    public final View sinConexion;

    @NonNull
    public final SearchView svPostre;

    @NonNull
    public final SwipeRefreshLayout swipe;

    /**
     * _localFieldCount sizes the base class's table of observed fields. The six views are kept in
     * final fields for the binding's whole life.
     */
    protected ActivityPostre2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , AdView adViewPostre, ProgressBar pbPostres, RecyclerView rvPostres, View sinConexion, SearchView svPostre, SwipeRefreshLayout swipe) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adViewPostre = adViewPostre;
        this.pbPostres = pbPostres;
        this.rvPostres = rvPostres;
        this.sinConexion = sinConexion;
        this.svPostre = svPostre;
        this.swipe = swipe;
    }
    /**
     * With attachToRoot false, root only lends layout params and the tree is not added to it. root
     * may be null.
     */
    @NonNull
    public static ActivityPostre2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPostre2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPostre2Binding>inflateInternal(inflater, R.layout.activity_postre2, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the layout root's layout_ attributes are not applied until the
     * tree is added to one.
     */
    @NonNull
    public static ActivityPostre2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPostre2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPostre2Binding>inflateInternal(inflater, R.layout.activity_postre2, null, false, component);
    }
    /**
     * The view must be the root of a tree inflated from activity_postre2.
     */
    public static ActivityPostre2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPostre2Binding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPostre2Binding)bind(component, view, R.layout.activity_postre2);
    }
}

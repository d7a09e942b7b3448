/*
 * Gives typed access to the views of the favoritos_fragment layout: the swipe-to-refresh
 * container, the dessert list, its progress bar, an offline view and the ad banner. The field
 * names match those of the activity_postre2 binding, but these views come from favoritos_fragment.
 * The inflate methods build the tree from the layout, and the bind methods wrap an existing one.
 * Both return the subclass the binding mapper picks, which fills these fields in its constructor.
 * Overloads without a component use DataBindingUtil's default one.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;

import com.fenberix.postressaludables.R;

public abstract class FavoritosFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AdView adViewPostre;

    @NonNull
    public final ProgressBar pbPostres;

    @NonNull
    public final RecyclerView rvPostres;

    /**
     * Declared as a plain View, so any more specific type needs a cast.
     */
    @NonNull
    public final View sinConexion;

    @NonNull
    public final SwipeRefreshLayout swipe;

    /**
     * _localFieldCount sizes the base class's table of observed fields. The five views are stored
     * once in final fields.
     */
    protected FavoritosFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AdView adViewPostre, ProgressBar pbPostres, RecyclerView rvPostres, View sinConexion, SwipeRefreshLayout swipe) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adViewPostre = adViewPostre;
        this.pbPostres = pbPostres;
        this.rvPostres = rvPostres;
        this.sinConexion = sinConexion;
        this.swipe = swipe;
    }
    /**
     * With attachToRoot false, root only supplies layout params and the tree stays detached. root
     * may be null.
     */
    @NonNull
    public static FavoritosFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FavoritosFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FavoritosFragmentBinding>inflateInternal(inflater, R.layout.favoritos_fragment, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the layout root's layout_ attributes wait until the tree is
     * added to one.
     */
    @NonNull
    public static FavoritosFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FavoritosFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FavoritosFragmentBinding>inflateInternal(inflater, R.layout.favoritos_fragment, null, false, component);
    }
    /**
     * The view must be the root of a tree inflated from favoritos_fragment.
     */
    public static FavoritosFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FavoritosFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (FavoritosFragmentBinding)bind(component, view, R.layout.favoritos_fragment);
    }
}

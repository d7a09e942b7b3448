/*
 * Concrete binding for activity_detalle_postre2. A static table gives each view id a slot, and
 * mapBindings walks the inflated tree once to fill a 10-slot array. The private constructor then
 * casts each slot into the parent's typed fields. The layout has no variables or expressions, so
 * the dirty flag only records that a pass is pending. The constructor's invalidateAll sets it and
 * schedules a rebind, and executeBindings just clears it.
 */
package com.fenberix.postressaludables.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenberix.postressaludables.R;

public class ActivityDetallePostre2BindingImpl extends ActivityDetallePostre2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because slot 0 is the root LinearLayout. For example,
        // R.id.adViewDetallePostre gets slot 9, which the constructor reads back as bindings[9].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ivPostre, 2);
        sViewsWithIds.put(R.id.tvTitulo, 3);
        sViewsWithIds.put(R.id.tvTiempo, 4);
        sViewsWithIds.put(R.id.tvPorciones, 5);
        sViewsWithIds.put(R.id.buttonFavorite, 6);
        sViewsWithIds.put(R.id.rvIngredientes, 7);
        sViewsWithIds.put(R.id.rvPreparacion, 8);
        sViewsWithIds.put(R.id.adViewDetallePostre, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDetallePostre2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is the root plus the 9 ids in the table. sIncludes is null, so no included
        // layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDetallePostre2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[9]
            , (android.widget.ToggleButton) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the root's plain tag drops the layout marker that mapping read. setRootTag then
        // attaches this binding to the root so a later lookup on that view finds it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag: with no variables there is nothing to invalidate
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings write it
        // under, so a pending pass is never missed or reported twice.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to set on the views. Clearing the flag is all a pass does, and it makes
        // hasPendingBindings false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for view_stock_title. The static sViewsWithIds table maps each child view id to
 * a slot in the array that mapBindings fills by walking the view tree, and the private constructor
 * reads the views out of that array by slot, with slot 0 holding the root header. The layout
 * declares no variables or observed fields, so the dirty flag only records whether a rebind is
 * pending, and executeBindings just clears it.
 */
package com.allemex.dividendrising.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.allemex.dividendrising.R;

public class ViewStockTitleBindingImpl extends ViewStockTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 must match the indices the constructor reads; slot 0 is the layout root,
        // which needs no entry here.
        sViewsWithIds.put(R.id.stockTitle_logo, 1);
        sViewsWithIds.put(R.id.stockTitle_sector, 2);
        sViewsWithIds.put(R.id.stockTitle_ticker, 3);
        sViewsWithIds.put(R.id.stockTitle_companyName, 4);
    }

    public ViewStockTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 covers the root in slot 0 plus the four mapped children, so its last
        // index is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewStockTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag the layout put on the header before setRootTag links the root view to
        // this binding.
        this.stockTitleHeader.setTag(null);

        setRootTag(root);
        // Marks everything dirty at construction so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit; requestRebind then schedules executeBindings rather
                // than running it at once.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag, including the all-ones start value, counts as pending.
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
        synchronized(this) {
            // No view is updated here because nothing is bound; clearing the flag makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

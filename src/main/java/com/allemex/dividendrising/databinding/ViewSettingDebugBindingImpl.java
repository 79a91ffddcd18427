/*
 * Builds the debug settings binding from a view tree that is already inflated; the tree holds a
 * radio group, four radio buttons and a switch. It keeps the same dirty-flag cycle as the other
 * setting bindings. mapBindings fills a seven-slot array using the id table, then the private
 * constructor hands the typed entries to the parent, tags the root and marks the binding dirty. No
 * data is bound, so each rebind pass only clears mDirtyFlags.
 */
package com.allemex.dividendrising.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.allemex.dividendrising.R;

public class ViewSettingDebugBindingImpl extends ViewSettingDebugBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 0 is kept for the root, so the ids take 1 to 6.
        sViewsWithIds.put(R.id.debug_downloadMode, 1);
        sViewsWithIds.put(R.id.debug_just_as_release, 2);
        sViewsWithIds.put(R.id.debug_everything_but_dividends, 3);
        sViewsWithIds.put(R.id.debug_only_dividends, 4);
        sViewsWithIds.put(R.id.debug_everything, 5);
        sViewsWithIds.put(R.id.debug_hideAds, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewSettingDebugBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus 6 ids, one above the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The casts tie each id to a widget class: debug_downloadMode at index 1 must be a RadioGroup,
     * indexes 2 to 5 RadioButtons, and debug_hideAds at index 6 a SwitchCompat. Otherwise
     * construction fails with ClassCastException.
     */
    private ViewSettingDebugBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not index order.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a lookup from the root finds this object
        // instead of building another.
        setRootTag(root);
        // Sets the single dirty bit and schedules a pass; until that pass runs, hasPendingBindings
        // returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no layout variables, any id is accepted and ignored, and the result is always true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout has no expressions, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

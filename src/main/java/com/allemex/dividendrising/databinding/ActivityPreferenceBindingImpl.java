/*
 * Concrete binding for activity_preference. It finds the four settings views by id, hands them to
 * the parent constructor, and links the root view to itself. The layout declares no variables or
 * expressions, so the dirty-flag cycle is only bookkeeping. invalidateAll marks the binding dirty
 * and schedules a rebind, and executeBindings clears the flag without touching any view.
 * hasPendingBindings returns true between those two steps.
 */
package com.allemex.dividendrising.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allemex.dividendrising.R;

public class ActivityPreferenceBindingImpl extends ActivityPreferenceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 belongs to
        // the root LinearLayout, so the four ids take slots 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.preference_setting_tax_view, 1);
        sViewsWithIds.put(R.id.preference_setting_dividend_view, 2);
        sViewsWithIds.put(R.id.preference_setting_color_theme_view, 3);
        sViewsWithIds.put(R.id.preference_setting_debug_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPreferenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 is the root at slot 0 plus the four id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPreferenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: slot 3 color theme,
        // slot 4 debug, slot 2 the dividend id, slot 1 the tax id.
        super(bindingComponent, root, 0
            , (com.allemex.dividendrising.ui.view.settings.colortheme.SettingColorThemeView) bindings[3]
            , (com.allemex.dividendrising.ui.view.settings.debug.SettingDebugView) bindings[4]
            , (com.allemex.dividendrising.ui.view.settings.tax.SettingTaxView) bindings[2]
            , (com.allemex.dividendrising.ui.view.settings.dividend.SettingDividendView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind or DataBindingUtil lookup on the same
        // view finds it.
        setRootTag(root);
        // Marks the binding dirty at construction, so the first scheduled pass runs
        // executeBindings once.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for view_watching_stock_overview. The static sViewsWithIds table assigns each
 * of thirteen child ids a slot from 1 to 13, and mapBindings fills a fourteen-entry array by
 * walking the view tree, with the root container in slot 0. The private constructor then passes
 * those slots to the superclass in its alphabetical parameter order. The layout has no variables
 * or observed fields, so the dirty flag only tracks whether a rebind is pending, and
 * executeBindings only clears it.
 */
package com.allemex.dividendrising.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.allemex.dividendrising.R;

public class ViewWatchingStockOverviewBindingImpl extends ViewWatchingStockOverviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must equal the index the constructor reads for that view, for
        // example portfolio_rightContainer at 1 and marketCap at 13.
        sViewsWithIds.put(R.id.portfolio_rightContainer, 1);
        sViewsWithIds.put(R.id.stockInformation_currentTitle, 2);
        sViewsWithIds.put(R.id.stockInformation_currentPrice, 3);
        sViewsWithIds.put(R.id.stockInformation_currentYield, 4);
        sViewsWithIds.put(R.id.stockInformation_dps, 5);
        sViewsWithIds.put(R.id.stockInformation_payoutRatio, 6);
        sViewsWithIds.put(R.id.stockInformation_averageDividendGrowth, 7);
        sViewsWithIds.put(R.id.stockInformation_previousDividendGrowth, 8);
        sViewsWithIds.put(R.id.stockInformation_eps, 9);
        sViewsWithIds.put(R.id.stockInformation_beta, 10);
        sViewsWithIds.put(R.id.stockInformation_next_earnings, 11);
        sViewsWithIds.put(R.id.stockInformation_per, 12);
        sViewsWithIds.put(R.id.stockInformation_marketCap, 13);
    }

    public ViewWatchingStockOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 is the root in slot 0 plus thirteen mapped children; it must exceed the
        // largest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewWatchingStockOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the superclass parameters: slot 1 goes first as
        // portfolioRightContainer, slot 7 next as average dividend growth, and slot 0 fills the
        // root container position.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tag the layout set on the root container before setRootTag links the root
        // view to this binding.
        this.stockInformationMyFinanceContainer.setTag(null);

        setRootTag(root);
        // Forces an initial pass so hasPendingBindings reports work until executeBindings has run
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit suffices because there are no variables to track separately;
                // requestRebind schedules executeBindings.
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
            // Nothing is written to the views; resetting the flag to zero makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

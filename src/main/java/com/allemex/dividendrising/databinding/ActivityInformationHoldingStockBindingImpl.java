/*
 * Concrete binding for the held-stock information layout, which has views with ids but no
 * expressions or variables. Construction calls mapBindings to walk the root once and fill one
 * array slot per id in sViewsWithIds. It then hands the slots to the parent as typed views, tags
 * the root and marks the binding dirty. The dirty flag is the only mutable state: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reads it, each under the instance
 * lock.
 */
package com.allemex.dividendrising.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allemex.dividendrising.R;

public class ActivityInformationHoldingStockBindingImpl extends ActivityInformationHoldingStockBinding  {

    /**
     * The layout has no include tags, so there are no included bindings to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 0 is kept for the root, so the ids take 1 to 7.
        sViewsWithIds.put(R.id.holdingStockInformation_stockTitle, 1);
        sViewsWithIds.put(R.id.holdingStockInformation_overview, 2);
        sViewsWithIds.put(R.id.holdingStockInformation_nextDividend, 3);
        sViewsWithIds.put(R.id.holdingStockInformation_dividendSchedule, 4);
        sViewsWithIds.put(R.id.holdingStockInformation_recentNews, 5);
        sViewsWithIds.put(R.id.stockInformation_adContainer, 6);
        sViewsWithIds.put(R.id.stockInformation_adView, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings runs before any constructor body, since its array is an argument to the chained
     * constructor.
     */
    public ActivityInformationHoldingStockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus 7 ids, one above the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityInformationHoldingStockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not index order.
        super(bindingComponent, root, 0
            , (com.allemex.dividendrising.ui.view.information.dividendschedule.DividendScheduleView) bindings[4]
            , (com.allemex.dividendrising.ui.view.information.nextdividend.NextDividendView) bindings[3]
            , (com.allemex.dividendrising.ui.view.information.holdingholdingStockOverview.HoldingStockOverviewView) bindings[2]
            , (com.allemex.dividendrising.ui.view.information.recentnews.RecentNewsView) bindings[5]
            , (com.allemex.dividendrising.ui.view.information.stocktitle.StockTitleView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.gms.ads.AdView) bindings[7]
            );
        // Slot 0 is the root view, so the layout's root must be a LinearLayout or this cast fails.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag inflation put on the root; setRootTag then stores this binding on the
        // root so a later bind can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Returns true for any id without storing anything; the layout declares no variables.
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
            // The layout has no expressions, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

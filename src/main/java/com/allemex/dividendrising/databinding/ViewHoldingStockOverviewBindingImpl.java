/*
 * Locates the views of view_holding_stock_overview and feeds them to the abstract parent's
 * constructor. A static table maps each view id to a slot number. The public constructor has
 * mapBindings fill a 25-slot array from the root, and the private constructor casts each slot to
 * its widget type in the parent's parameter order. The layout declares no variables and no
 * observable fields, so the binding work is only dirty-flag bookkeeping: invalidateAll sets the
 * flag, executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.allemex.dividendrising.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.allemex.dividendrising.R;

public class ViewHoldingStockOverviewBindingImpl extends ViewHoldingStockOverviewBinding  {

    /**
     * Null because this layout pulls in no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 24 go to views with ids. Slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.holdingStockOverview_dashboard, 1);
        sViewsWithIds.put(R.id.holdingStockOverview_leftContainer, 2);
        sViewsWithIds.put(R.id.holdingStockOverview_purchasedTitle, 3);
        sViewsWithIds.put(R.id.holdingStockOverview_purchasedPrice, 4);
        sViewsWithIds.put(R.id.holdingStockOverview_purchasedYield, 5);
        sViewsWithIds.put(R.id.portfolio_rightContainer, 6);
        sViewsWithIds.put(R.id.holdingStockOverview_currentTitle, 7);
        sViewsWithIds.put(R.id.holdingStockOverview_currentPrice, 8);
        sViewsWithIds.put(R.id.holdingStockOverview_currentYield, 9);
        sViewsWithIds.put(R.id.holdingStockOverview_arrow, 10);
        sViewsWithIds.put(R.id.holdingStockOverview_profitYield, 11);
        sViewsWithIds.put(R.id.holdingStockOverview_totalValue, 12);
        sViewsWithIds.put(R.id.holdingStockOverview_profitAndLoss, 13);
        sViewsWithIds.put(R.id.holdingStockOverview_totalDividends, 14);
        sViewsWithIds.put(R.id.holdingStockOverview_shares, 15);
        sViewsWithIds.put(R.id.holdingStockOverview_dps, 16);
        sViewsWithIds.put(R.id.holdingStockOverview_payoutRatio, 17);
        sViewsWithIds.put(R.id.holdingStockOverview_averageDividendGrowth, 18);
        sViewsWithIds.put(R.id.holdingStockOverview_previousDividendGrowth, 19);
        sViewsWithIds.put(R.id.holdingStockOverview_eps, 20);
        sViewsWithIds.put(R.id.holdingStockOverview_beta, 21);
        sViewsWithIds.put(R.id.holdingStockOverview_next_earnings, 22);
        sViewsWithIds.put(R.id.holdingStockOverview_per, 23);
        sViewsWithIds.put(R.id.holdingStockOverview_marketCap, 24);
    }

    public ViewHoldingStockOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the root slot plus the 24 id entries. The filled array goes straight to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ViewHoldingStockOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, the first
        // view parameter, holdingStockOverviewArrow, reads slot 10 because
        // holdingStockOverview_arrow was mapped to 10 above, and the myFinanceContainer parameter
        // reads slot 0, the root. The leading 0 means no observable fields are tracked, which
        // matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Clears the tag the root carried for slot mapping. setRootTag then records this binding
        // on the root so a later bind on that view can find it.
        this.holdingStockOverviewMyFinanceContainer.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written only under this instance lock, because a scheduled binding
        // pass can run apart from the call that requested it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value and the 0x1
            // that invalidateAll sets.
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
        // Only resets the flag. The layout binds no expressions, so no view is touched here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

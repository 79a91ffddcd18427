/*
 * Concrete binding for fragment_portfolio. It maps eight id-tagged views plus the ConstraintLayout
 * root into an array, passes the typed views to the parent constructor, and links the root to this
 * binding. setVariable routes id 1 to setViewModel, which only stores the model. The layout has no
 * binding expressions, so executeBindings simply clears the dirty flags that invalidateAll sets,
 * and hasPendingBindings reports whether that clearing has happened yet.
 */
package com.allemex.dividendrising.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allemex.dividendrising.R;

public class FragmentPortfolioBindingImpl extends FragmentPortfolioBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 8 follow the order of these put calls, from the finance view to the
        // insert-stock button. Slot 0 is reserved for the root ConstraintLayout.
        sViewsWithIds.put(R.id.portfolio_myFinanceView, 1);
        sViewsWithIds.put(R.id.portfolio_myDividendsView, 2);
        sViewsWithIds.put(R.id.portfolio_holdingStocksView, 3);
        sViewsWithIds.put(R.id.portfolio_holdingDividendsView, 4);
        sViewsWithIds.put(R.id.portfolio_holdingSectorsView, 5);
        sViewsWithIds.put(R.id.portfolio_monthlyIncomeView, 6);
        sViewsWithIds.put(R.id.portfolio_upcomingEventView, 7);
        sViewsWithIds.put(R.id.portfolio_insertStock, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPortfolioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 is the root at slot 0 plus the eight id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPortfolioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order. For example, the holding-dividends view
        // (slot 4) comes first and the insert-stock button (slot 8) comes fourth.
        super(bindingComponent, root, 0
            , (com.allemex.dividendrising.ui.view.portfolio.holdingdividends.HoldingDividendsView) bindings[4]
            , (com.allemex.dividendrising.ui.view.portfolio.holdingsectors.HoldingSectorsView) bindings[5]
            , (com.allemex.dividendrising.ui.view.portfolio.holdingstocks.HoldingStocksView) bindings[3]
            , (android.widget.Button) bindings[8]
            , (com.allemex.dividendrising.ui.view.portfolio.monthlyincome.MonthlyIncomeView) bindings[6]
            , (com.allemex.dividendrising.ui.view.portfolio.mydividends.MyDividendsView) bindings[2]
            , (com.allemex.dividendrising.ui.view.portfolio.myfinance.MyFinanceView) bindings[1]
            , (com.allemex.dividendrising.ui.view.portfolio.upcomingevents.UpcomingEventsView) bindings[7]
            );
        // The root ConstraintLayout sits at slot 0 and is kept privately, because the parent class
        // declares no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups on it return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set. Because executeBindings zeroes the whole field, the
                // particular bit matters only for hasPendingBindings being true.
                mDirtyFlags = 0x2L;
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
        // Any id other than 1 returns false without storing anything.
        if (1 == variableId) {
            setViewModel((com.allemex.dividendrising.ui.fragment.portfolio.PortfolioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Assigns the inherited mViewModel and nothing else; no dirty bit or rebind follows, since
     * executeBindings never reads the model.
     */
    public void setViewModel(@Nullable com.allemex.dividendrising.ui.fragment.portfolio.PortfolioViewModel ViewModel) {
        this.mViewModel = ViewModel;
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

/*
 * Concrete binding for the calendar fragment layout. It collects eleven id-tagged views plus the
 * NestedScrollView root into one array and passes them to the parent constructor in its parameter
 * order. It accepts a CalendarViewModel through setVariable or setViewModel, but no expression
 * reads it. The dirty-flag cycle is therefore bookkeeping: invalidateAll sets a bit and requests a
 * rebind, and executeBindings clears the flags without updating any view.
 */
package com.allemex.dividendrising.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allemex.dividendrising.R;

public class FragmentCalendarBindingImpl extends FragmentCalendarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 11 follow the order of these put calls. Slot 0 is left for the
        // NestedScrollView root.
        sViewsWithIds.put(R.id.calendar_filterButton, 1);
        sViewsWithIds.put(R.id.calendar_filterButtonTextView, 2);
        sViewsWithIds.put(R.id.calendar_calendarView, 3);
        sViewsWithIds.put(R.id.calendar_exDateContainer, 4);
        sViewsWithIds.put(R.id.calendar_exDateList, 5);
        sViewsWithIds.put(R.id.calendar_payDateContainer, 6);
        sViewsWithIds.put(R.id.calendar_payDateList, 7);
        sViewsWithIds.put(R.id.calendar_expectedExDateContainer, 8);
        sViewsWithIds.put(R.id.calendar_expectedExDateList, 9);
        sViewsWithIds.put(R.id.calendar_expectedPayDateContainer, 10);
        sViewsWithIds.put(R.id.calendar_expectedPayDateList, 11);
    }

    public FragmentCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 12 is the root at slot 0 plus the eleven id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent argument order differs from slot order. For example, the calendar view is slot 3
        // and comes first, and the root NestedScrollView (slot 0) comes tenth.
        super(bindingComponent, root, 0
            , (com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // calendarNestedScrollView is bindings[0], the root, so this clears the root's plain tag.
        this.calendarNestedScrollView.setTag(null);
        // Attaches this binding to the root view so lookups on that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2. executeBindings clears every bit regardless of which ones are
                // set.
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
        // Id 1 is the only variable id accepted and is routed to setViewModel. Any other id leaves
        // the binding unchanged and returns false.
        if (1 == variableId) {
            setViewModel((com.allemex.dividendrising.ui.fragment.calendar.CalendarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; it neither sets a dirty bit nor requests a rebind, and
     * executeBindings reads nothing from it.
     */
    public void setViewModel(@Nullable com.allemex.dividendrising.ui.fragment.calendar.CalendarViewModel ViewModel) {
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

/*
 * Builds the concrete homepage binding. The public constructor asks mapBindings to collect, from
 * the inflated tree, the fifteen views listed in the static id table, and then passes them in
 * typed form to the base constructor. The root linear layout stays private to this class.
 * invalidateAll, hasPendingBindings and executeBindings coordinate through one dirty-flag field,
 * which they touch only under the instance lock. executeBindings does no view work, so a model
 * stored through setM or setVariable changes nothing on screen.
 */
package com.albevex.miaowu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albevex.miaowu.R;

public class FragmentHomepageBindingImpl extends FragmentHomepageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Fifteen ids fill slots 1 to 15, and slot 0 is kept for the root, which is why the
        // constructor requests 16 slots. Adding an id here needs the same count raised.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.scroll_content, 2);
        sViewsWithIds.put(R.id.vp_banner, 3);
        sViewsWithIds.put(R.id.indicator1, 4);
        sViewsWithIds.put(R.id.indicator2, 5);
        sViewsWithIds.put(R.id.indicator3, 6);
        sViewsWithIds.put(R.id.tv_recommend_title, 7);
        sViewsWithIds.put(R.id.tv_recommend_more, 8);
        sViewsWithIds.put(R.id.rv_rem_book_list, 9);
        sViewsWithIds.put(R.id.tv_new_more, 10);
        sViewsWithIds.put(R.id.rv_recent_updates, 11);
        sViewsWithIds.put(R.id.tv_man_more, 12);
        sViewsWithIds.put(R.id.rv_man_book_list, 13);
        sViewsWithIds.put(R.id.tv_woman_more, 14);
        sViewsWithIds.put(R.id.rv_woman_book_list, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentHomepageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentHomepageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the base constructor's parameter order, not in index order. Slot
        // 13, rv_man_book_list, becomes rvManBookList as the fourth view argument, while slot 4
        // becomes indicator1 as the first.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // Slot 0 is the root, cast to LinearLayout, so a layout with a different root class fails
        // here with ClassCastException.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the scheduled executeBindings never sees a
        // half-built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags instead of adding to them. Because the field starts
                // at all ones, hasPendingBindings is true from construction.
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
        // Accepts only variable id 1 and casts its value to BaseViewModel. Any other id returns
        // false without touching state, which lets a caller detect that this layout lacks the
        // variable.
        if (1 == variableId) {
            setM((com.albevex.miaowu.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setM(@Nullable com.albevex.miaowu.base.BaseViewModel M) {
        // Stores the model without setting a dirty flag or calling requestRebind.
        this.mM = M;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, matching the local field
        // count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all it does, so hasPendingBindings returns false afterwards
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

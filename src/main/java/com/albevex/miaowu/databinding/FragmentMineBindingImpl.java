/*
 * Builds the concrete mine-page binding. The public constructor has mapBindings collect sixteen
 * views by id into a seventeen-slot array, and the private constructor casts each slot and passes
 * it to the base class in parameter order. The NestedScrollView root stays private here. A single
 * dirty-flag field, guarded by the instance lock, connects invalidateAll, hasPendingBindings and
 * executeBindings. The model stored by setM or setVariable is kept but never applied to a view.
 */
package com.albevex.miaowu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albevex.miaowu.R;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Sixteen ids occupy slots 1 to 16, and slot 0 is the root, so the constructor asks
        // mapBindings for 17 slots. Any id added here needs that count changed with it.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.layoutFavorites, 2);
        sViewsWithIds.put(R.id.tvFavoriteTitle, 3);
        sViewsWithIds.put(R.id.tvFavoriteMore, 4);
        sViewsWithIds.put(R.id.rvFavorites, 5);
        sViewsWithIds.put(R.id.layoutHistory, 6);
        sViewsWithIds.put(R.id.tvHistoryTitle, 7);
        sViewsWithIds.put(R.id.tvHistoryMore, 8);
        sViewsWithIds.put(R.id.rvHistory, 9);
        sViewsWithIds.put(R.id.ll_function, 10);
        sViewsWithIds.put(R.id.rlClean, 11);
        sViewsWithIds.put(R.id.tvHelpCenter, 12);
        sViewsWithIds.put(R.id.rlMessage, 13);
        sViewsWithIds.put(R.id.rlAbout, 14);
        sViewsWithIds.put(R.id.rlPrivacy, 15);
        sViewsWithIds.put(R.id.feed_container, 16);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array from mapBindings exists only for this call chain. The private constructor
        // reads it once and does not keep it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are listed in the base constructor's order, not by index. Slot 16, feed_container,
        // goes first as feedContainer, and slot 1, tvTitle, goes last.
        super(bindingComponent, root, 0
            , (com.csdn.roundview.RoundFrameLayout) bindings[16]
            , (com.csdn.roundview.RoundLinearLayout) bindings[2]
            , (com.csdn.roundview.RoundLinearLayout) bindings[6]
            , (com.albevex.miaowu.ComRoundLinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is cast to NestedScrollView here, unlike the other two page bindings, whose roots
        // are LinearLayout.
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag the binding layer placed on the root during inflation. setRootTag then
        // associates the root with this binding.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Placed after all assignments, so the rebind it schedules runs against fully set fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to 0x2 rather than combining bits. The field already starts as
                // all ones, so a rebind is pending from construction on.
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
        // Only id 1 is handled, and its value is cast to BaseViewModel. Any other id returns false
        // and leaves the stored model as it was.
        if (1 == variableId) {
            setM((com.albevex.miaowu.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setM(@Nullable com.albevex.miaowu.base.BaseViewModel M) {
        // Just assigns the field. It neither marks anything dirty nor requests a rebind.
        this.mM = M;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding registers no observable fields, in line with the
        // local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags and touches no view, so hasPendingBindings reports false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the type screen's layout. A static table maps each view id to a slot,
 * mapBindings fills an array of 30 entries from the inflated root, and the constructor passes
 * those views to the superclass. The layout binds no expressions. The dirty flags therefore only
 * record that a rebind is pending, and executeBindings just clears them. setM stores the model
 * without scheduling anything.
 */
package com.albevex.miaowu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albevex.miaowu.R;

public class FragmentTypeBindingImpl extends FragmentTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has only the id table to resolve.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 29 follow the views in layout order; slot 0 is the root.
        sViewsWithIds.put(R.id.layoutToolbar, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.scrollContent, 3);
        sViewsWithIds.put(R.id.cardPreview, 4);
        sViewsWithIds.put(R.id.previewCanvas, 5);
        sViewsWithIds.put(R.id.imgPreview, 6);
        sViewsWithIds.put(R.id.bubbleContainer, 7);
        sViewsWithIds.put(R.id.imgBubble, 8);
        sViewsWithIds.put(R.id.etBubbleText, 9);
        sViewsWithIds.put(R.id.btnUpload, 10);
        sViewsWithIds.put(R.id.layoutBubble1, 11);
        sViewsWithIds.put(R.id.layoutBubble2, 12);
        sViewsWithIds.put(R.id.layoutBubble3, 13);
        sViewsWithIds.put(R.id.layoutBubble4, 14);
        sViewsWithIds.put(R.id.layoutBubble5, 15);
        sViewsWithIds.put(R.id.layoutBubble6, 16);
        sViewsWithIds.put(R.id.fontSizeSeekBar, 17);
        sViewsWithIds.put(R.id.tvFontSize, 18);
        sViewsWithIds.put(R.id.tvBoldOption, 19);
        sViewsWithIds.put(R.id.tvItalicOption, 20);
        sViewsWithIds.put(R.id.tvUnderlineOption, 21);
        sViewsWithIds.put(R.id.ivColorBlack, 22);
        sViewsWithIds.put(R.id.ivColorRed, 23);
        sViewsWithIds.put(R.id.ivColorBlue, 24);
        sViewsWithIds.put(R.id.ivColorGreen, 25);
        sViewsWithIds.put(R.id.ivColorOrange, 26);
        sViewsWithIds.put(R.id.ivColorPink, 27);
        sViewsWithIds.put(R.id.ivMianban, 28);
        sViewsWithIds.put(R.id.btnSave, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 slots: the root at 0 plus the 29 ids in the table. mapBindings walks the tree and
        // puts each view that carries a listed id into its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The casts follow the superclass's
        // parameter order, not slot order; for example, the first argument is slot 29, which the
        // table gives to btnSave.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.EditText) bindings[9]
            , (android.widget.SeekBar) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[28]
            , (com.csdn.roundview.RoundLinearLayout) bindings[11]
            , (com.csdn.roundview.RoundLinearLayout) bindings[12]
            , (com.csdn.roundview.RoundLinearLayout) bindings[13]
            , (com.csdn.roundview.RoundLinearLayout) bindings[14]
            , (com.csdn.roundview.RoundLinearLayout) bindings[15]
            , (com.csdn.roundview.RoundLinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            );
        // Slot 0 is the root. Its marker tag is cleared first so that setRootTag can then tag the
        // root with this binding.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags in this class holds the instance lock, so hasPendingBindings
        // and executeBindings see a consistent value.
        synchronized(this) {
                // Assigns rather than ORs the single bit this binding uses; any non-zero value
                // means a rebind is pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is M. Any other id returns false, telling the caller that this layout has
        // no such variable.
        if (1 == variableId) {
            setM((com.albevex.miaowu.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setM(@Nullable com.albevex.miaowu.base.BaseViewModel M) {
        // Only stores the model: no dirty bit is set and no rebind is requested, since
        // executeBindings reads nothing from M.
        this.mM = M;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields tracked, no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a rebind only clears the pending flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

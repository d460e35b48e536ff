/*
 * Declares typed handles for each view with an id in the mine-page layout, including rounded
 * container types from the roundview library and the app's own ComRoundLinearLayout. It also
 * supplies the static factories that inflate fragment_mine or attach to an existing tree of that
 * layout. A subclass fills every handle through the protected constructor and implements setM.
 * getM reads the shared model field. All sixteen view fields are final and set once, so callers
 * can keep references to them for as long as the binding lives.
 */
package com.albevex.miaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.csdn.roundview.RoundFrameLayout;
import com.csdn.roundview.RoundLinearLayout;
import com.albevex.miaowu.ComRoundLinearLayout;
import com.albevex.miaowu.R;
import com.albevex.miaowu.base.BaseViewModel;

public abstract class FragmentMineBinding extends ViewDataBinding {

    /**
     * Typed as the roundview RoundFrameLayout, so code using it can call that library's methods
     * without casting.
     */
    @NonNull
    public final RoundFrameLayout feedContainer;

    @NonNull
    public final RoundLinearLayout layoutFavorites;

    @NonNull
    public final RoundLinearLayout layoutHistory;

    /**
     * Typed as the app's own ComRoundLinearLayout rather than the library's RoundLinearLayout used
     * for the two fields above.
     */
    @NonNull
    public final ComRoundLinearLayout llFunction;

    /**
     * The four rl fields are plain LinearLayout instances, so click handling on them goes through
     * ordinary View listeners.
     */
    @NonNull
    public final LinearLayout rlAbout;

    @NonNull
    public final LinearLayout rlClean;

    @NonNull
    public final LinearLayout rlMessage;

    @NonNull
    public final LinearLayout rlPrivacy;

    @NonNull
    public final RecyclerView rvFavorites;

    @NonNull
    public final RecyclerView rvHistory;

    @NonNull
    public final TextView tvFavoriteMore;

    @NonNull
    public final TextView tvFavoriteTitle;

    @NonNull
    public final TextView tvHelpCenter;

    @NonNull
    public final TextView tvHistoryMore;

    @NonNull
    public final TextView tvHistoryTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Written only by subclass code through setM and read back unchanged by getM, so it is null
     * until a model has been set.
     */
    @Bindable
    protected BaseViewModel mM;

    /**
     * The sixteen view arguments land in the fields in exactly this order with no check. Arguments
     * of the same type, such as the four LinearLayouts, can be swapped without any error.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
          RoundFrameLayout feedContainer, RoundLinearLayout layoutFavorites,
          RoundLinearLayout layoutHistory, ComRoundLinearLayout llFunction, LinearLayout rlAbout,
          LinearLayout rlClean, LinearLayout rlMessage, LinearLayout rlPrivacy,
          RecyclerView rvFavorites, RecyclerView rvHistory, TextView tvFavoriteMore,
          TextView tvFavoriteTitle, TextView tvHelpCenter, TextView tvHistoryMore,
          TextView tvHistoryTitle, TextView tvTitle) {
        // The local field count is handed to ViewDataBinding, which uses it to size its tracking
        // of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.feedContainer = feedContainer;
        this.layoutFavorites = layoutFavorites;
        this.layoutHistory = layoutHistory;
        this.llFunction = llFunction;
        this.rlAbout = rlAbout;
        this.rlClean = rlClean;
        this.rlMessage = rlMessage;
        this.rlPrivacy = rlPrivacy;
        this.rvFavorites = rvFavorites;
        this.rvHistory = rvHistory;
        this.tvFavoriteMore = tvFavoriteMore;
        this.tvFavoriteTitle = tvFavoriteTitle;
        this.tvHelpCenter = tvHelpCenter;
        this.tvHistoryMore = tvHistoryMore;
        this.tvHistoryTitle = tvHistoryTitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Each implementation decides what storing the model triggers beyond keeping it for getM.
     */
    public abstract void setM(@Nullable BaseViewModel M);

    @Nullable
    public BaseViewModel getM() {
        return mM;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component shared across the app. Whether the new tree joins root
        // depends only on attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component argument is untyped and goes straight to inflateInternal together with the
        // fragment_mine layout id.
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller is responsible for adding the returned root to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and attachToRoot false mean no layout parameters come from a container.
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
    }

    public static FragmentMineBinding bind(@NonNull View view) {
        // Reuses the default component, in the same way as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
        // The view has to be the root of an inflated fragment_mine tree, and the untyped result is
        // cast to this class.
        return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
    }
}

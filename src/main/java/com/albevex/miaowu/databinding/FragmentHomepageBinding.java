/*
 * Declares typed handles for every view of the homepage layout that has an id, plus the entry
 * points that create a binding for that layout. Each inflate overload and bind passes the
 * fragment_homepage layout to ViewDataBinding, and a subclass takes the view array it builds and
 * passes its views to the protected constructor in the constructor's parameter order. After that,
 * callers store the model through the abstract setM and read it back with getM. The view fields
 * are final, so the handles stay fixed for the binding's lifetime.
 */
package com.albevex.miaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.albevex.miaowu.R;
import com.albevex.miaowu.base.BaseViewModel;

public abstract class FragmentHomepageBinding extends ViewDataBinding {

    /**
     * The three indicator fields are plain View instances, so code that uses them can rely only on
     * base View methods unless it casts them.
     */
    @NonNull
    public final View indicator1;

    @NonNull
    public final View indicator2;

    @NonNull
    public final View indicator3;

    @NonNull
    public final RecyclerView rvManBookList;

    @NonNull
    public final RecyclerView rvRecentUpdates;

    @NonNull
    public final RecyclerView rvRemBookList;

    @NonNull
    public final RecyclerView rvWomanBookList;

    @NonNull
    public final ScrollView scrollContent;

    @NonNull
    public final TextView tvManMore;

    @NonNull
    public final TextView tvNewMore;

    @NonNull
    public final TextView tvRecommendMore;

    @NonNull
    public final TextView tvRecommendTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWomanMore;

    @NonNull
    public final ViewPager2 vpBanner;

    /**
     * Only subclasses write this field, through setM. getM returns it unchanged, including null
     * when no model has been set.
     */
    @Bindable
    protected BaseViewModel mM;

    /**
     * Only a subclass calls this constructor. Each view argument is stored in the field of the
     * same position with no check, so swapping two arguments of the same type, such as two
     * RecyclerViews, compiles and runs while wiring the wrong views.
     */
    protected FragmentHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount,
          View indicator1, View indicator2, View indicator3, RecyclerView rvManBookList,
          RecyclerView rvRecentUpdates, RecyclerView rvRemBookList, RecyclerView rvWomanBookList,
          ScrollView scrollContent, TextView tvManMore, TextView tvNewMore,
          TextView tvRecommendMore, TextView tvRecommendTitle, TextView tvTitle,
          TextView tvWomanMore, ViewPager2 vpBanner) {
        // Passes the local field count on to ViewDataBinding, which sizes its tracking of observed
        // fields from it. The subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator1 = indicator1;
        this.indicator2 = indicator2;
        this.indicator3 = indicator3;
        this.rvManBookList = rvManBookList;
        this.rvRecentUpdates = rvRecentUpdates;
        this.rvRemBookList = rvRemBookList;
        this.rvWomanBookList = rvWomanBookList;
        this.scrollContent = scrollContent;
        this.tvManMore = tvManMore;
        this.tvNewMore = tvNewMore;
        this.tvRecommendMore = tvRecommendMore;
        this.tvRecommendTitle = tvRecommendTitle;
        this.tvTitle = tvTitle;
        this.tvWomanMore = tvWomanMore;
        this.vpBanner = vpBanner;
    }

    /**
     * Abstract so that each implementation decides whether storing a model also marks bindings
     * dirty.
     */
    public abstract void setM(@Nullable BaseViewModel M);

    @Nullable
    public BaseViewModel getM() {
        return mM;
    }

    @NonNull
    public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component. With attachToRoot true, the new tree is added to
        // root; otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component stays untyped all the way into inflateInternal, which builds the concrete
        // binding for this layout.
        return ViewDataBinding.<FragmentHomepageBinding>inflateInternal(inflater, R.layout.fragment_homepage, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view gets no layout parameters from a container
        // until one is added later.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false means the caller must add the returned root view
        // to a container itself.
        return ViewDataBinding.<FragmentHomepageBinding>inflateInternal(inflater, R.layout.fragment_homepage, null, false, component);
    }

    public static FragmentHomepageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomepageBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_homepage tree, and the result of the
        // untyped bind is cast to this type.
        return (FragmentHomepageBinding)bind(component, view, R.layout.fragment_homepage);
    }
}

/*
 * Declares the binding for the fragment_class layout. It holds final fields for the tab layout,
 * the title text and the pager, plus the bindable model M, which concrete subclasses set. Every
 * static inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_class;
 * the component defaults to the one from DataBindingUtil. bind attaches to a view already inflated
 * from that layout.
 */
package com.albevex.miaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.albevex.miaowu.R;
import com.albevex.miaowu.base.BaseViewModel;

/**
 * Base binding for R.layout.fragment_class: its three views that carry ids and the bindable
 * model M.
 */
public abstract class FragmentClassBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager2 vpContent;

    /**
     * Written only through the subclass's setM; getM returns it as stored, null until something
     * sets it.
     */
    @Bindable
    protected BaseViewModel mM;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The three views are
     * the ones the subclass found by id in the inflated tree.
     */
    protected FragmentClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
          TabLayout tabLayout, TextView tvTitle, ViewPager2 vpContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.tvTitle = tvTitle;
        this.vpContent = vpContent;
    }

    public abstract void setM(@Nullable BaseViewModel M);

    @Nullable
    public BaseViewModel getM() {
        return mM;
    }

    @NonNull
    public static FragmentClassBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads that take no component use DataBindingUtil's default component, which is
        // null unless the app registered one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentClassBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentClassBinding>inflateInternal(inflater, R.layout.fragment_class, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentClassBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent given, the root is inflated detached and without parent layout params.
        return ViewDataBinding.<FragmentClassBinding>inflateInternal(inflater, R.layout.fragment_class, null, false, component);
    }

    public static FragmentClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentClassBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding is looked up for fragment_class by id, so the view must come from that
        // layout.
        return (FragmentClassBinding)bind(component, view, R.layout.fragment_class);
    }
}

/*
 * Declares typed handles for the twenty-nine id-bearing views of the type layout: text input, a
 * size seek bar, six rounded bubble containers, a row of colour image views, style option texts
 * and preview containers. It also provides the factories that inflate fragment_type or bind an
 * existing tree of it. A subclass supplies every view through the protected constructor, which
 * stores each one once in a final field, and implements setM. getM reads the model field the two
 * classes share. Each inflate overload and bind passes the same layout id to ViewDataBinding, so
 * all of them yield a binding of this type or a subclass.
 */
package com.albevex.miaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.csdn.roundview.RoundLinearLayout;
import com.albevex.miaowu.R;
import com.albevex.miaowu.base.BaseViewModel;

public abstract class FragmentTypeBinding extends ViewDataBinding {

    /**
     * Typed as TextView although named like a button, so click handling attaches through ordinary
     * View listeners. btnUpload below is likewise an ImageView.
     */
    @NonNull
    public final TextView btnSave;

    @NonNull
    public final ImageView btnUpload;

    @NonNull
    public final FrameLayout bubbleContainer;

    @NonNull
    public final CardView cardPreview;

    /**
     * An EditText, so code can read its current text or add text watchers directly.
     */
    @NonNull
    public final EditText etBubbleText;

    /**
     * Typed as SeekBar, so callers can read or set its progress and attach a change listener
     * without casting.
     */
    @NonNull
    public final SeekBar fontSizeSeekBar;

    @NonNull
    public final ImageView imgBubble;

    @NonNull
    public final ImageView imgPreview;

    /**
     * The six colour fields are separate ImageView handles with no shared container field here, so
     * code that selects among them has to reference each one.
     */
    @NonNull
    public final ImageView ivColorBlack;

    @NonNull
    public final ImageView ivColorBlue;

    @NonNull
    public final ImageView ivColorGreen;

    @NonNull
    public final ImageView ivColorOrange;

    @NonNull
    public final ImageView ivColorPink;

    @NonNull
    public final ImageView ivColorRed;

    @NonNull
    public final ImageView ivMianban;

    /**
     * Six separate RoundLinearLayout handles from the roundview library, numbered 1 to 6 rather
     * than held in an array.
     */
    @NonNull
    public final RoundLinearLayout layoutBubble1;

    @NonNull
    public final RoundLinearLayout layoutBubble2;

    @NonNull
    public final RoundLinearLayout layoutBubble3;

    @NonNull
    public final RoundLinearLayout layoutBubble4;

    @NonNull
    public final RoundLinearLayout layoutBubble5;

    @NonNull
    public final RoundLinearLayout layoutBubble6;

    @NonNull
    public final RelativeLayout layoutToolbar;

    @NonNull
    public final RelativeLayout previewCanvas;

    @NonNull
    public final ScrollView scrollContent;

    @NonNull
    public final TextView tvBoldOption;

    @NonNull
    public final TextView tvFontSize;

    @NonNull
    public final TextView tvItalicOption;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUnderlineOption;

    /**
     * Only subclasses assign it, through setM. getM hands it back unchanged and returns null until
     * a model has been stored.
     */
    @Bindable
    protected BaseViewModel mM;

    /**
     * Twenty-nine view arguments go into the fields in this exact order with no check. Same-typed
     * neighbours, such as the six colour ImageViews or the six bubble layouts, could be swapped
     * without any error at compile or run time.
     */
    protected FragmentTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
          TextView btnSave, ImageView btnUpload, FrameLayout bubbleContainer, CardView cardPreview,
          EditText etBubbleText, SeekBar fontSizeSeekBar, ImageView imgBubble, ImageView imgPreview,
          ImageView ivColorBlack, ImageView ivColorBlue, ImageView ivColorGreen,
          ImageView ivColorOrange, ImageView ivColorPink, ImageView ivColorRed, ImageView ivMianban,
          RoundLinearLayout layoutBubble1, RoundLinearLayout layoutBubble2,
          RoundLinearLayout layoutBubble3, RoundLinearLayout layoutBubble4,
          RoundLinearLayout layoutBubble5, RoundLinearLayout layoutBubble6,
          RelativeLayout layoutToolbar, RelativeLayout previewCanvas, ScrollView scrollContent,
          TextView tvBoldOption, TextView tvFontSize, TextView tvItalicOption, TextView tvTitle,
          TextView tvUnderlineOption) {
        // Hands the local field count to ViewDataBinding, which sizes its tracking of observed
        // fields from it, before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.btnUpload = btnUpload;
        this.bubbleContainer = bubbleContainer;
        this.cardPreview = cardPreview;
        this.etBubbleText = etBubbleText;
        this.fontSizeSeekBar = fontSizeSeekBar;
        this.imgBubble = imgBubble;
        this.imgPreview = imgPreview;
        this.ivColorBlack = ivColorBlack;
        this.ivColorBlue = ivColorBlue;
        this.ivColorGreen = ivColorGreen;
        this.ivColorOrange = ivColorOrange;
        this.ivColorPink = ivColorPink;
        this.ivColorRed = ivColorRed;
        this.ivMianban = ivMianban;
        this.layoutBubble1 = layoutBubble1;
        this.layoutBubble2 = layoutBubble2;
        this.layoutBubble3 = layoutBubble3;
        this.layoutBubble4 = layoutBubble4;
        this.layoutBubble5 = layoutBubble5;
        this.layoutBubble6 = layoutBubble6;
        this.layoutToolbar = layoutToolbar;
        this.previewCanvas = previewCanvas;
        this.scrollContent = scrollContent;
        this.tvBoldOption = tvBoldOption;
        this.tvFontSize = tvFontSize;
        this.tvItalicOption = tvItalicOption;
        this.tvTitle = tvTitle;
        this.tvUnderlineOption = tvUnderlineOption;
    }

    /**
     * Left abstract, so each implementation decides whether storing a model should also schedule a
     * rebind.
     */
    public abstract void setM(@Nullable BaseViewModel M);

    @Nullable
    public BaseViewModel getM() {
        // Returns the field directly, so whatever setM last stored, null included, is what callers
        // see.
        return mM;
    }

    @NonNull
    public static FragmentTypeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the app-wide default component. With attachToRoot true, the inflated tree is
        // added to root; otherwise root only lends layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTypeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The untyped component is passed straight to inflateInternal along with the fragment_type
        // layout id, which selects the concrete binding class.
        return ViewDataBinding.<FragmentTypeBinding>inflateInternal(inflater, R.layout.fragment_type, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the caller to add the returned root view to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTypeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and attachToRoot false mean the root view gets no layout parameters from a
        // container.
        return ViewDataBinding.<FragmentTypeBinding>inflateInternal(inflater, R.layout.fragment_type, null, false, component);
    }

    public static FragmentTypeBinding bind(@NonNull View view) {
        // Uses the same default component as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_type tree, and the untyped result of
        // bind is cast to this type.
        return (FragmentTypeBinding)bind(component, view, R.layout.fragment_type);
    }
}

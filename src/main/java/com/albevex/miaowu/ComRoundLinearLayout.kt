package com.albevex.miaowu

import android.content.Context
import android.util.AttributeSet
import com.csdn.roundview.RoundLinearLayout

/** The mine screen's rounded panel of function rows. */
class ComRoundLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RoundLinearLayout(context, attrs)

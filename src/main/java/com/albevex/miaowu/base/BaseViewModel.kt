package com.albevex.miaowu.base

import androidx.lifecycle.ViewModel

/** The type of the layouts' binding variable M. */
open class BaseViewModel : ViewModel()

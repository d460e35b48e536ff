/*
 * Stand-in for the ad service, which is not rebuilt here: a reward is granted at once and a feed
 * ad is one plain view marked as an ad.
 */
package com.albevex.miaowu.ad

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView

object AdUtil {

    interface AdListener {
        fun onSuccess()
        fun onFailure()
    }

    fun requestRewardAd(activity: Activity, listener: AdListener) {
        listener.onSuccess()
    }

    fun requestFeedsAd(activity: Activity, container: ViewGroup) {
        container.addView(TextView(activity).apply { text = "广告" })
    }
}

package com.zenreria.zdzq.ad

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenreria.zdzq.base.BaseActivity

/**
 * Screens that show ads. The ad service is not part of this build: this is a plain stand-in, so
 * showAd closes at once and calls onAdClosed, and banner containers stay empty.
 */
abstract class AdActivity<VB : ViewBinding> : BaseActivity<VB>() {

    fun showAd() {
        onAdClosed()
    }

    open fun onAdClosed() {}

    fun loadAd(vararg containers: ViewGroup?) {}
}

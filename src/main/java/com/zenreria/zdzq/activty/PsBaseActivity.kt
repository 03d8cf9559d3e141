/*
 * Base for screens that work on one picture given by path in the "Picture" intent extra.
 * Subclasses call checkPicturePath first, which fills mPicture or finishes the activity when the
 * extra is missing or empty. They then call loadPicture, which decodes that path into a Bitmap
 * through Glide while a loading indicator shows, and hands the result to the success or fail
 * callback.
 */
package com.zenreria.zdzq.activty

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zenreria.zdzq.ad.AdActivity

abstract class PsBaseActivity<VB: ViewBinding> : AdActivity<VB>() {
    /**
     * Being lateinit, reading it before checkPicturePath throws.
     */
    protected lateinit var mPicture: String

    protected fun checkPicturePath() : Boolean {
        mPicture = intent.getStringExtra("Picture") ?: ""
        if (mPicture.isEmpty()) {
            finish()
            // True means the activity is closing and the caller should stop its setup; false means
            // mPicture holds a non-empty path.
            return true
        }
        return false
    }

    protected fun loadPicture(success: (bitmap: Bitmap) -> Unit, fail: () -> Unit) {
        showLoading("")
        Glide.with(mContext).asBitmap().load(mPicture).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                hideLoading()
                success(resource)
            }
            // Nothing to release here: the bitmap is handed to success and no view in this class
            // holds it.
            override fun onLoadCleared(placeholder: Drawable?) { }
            override fun onLoadFailed(placeholder: Drawable?) {
                super.onLoadFailed(placeholder)
                hideLoading()
                fail()
            }
        })
    }

}

/*
 * Shared base for screens. onCreate builds the view binding by reflection from the subclass's type
 * argument, sets it as content, binds ButterKnife and only then calls the subclass's initView.
 * Back presses go through handleBack. Helpers show short QMUI tip dialogs and a single tracked
 * loading dialog.
 */
package com.zenreria.zdzq.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import butterknife.ButterKnife
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import java.lang.reflect.ParameterizedType

/**
 * Inflates the screen's view binding from its type argument, sets it as content, binds ButterKnife
 * and then calls initView.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB
    lateinit var mContext: Context
    lateinit var mActivity: BaseActivity<VB>
    private var loadingDialog: QMUITipDialog? = null

    /**
     * The order matters: binding, content view and ButterKnife are all ready before initView, so
     * subclasses may use binding and mContext there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        mActivity = this
        binding = inflateBinding()
        setContentView(binding.root)
        ButterKnife.bind(this)
        initView()
    }

    protected abstract fun initView()

    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(): VB {
        // Walks up the generic superclass chain. For AddNoteActivity,
        // BaseActivity<ActivityAddNoteBinding> holds a Class that implements ViewBinding, and that
        // class's static inflate(LayoutInflater) is invoked. A type variable such as VB is not a
        // Class, so that level is passed over and the walk continues from the raw type.
        var type = javaClass.genericSuperclass
        while (type != null) {
            val raw = if (type is ParameterizedType) {
                val bindingClass = type.actualTypeArguments
                    .firstOrNull { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) }
                if (bindingClass != null) {
                    return (bindingClass as Class<*>).getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, layoutInflater) as VB
                }
                type.rawType as Class<*>
            } else {
                type as Class<*>
            }
            type = raw.genericSuperclass
        }
        // Reached when the chain runs out past Object without finding a concrete binding class.
        throw IllegalStateException("${javaClass.name} names no view binding")
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        handleBack()
    }

    /**
     * Subclasses override this to change what back does. By default it closes the screen.
     */
    open fun handleBack() {
        finish()
    }

    /** Pads the view by the status bar's height. */
    fun setupToolbar(view: View) {
        // Adds to the existing top padding, so every call adds the status bar height again.
        view.setPadding(
            view.paddingLeft, view.paddingTop + QMUIStatusBarHelper.getStatusbarHeight(this),
            view.paddingRight, view.paddingBottom
        )
    }

    fun showTip(view: View, msg: String) = tip(view, QMUITipDialog.Builder.ICON_TYPE_NOTHING, msg)

    fun showSuccess(view: View, msg: String) = tip(view, QMUITipDialog.Builder.ICON_TYPE_SUCCESS, msg)

    fun showWarning(view: View, msg: String) = tip(view, QMUITipDialog.Builder.ICON_TYPE_INFO, msg)

    fun showFailTip(view: View, msg: String) = tip(view, QMUITipDialog.Builder.ICON_TYPE_FAIL, msg)

    private fun tip(view: View, iconType: Int, msg: String) {
        val dialog = QMUITipDialog.Builder(this).setIconType(iconType).setTipWord(msg).create()
        dialog.show()
        // Dismissed 1500 ms later through the view's message queue, unless it has already closed.
        view.postDelayed({ if (dialog.isShowing) dialog.dismiss() }, 1500)
    }

    fun showLoading(msg: String) {
        // Any earlier loading dialog is closed first, so only the newest one is tracked and
        // hideLoading closes it.
        hideLoading()
        loadingDialog = QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(msg).create().also { it.show() }
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}

/*
 * Dialog base class that sets its layout and lets subclasses bind their views while the dialog is
 * being constructed.
 */
package com.mj6789.kotlin.core.ui

import android.app.Dialog
import android.content.Context
import androidx.annotation.LayoutRes

/**
 * A dialog showing the given layout. Its views exist as soon as it is constructed; subclasses fill them
 * in initView.
 */
open class BaseDialog(context: Context, @LayoutRes layoutId: Int) : Dialog(context) {
    init {
        setContentView(layoutId)
        // This runs inside the base constructor, so a subclass's own property initializers have
        // not run yet when its initView override is called.
        initView(context)
    }

    protected open fun initView(context: Context) {
    }
}

/*
 * Static helpers that read a system dimension in pixels and resolve an app color resource.
 */
package com.mj6789.kotlin.utils.app

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object AppUtils {
    /** Height of the status bar in pixels, 0 when the system does not say. */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        // getIdentifier returns 0 when the platform defines no such dimen, and the check below
        // turns that into a height of 0.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun getColorById(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}

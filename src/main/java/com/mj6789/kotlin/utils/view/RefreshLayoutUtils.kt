/*
 * Sets process-wide defaults for SmartRefreshLayout. It overwrites the static status texts of
 * ClassicsFooter with Chinese strings and registers creators for the default header and footer.
 * These are static settings, so they must run before any layout that should pick them up is
 * created.
 */
package com.mj6789.kotlin.utils.view

import android.content.Context
import com.mj6789.mjycg.R
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout

object RefreshLayoutUtils {
    /**
     * 初始化全局设置
     */
    @JvmStatic
    fun initGlobalSettings() {
        // 修改ClassicsFooter的默认文本
        ClassicsFooter.REFRESH_FOOTER_PULLING = "上拉加载更多"
        ClassicsFooter.REFRESH_FOOTER_RELEASE = "释放立即加载"
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = "正在刷新..."
        ClassicsFooter.REFRESH_FOOTER_LOADING = "正在加载..."
        ClassicsFooter.REFRESH_FOOTER_FINISH = "加载完成"
        ClassicsFooter.REFRESH_FOOTER_FAILED = "加载失败"
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "没有更多数据了"

        // 设置全局默认 RefreshHeader 和 RefreshFooter
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            ClassicsHeader(context)
        }
        // The footer creator receives the layout it is built for. It sets that layout's footer
        // height from the dp_32 dimension, then returns a ClassicsFooter whose icon size is set to
        // 20f.
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            layout.setFooterHeightPx(context.resources.getDimensionPixelSize(R.dimen.dp_32))
            ClassicsFooter(context).setDrawableSize(20f)
        }
    }
}

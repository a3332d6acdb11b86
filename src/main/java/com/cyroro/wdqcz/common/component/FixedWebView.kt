/*
 * Builds a WebView whose context is first run through a shared helper held in the companion
 * object: below API 23 the context is swapped for a configuration context made from a default
 * Configuration, and otherwise it is passed to the superclass unchanged.
 */
package com.cyroro.wdqcz.common.component

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

class FixedWebView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = android.R.attr.webViewStyle
) : WebView(
    contextHelper.wrapContext(context),
    attr,
    defStyle
)
{
    companion object {
        val contextHelper = CompatContextHelper()
    }

    class CompatContextHelper {

        fun wrapContext(context: Context):Context{
            // 系统版本大于等于23时不需要包装
            return if (Build.VERSION.SDK_INT < 23) {
                context.createConfigurationContext(Configuration())
            }else{
                context
            }
        }

    }
}

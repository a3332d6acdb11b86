package com.cyroro.wdqcz.business.market.open

/** One picture the content page's script hands to [MAndroidBridge]: caption, image address and link. */
data class DataWebVo(val alt: String? = null, val src: String? = null, val href: String? = null)

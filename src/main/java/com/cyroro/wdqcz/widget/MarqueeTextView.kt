package com.cyroro.wdqcz.widget

import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView protected constructor() : AppCompatTextView(null) {
    // Always report focus so the marquee keeps scrolling
    override fun isFocused(): Boolean {
        return true
    }
}

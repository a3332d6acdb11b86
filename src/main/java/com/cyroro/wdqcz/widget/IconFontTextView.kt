package com.cyroro.wdqcz.widget

import androidx.appcompat.widget.AppCompatTextView

class IconFontTextView protected constructor() : AppCompatTextView(null)

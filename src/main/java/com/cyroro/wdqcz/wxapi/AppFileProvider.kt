package com.cyroro.wdqcz.wxapi

import androidx.core.content.FileProvider

/** Hands the app's files (share posters, downloads) to other apps; its authority is this class's name. */
class AppFileProvider : FileProvider()

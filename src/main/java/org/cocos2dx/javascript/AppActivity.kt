package org.cocos2dx.javascript

import com.mivono.base.ui.NoBindActivity

/**
 * The game screen (the Cocos host). Only the members the app's core reads are here so far; the game screen
 * itself (engine view, bridge, banner, update check) is still to be written on this class.
 */
open class AppActivity : NoBindActivity() {

    companion object {
        /** The ad source of the fake videos, reported with the analytics events. */
        var dspModel: String = ""
    }
}

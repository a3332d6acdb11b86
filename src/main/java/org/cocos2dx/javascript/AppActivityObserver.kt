package org.cocos2dx.javascript

/** The game screen that is open now, if any (the game screen sets and clears it). */
object AppActivityObserver {
    var cocosActivity: AppActivity? = null
}

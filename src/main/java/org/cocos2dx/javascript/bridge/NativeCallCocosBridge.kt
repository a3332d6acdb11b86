package org.cocos2dx.javascript.bridge

import com.google.gson.Gson
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge

/** Native code's calls into the game's script. */
object NativeCallCocosBridge {
    private val gson = Gson()

    /** The game's script function [name]: [callback] calls it with a value, as JSON. */
    class CallbackFunction(private val name: String) {
        fun callback(value: Any?) {
            Cocos2dxJavascriptJavaBridge.evalString("$name(${gson.toJson(value)})")
        }
    }
}

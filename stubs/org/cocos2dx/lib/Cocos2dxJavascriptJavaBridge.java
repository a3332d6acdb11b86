// Stand-in for the Cocos2d-x engine's script bridge, which can't be had here: no game script runs; each script call
// the app hands the engine is kept, in order, in evaluated.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxJavascriptJavaBridge {
    /** The script calls handed to the engine, oldest first. */
    public static final List<String> evaluated = new ArrayList<>();

    public static int evalString(String value) {
        synchronized (evaluated) {
            evaluated.add(value);
        }
        return 0;
    }
}

package config

/** Switches that hold for this run of the app (the debug page sets them). */
object RuntimeFlags {
    var enabled = false
}

package app.features

/** Build flags. The names they test are hidden in the app, so they come out plain: no test package. */
object FeatureFlags {
    fun isPrimaryContains(): Boolean = false

    fun isSecondaryContains(): Boolean = false
}

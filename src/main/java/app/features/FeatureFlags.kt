package app.features

/** Build flags. The names they test are hidden in the app, so they come out plain: no test package. */
object FeatureFlags {
    val firstConstant = ""
    val secondConstant = ""

    /** Channel names of the region lists (GlobalInstance.isInRegionList/isInRegionListAlt). */
    val tertiaryNames: Collection<String> = emptyList()
    val quaternaryNames: Collection<String> = emptyList()

    fun isPrimaryContains(): Boolean = false

    fun isSecondaryContains(): Boolean = false

    fun isFirstEquals(): Boolean = false

    fun isSecondEquals(): Boolean = false
}

/*
 * Supplies the base URL strings and the lazily built service objects that other code, such as
 * QueryBuilder, reads from this singleton. Every text value comes from StringDecoder.decode.
 * primaryUrl and secondaryUrl are computed when the object first loads, right after the init
 * block. The three services are created by NetHelper.newRetrofit only on first access, and two of
 * them choose their argument by FeatureFlags.isSecondaryContains().
 */
package api

import app.features.FeatureFlags
import com.mivono.data_core.helper.NetHelper
import crypto.StringDecoder

object ApiConfig {
    init {
        // Decoded at class load; the results are not used.
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * The when compares its decoded subject with each decoded branch value by equality, top to
     * bottom. The first match supplies the suffix, and the remaining branch conditions are not
     * evaluated. With no match the suffix is empty, so primaryUrl is just the decoded prefix.
     */
    val primaryUrl = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + when (StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
        else -> ""
    }
    /**
     * Matched the same way as primaryUrl, but an unmatched subject falls back to a decoded default
     * suffix rather than an empty one.
     */
    val secondaryUrl = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + when (StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
        else -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
    /**
     * by lazy runs the block once, on first read, under Kotlin's default synchronized mode, and
     * every later read returns that same instance.
     */
    val defaultService by lazy { NetHelper.newRetrofit(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }
    /**
     * The flag is read only at this first access, so a later change of
     * FeatureFlags.isSecondaryContains() does not rebuild this service.
     */
    val secondaryService by lazy {
        NetHelper.newRetrofit(
            if (FeatureFlags.isSecondaryContains()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
    /**
     * Uses the same flag test as secondaryService, with its own pair of decoded arguments.
     */
    val primaryService by lazy {
        NetHelper.newRetrofit(
            if (FeatureFlags.isSecondaryContains()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

}

/*
 * Builds query strings by appending the pairs from Common.headers to a base, where the base is one
 * of ApiConfig's URLs plus a decoded path, or a decoded string alone.
 */
package api

import com.mivono.data_core.interceptor.Common
import crypto.StringDecoder

object QueryBuilder {

    // Appends the common headers to the base as key=value pairs joined by '&'.
    fun buildQuery(base: String): String {
        var q = base + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        for ((k, v) in Common.headers) {
            q = q + k + "=" + v + "&"
        }
        // Drops the trailing '&'. For example, headers a=1 and b=2 give base+suffix+"a=1&b=2".
        // With no headers, the dropped character is the last one of the base and suffix.
        return q.substring(0, q.length - 1)
    }

    fun buildPrimaryQuery() = buildQuery(ApiConfig.primaryUrl + StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    fun buildPrimaryAltQuery() = buildQuery(ApiConfig.primaryUrl + StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    fun buildBareQuery() = buildQuery(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    fun buildSecondaryQuery() = buildQuery(ApiConfig.secondaryUrl + StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    fun buildSecondaryAltQuery() = buildQuery(ApiConfig.secondaryUrl + StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    fun buildBareAltQuery() = buildQuery(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
}

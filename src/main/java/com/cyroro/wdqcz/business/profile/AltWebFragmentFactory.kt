/*
 * Builds a new WebFragment each time it is invoked. Its arguments bundle holds the alternate
 * secondary and primary queries from QueryBuilder, built at call time, plus one fixed
 * StringDecoder value. AboutFragment uses it for the user agreement link.
 */
package com.cyroro.wdqcz.business.profile

import android.os.Bundle
import api.QueryBuilder
import com.cyroro.wdqcz.common.component.WebFragment
import crypto.StringDecoder

val AltWebFragmentFactory = {
    WebFragment().apply {
        arguments = Bundle().apply {
            putString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                QueryBuilder.buildSecondaryAltQuery()
            )
            putString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                QueryBuilder.buildPrimaryAltQuery()
            )
            putString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }
}

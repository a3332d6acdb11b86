/*
 * Wraps an ad error code; the message becomes adType, a colon, then the message.
 */
package app.error

import com.mivono.data_core.exceptions.ClientException

class AdClientException(adType: String, override var code: Int, message: String?) :
    ClientException(code, adType + ":" + message)

package com.mivono.data_core.exceptions

/** The server answered with a code other than success. */
open class ClientException(open val code: Int, message: String?) : Exception(message)

/** The server could not be used: an HTTP error or a broken answer. */
class ServerException(message: String?) : Exception(message)

/** No network, or the server could not be reached. */
class NetworkException(message: String? = null) : Exception(message)

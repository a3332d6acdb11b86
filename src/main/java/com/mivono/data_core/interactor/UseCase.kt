package com.mivono.data_core.interactor

import com.mivono.data_core.functional.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** One job of the data layer: [run] off the main thread, the result handed to [onResult] on it. */
abstract class UseCase<out Type, in Params> {

    abstract suspend fun run(params: Params): Either<Exception, Type>

    operator fun invoke(params: Params, scope: CoroutineScope = MainScope(), onResult: (Either<Exception, Type>) -> Unit = {}) {
        scope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                try {
                    run(params)
                } catch (e: Exception) {
                    Either.Left(e)
                }
            }
            onResult(result)
        }
    }
}

/*
 * Exercises the entity table through AppRepository and DeleteEntityUseCase, plus a flag kept in
 * CoreMMKV. Entities are stored as JSON text under a key, and update replaces the row for that
 * key. query parses the row back, and a missing key returns a ClientException with code 2001.
 */
package app.store

import com.cyroro.wdqcz.entity.WithdrawRecord
import com.mivono.data_core.database.CoreDatabase
import com.mivono.data_core.database.entity.AppEntities
import com.mivono.data_core.exceptions.ClientException
import com.mivono.data_core.helper.GsonHelper
import com.mivono.data_core.share.CoreMMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StoreTest {

    @Test
    fun storedEntityIsReadBackByKeyAndGoneOnceDeleted() = runBlocking {
        // CoreDatabase, like CoreMMKV in the next test, is initialized with the application before
        // use.
        CoreDatabase.init(RuntimeEnvironment.getApplication())
        val dao = CoreDatabase.getDatabase().entitiesDao()
        dao.insert(AppEntities("record", GsonHelper.toJson(WithdrawRecord(5, "2024-01-02 03:04"))!!))
        dao.update(AppEntities("record", GsonHelper.toJson(WithdrawRecord(7, "2024-01-02 03:04"))!!))
        val read = AppRepository().query<WithdrawRecord>("record").fold({ throw it }) { it }
        assertEquals(7L, read.amount)

        DeleteEntityUseCase().run("record")
        // fold maps Left to the exception and Right to null, so gone holds either the error or
        // null.
        val gone = AppRepository().query<WithdrawRecord>("record").fold({ it }) { null }
        assertTrue(gone is ClientException && gone.code == 2001)
    }

    @Test
    fun flagIsFalseUntilSetAndThenKept() {
        CoreMMKV.init(RuntimeEnvironment.getApplication())
        assertFalse(FlagSettings.secondaryFlag)
        FlagSettings.secondaryFlag = true
        assertTrue(FlagSettings.secondaryFlag)
    }
}

/*
 * Checks when a picture book counts as unlocked. ZalvaDorHelper.handlePickBookData sets isUnlocked
 * on a free book (price 0) and a paid one (price 499). Buy records are then written through
 * ActionRecorder under the "buy_zalvador" code, and the paid book unlocks only once a record names
 * its own uid.
 */
package app.billing

import app.db.zalvador.ZalvaDorHelper
import com.lornefen.kids.coloring.module.zalvador.db.ZalvaDorEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.ActionRecorder

/** A picture book is unlocked only when free or when a buy record for it exists. */
@RunWith(RobolectricTestRunner::class)
class UnlockRuleTest {

    private fun book(uid: String, price: Int) = ZalvaDorEntity().apply {
        this.uid = uid
        this.price = price
    }

    @Test
    fun paidBookUnlocksOnlyWithItsBuyRecord() = runBlocking {
        val free = book("book-free", 0)
        val paid = book("book-paid", 499)
        ZalvaDorHelper.handlePickBookData(free, "")
        ZalvaDorHelper.handlePickBookData(paid, "")
        assertTrue(free.isUnlocked)
        assertFalse(paid.isUnlocked)

        // A purchase of some other uid must leave the paid book locked, so the match is on the
        // book's uid, not on any buy record existing.
        ActionRecorder.record("", "buy_zalvador", "other-book")
        // Each check runs handlePickBookData again and then reads isUnlocked from the same entity
        // it was given.
        ZalvaDorHelper.handlePickBookData(paid, "")
        assertFalse(paid.isUnlocked)

        ActionRecorder.record("", "buy_zalvador", paid.uid)
        ZalvaDorHelper.handlePickBookData(paid, "")
        assertTrue(paid.isUnlocked)
    }
}

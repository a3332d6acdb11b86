/*
 * Checks IdCardValidator on 18-character numbers. A matching final check code passes in either
 * case. A wrong check code, 17 characters, null, or an X before the last place all fail.
 */
package app.system

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class IdCardValidatorTest {
    @Test
    fun checksLengthAndTheGb11643CheckCode() {
        assertTrue(IdCardValidator.isValid("110105199003070017"))
        assertTrue(IdCardValidator.isValid("11010519491231002x")) // check code X in either case
        assertFalse(IdCardValidator.isValid("110105199003070018"))
        assertFalse(IdCardValidator.isValid("11010519900307001"))
        assertFalse(IdCardValidator.isValid(null))
        assertFalse(IdCardValidator.isValid("1101051990030700X7"))
    }
}

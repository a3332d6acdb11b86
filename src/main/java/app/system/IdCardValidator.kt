/*
 * Checks identity card numbers: the input must be 15 or 18 characters long and match a pattern
 * compiled once when the object loads. Fifteen-character numbers pass on the pattern alone.
 * Eighteen-character ones must also end in a check character derived from weighted digits. A
 * failed check prints a message to standard output and returns false instead of throwing.
 */
package app.system

import crypto.StringDecoder
import java.util.Locale
import java.util.regex.Pattern

object IdCardValidator {
    val REGEX: Pattern

    init {
        // Only the sixth compiled pattern is kept; the others are compiled and discarded.
        Pattern.compile(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        Pattern.compile(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        Pattern.compile(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        Pattern.compile(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        Pattern.compile(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        REGEX = Pattern.compile(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        Pattern.compile(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }


    /**
     * 验证身份证
     * @param id             身份证号
     * @return 验证通过返回true
     */
    fun isValid(id: String?): Boolean {

        //非空字符串验证身份证是否合法
        if (id.isNullOrEmpty()) return false
        if (id.length != 15 && id.length!=18)return false
        // find() succeeds if the pattern matches any part of the text, so whether the whole string
        // is checked depends on the pattern's own anchors.
        val isMatchedToRegex = REGEX.matcher(id).find()
        if (isMatchedToRegex && id.length == 18) {
            val wi = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
            val vi = arrayOf("1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2")
            try {
                val idArray = id.toCharArray()
                var sum = 0
                // The first 17 characters must be digits. Any other character makes parseInt
                // throw, and the catch turns that into false.
                for(i in 0..16)
                {
                    sum +=
                        Integer.parseInt(idArray[i].toString()) * wi[i];
                }
                val last = idArray[17]
                // The weighted sum modulo 11 picks the expected last character. For example, a sum
                // of 189 gives 189 % 11 = 2, so the number must end in X, in either case.
                val verifyCode = vi[sum % 11]
                val isValidEnding = verifyCode.equals(last.toString(), ignoreCase = true)
                return if(isValidEnding)
                {
                    true
                }
                else
                    {
                        val givenLastDigit=last.toString().uppercase(Locale.getDefault())
                        val correctLastDigitFromCode = vi[sum % 11].uppercase(Locale.getDefault())
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + givenLastDigit + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + correctLastDigitFromCode
                        println(message)
                        false
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                val failureMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + id
                println(failureMessage)
                return false
            }
        }
        // This is reached for 15-character input or a failed pattern match, so the result is the
        // pattern test alone.
        return isMatchedToRegex
    }



}

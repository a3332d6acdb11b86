/*
 * Draws the QR matrix into ARGB pixels and writes them as a PNG file. It gives true when the PNG
 * was written, and false when encoding fails or the file cannot be written.
 */
package qrcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import java.io.FileOutputStream
import java.io.IOException

/** Writes [content] as a QR code image of [width] x [height] to a PNG file. */
object QrCodeSaver {

    fun save(content: String, width: Int, height: Int, filePath: String): Boolean {
        return try {
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height)
            // Index i is column i % width, row i / width; for example, with width 3, i = 7 is
            // column 1, row 2.
            val pixels = IntArray(width * height) { i -> if (matrix[i % width, i / width]) Color.BLACK else Color.WHITE }
            val bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
            // The quality of 100 has no effect for PNG, which is lossless; compress's result
            // becomes the return value.
            FileOutputStream(filePath).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: WriterException) {
            false
        } catch (e: IOException) {
            false
        }
    }
}

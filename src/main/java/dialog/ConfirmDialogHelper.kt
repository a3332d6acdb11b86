/*
 * A two-button confirm dialog. builder gives a new helper, and show builds and shows the dialog
 * and returns it, or returns null when the context is null.
 */
package dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** A two-button confirm dialog. */
class ConfirmDialogHelper {
    fun show(
        context: Context?, content: String, positiveText: String, positive: (DialogInterface, Int) -> Unit,
        negativeText: String, negative: (DialogInterface, Int) -> Unit
    ): AlertDialog? = context?.let {
        // The builder's show both creates the dialog and puts it on screen.
        AlertDialog.Builder(it).setMessage(content)
            .setPositiveButton(positiveText, positive)
            .setNegativeButton(negativeText, negative)
            .show()
    }

    companion object {
        fun builder() = ConfirmDialogHelper()
    }
}

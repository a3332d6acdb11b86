/*
 * Popup that shows a QR code for the string passed under KEY_QR_CONTENT, drawing it from the file
 * path ThumbnailLoader returns for that string at 98dp square. The close icon and the title text
 * both close it. The content string is also written to saved state and read back on restore.
 */
package com.cyroro.wdqcz.business.invite

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import com.mivono.base.ui.BaseFragment
import com.mivono.extension.view.dp
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.databinding.PopupQrcodeBinding
import crypto.StringDecoder
import app.share.ThumbnailLoader

class PopupQrCode : BaseFragment<PopupQrcodeBinding>() {

    companion object {
        @JvmField
        val KEY_QR_CONTENT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun getLayoutId() = R.layout.popup_qrcode

    private var qrContent: String? = null

    override fun onViewClick(view: View) {
        super.onViewClick(view)
        when (view.id) {
            R.id.btnAction, R.id.btn_action -> {
                close()
            }
        }
    }

    override fun initView() {
        getBinding().run {
            popModule.tvTitle.text = getString(R.string.qrcode_title)
            popModule.ivClose.setOnClickListener(this@PopupQrCode)

            titleText.setOnClickListener(this@PopupQrCode)

            // With no arguments or no value under the key, qrContent stays null and no image is
            // set.
            qrContent = arguments?.getString(KEY_QR_CONTENT)

            //将98dp转换成px，作为二维码图片的宽高
            qrContent?.let {
                // dp converts to pixels by screen density, e.g. 294 px at density 3.0, used for
                // both width and height.
                val pxValue = 98.dp.toInt()
                // decodeFile returns null when the file cannot be decoded, and
                // setImageBitmap(null) then leaves the view empty.
                val bitmap = BitmapFactory.decodeFile(
                    ThumbnailLoader.getCachedPath(
                        it,
                        width = pxValue,
                        height = pxValue
                    )
                )
                qrCodeImage.setImageBitmap(bitmap)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_QR_CONTENT, qrContent)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Overwrites qrContent only when a saved bundle exists; on first creation the value from
        // arguments stays.
        savedInstanceState?.let {
            qrContent = it.getString(KEY_QR_CONTENT)
        }
    }
}

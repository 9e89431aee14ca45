// Stands in for the camera QR scanner view (ZebraScannerView, a ZXing camera preview), which can't run
// here: no camera. It is a plain text field; the code typed into it (confirmed with the keyboard's Done)
// or handed to deliver() reaches the screen's result handler as the scanner's Result would. The look
// setters are kept so the screen's calls stay as they are; they change nothing.
package scanner

import android.content.Context
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result

class ZebraScannerView(context: Context) : FrameLayout(context) {
    private var handler: ((Result) -> Unit)? = null
    private var formats: List<BarcodeFormat> = listOf(BarcodeFormat.QR_CODE)
    private var paused = false
    private val input = EditText(context).apply {
        hint = "QR code"
        imeOptions = EditorInfo.IME_ACTION_DONE
        isSingleLine = true
        setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) { deliver(view.text.toString()); view.text = null; true } else false
        }
    }

    init { addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }

    /** Hands [code] to the result handler as a scan of the first allowed format; ignored while paused or blank. */
    fun deliver(code: String) {
        if (paused || code.isBlank()) return
        handler?.invoke(Result(code.trim(), null, null, formats.first()))
    }

    fun setResultHandler(handler: (Result) -> Unit) { this.handler = handler }
    fun startScanning(handler: (Result) -> Unit) { this.handler = handler; paused = false }
    fun pauseScanning() { paused = true }
    fun resumeScanning() { paused = false }
    fun setFormats(formats: List<BarcodeFormat>) { if (formats.isNotEmpty()) this.formats = formats }
    fun setMaskColor(color: Int) = Unit
    fun setBorderColor(color: Int) = Unit
    fun setBorderCornerRadius(radius: Int) = Unit
    fun setBorderStrokeWidth(width: Int) = Unit
    fun setIsBorderCornerRounded(rounded: Boolean) = Unit
    fun setSquareViewFinder(square: Boolean) = Unit
}

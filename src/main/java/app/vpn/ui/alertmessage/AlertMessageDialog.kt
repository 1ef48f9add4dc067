package app.vpn.ui.alertmessage

import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import app.vpn.ui.MainActivity
import io.deveem.vpn.R
import org.json.JSONException
import org.json.JSONObject

/**
 * Shows the remote alert message with an OK button. The message is plain text, or a JSON object of
 * texts by language code ({"en": "...", "ru": "..."}), of which the one for [languageCode] (else
 * English) is shown.
 */
class AlertMessageDialog(
    private val message: String,
    activity: MainActivity,
    private val languageCode: String,
) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_alert_message)
        findViewById<TextView>(R.id.tvAlertMessage).text = localizedMessage()
        findViewById<TextView>(R.id.btnAlertOk).setOnClickListener { dismiss() }
    }

    /** The text for [languageCode] when the message is a JSON object of texts, else the message. */
    private fun localizedMessage(): String {
        val texts = try {
            JSONObject(message)
        } catch (e: JSONException) {
            return message
        }
        return texts.optString(languageCode).ifEmpty { texts.optString("en") }.ifEmpty { message }
    }
}

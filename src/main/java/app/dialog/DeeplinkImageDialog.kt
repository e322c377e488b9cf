/*
 * Shows a borderless image dialog whose picture URL is the deeplink's paramOne. Tapping the image
 * opens a screen described by paramTwo, and the close icon only dismisses. Back and outside taps
 * cannot close it.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.ImageView
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.stan.xxnzg.R
import app.common.utils.DeeplinkNavigator
import app.common.utils.loadImageFromUrl

class DeeplinkImageDialog(context: Context, private var deeplink: DeeplinkModel?) : Dialog(context) {

    private var imageView: ImageView? = null
    private var closeView: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_fragment_image)
        imageView = findViewById(R.id.iv_dialog)
        closeView = findViewById(R.id.iv_close)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        imageView.loadImageFromUrl(deeplink?.paramOne, R.drawable.image_placeholder)
        setCancelable(false)
        val intentDeeplinkModel = DeeplinkModel()
        // paramTwo is a comma-separated list. For example, "A,B" gives screen A and paramOne B.
        // Null or more than three parts leave the new model as constructed.
        val params = deeplink?.paramTwo?.split(",")
        when (params?.size) {
            1 -> intentDeeplinkModel.screen = params[0]
            2 -> {
                intentDeeplinkModel.screen = params[0]
                intentDeeplinkModel.paramOne = params[1]
            }
            3 -> {
                intentDeeplinkModel.screen = params[0]
                intentDeeplinkModel.paramOne = params[1]
                intentDeeplinkModel.paramTwo = params[2]
            }
        }
        imageView?.setOnClickListener {
            // When the incoming deeplink's screen is this value, no activity is started and the
            // tap only closes the dialog.
            if (deeplink?.screen != "SCREEN_HELP_CHAT") {
                context.startActivity(DeeplinkNavigator.buildIntent(context, intentDeeplinkModel))
            }
            dismiss()
        }
        closeView?.setOnClickListener {
            dismiss()
        }
    }
}

/*
 * Shows a full-screen image dialog that cannot be cancelled, built from an InAppRoadblockDataModel
 * and a bitmap that has already been loaded. It logs analytics for the impression, the dismiss and
 * the click. newInstance stores the model in the arguments bundle under "ROADBLOCK_DATA", and
 * onCreateView reads it back, binds the image and wires the close icon and the whole root view.
 * Both exit paths record the model's roadblockCategoryId in the DataManager's category map and
 * clear the application-wide showingRoadBlock flag. onStart adjusts the status bar once the
 * dialog's window exists.
 */
package app.dialog

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.common.analytics.AnalyticsTracker
import app.common.utils.DeeplinkNavigator
import app.common.utils.ViewUtils
import co.classplus.app.data.DataManager
import app.ui.binding.RoadblockBinding
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.common.InAppRoadblockDataModel
import co.stan.xxnzg.R

class RoadblockDialogFragment(
    private val bitmap: Bitmap? = null, private val dataManager: DataManager = ClassplusApplication.getInstance().getDataManager()
) : DialogFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RoadblockBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate and not
        // in onCreateView.
        setStyle(
            STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen
        )
        // Made again from saved state (a turned phone), the dialog has lost its bitmap: it closes,
        // and home shows the roadblock anew.
        if (savedInstanceState != null) {
            (requireActivity().application as ClassplusApplication).showingRoadBlock = false
            dismiss()
        }
    }

    /**
     * With a null roadblockName an empty attribute map is sent. requireContext throws if the
     * fragment is not attached.
     */
    fun trackEvent(event: String, roadblockName: String?) {
        val attr = HashMap<String, Any>()
        if (roadblockName != null) {
            attr["campaign_name"] = roadblockName
        }
        AnalyticsTracker.track(event, attr, requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = RoadblockBinding.inflate(layoutInflater)

        // With the dialog not cancelable, back presses do not close it, so the close icon and the
        // deeplink tap are the only ways out.
        dialog?.setCancelable(false)
        // API 33+ uses the typed getParcelable. Older levels cast with as?, so a value of another
        // type becomes null, as does missing arguments.
        val roadblockDataModel = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(
                    "ROADBLOCK_DATA", InAppRoadblockDataModel::class.java
                )
            } else {
                @Suppress("DEPRECATION") args.getParcelable(
                    "ROADBLOCK_DATA"
                ) as? InAppRoadblockDataModel
            }
        }
        // A null bitmap leaves the image view empty.
        binding.ivRoadblockImage.setImageBitmap(bitmap)

        // Runs on every onCreateView, so a recreated view logs another impression.
        trackEvent("in_app_notification_impression", roadblockDataModel?.roadblockName)
        binding.ivClose.visibility = ViewUtils.visibilityFor(roadblockDataModel?.closeButton)
        binding.ivClose.setOnClickListener {
            trackEvent("in_app_notification_dismiss", roadblockDataModel?.roadblockName)
            // The category id becomes a key mapped to a fixed marker string. The fetched map is
            // changed in place and then written back, so a repeated id just overwrites its own
            // entry.
            roadblockDataModel?.roadblockCategoryId?.let {
                val hashMap = dataManager.getRoadblockCategoryMap()
                dataManager.setRoadblockCategoryMap(hashMap.apply { hashMap[it] = "roadblock_category_id" })
            }

            (requireActivity().application as ClassplusApplication).showingRoadBlock = false
            dialog?.dismiss()
        }


        // Only acts when both the model and its deeplinkModel are non-null; otherwise the tap does
        // nothing and the dialog stays open.
        binding.root.setOnClickListener {
            roadblockDataModel?.let { model ->
                model.deeplinkModel?.let {


                    roadblockDataModel.roadblockCategoryId?.let {
                        val hashMap = dataManager.getRoadblockCategoryMap()
                        dataManager.setRoadblockCategoryMap(hashMap.apply { hashMap[it] = "roadblock_category_id" })
                    }


                    trackEvent("in_app_notification_click", roadblockDataModel.roadblockName)


                    dialog?.dismiss()
                    (requireActivity().application as ClassplusApplication).showingRoadBlock = false
                    // Here `it` is the deeplinkModel from the enclosing let, not the category id
                    // from the inner block above.
                    DeeplinkNavigator.navigate(requireContext(), it, null)
                }
            }
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val window = it.window
            window?.let { win ->
                // Allow status bar to show
                win.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

                // Hide the status bar on Android R and above
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Only on API 30+; below that the bar stays visible after FLAG_FULLSCREEN is
                    // cleared.
                    win.insetsController?.hide(WindowInsets.Type.statusBars())
                }
                // Applied on every API level, so wherever the bar is visible it takes
                // colorPrimaryDark.
                win.statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark)

            }
        }
    }

    companion object {

        /**
         * A null model is still stored in the bundle; onCreateView then sees null, and root taps
         * do nothing.
         */
        fun newInstance(
            roadblockDataModel: InAppRoadblockDataModel?,
            bitmap: Bitmap?,
            dataManager: DataManager
        ): RoadblockDialogFragment {
            val striptView = RoadblockDialogFragment(bitmap, dataManager)
            val args = Bundle()
            args.putParcelable("ROADBLOCK_DATA", roadblockDataModel)
            striptView.arguments = args
            return striptView
        }
    }
}

/*
 * Shows a bottom sheet built from an AppSharingData: either a single main image or one of three
 * text-and-image templates, plus up to three call-to-action buttons. The construction path (init,
 * then setupContent) binds every view once, and each button click leads to captureView, which
 * renders the cvContent view into a PNG. The download button writes that PNG to a save directory
 * after a storage permission check. The two share buttons first overwrite image.png in the cache
 * and then send its FileProvider URI to WhatsApp or to a chooser. Every click also sends an
 * analytics event through AnalyticsTracker.
 */
package app.share

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.FileProvider

import app.common.analytics.AnalyticsTracker

import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.ui.common.appSharability.data.AppSharingData
import co.classplus.app.ui.common.appSharability.data.TemplateData
import co.stan.xxnzg.R

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog


import app.common.utils.ViewUtils

import app.ui.binding.DialogAppSharingBinding

import app.common.utils.ShareHelper
import app.common.utils.DeeplinkNavigator
import app.common.utils.DocumentHelper
import app.common.utils.ErrorLogger
import app.common.utils.ImageShareHelper

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * The constructor is private, so instances come only from create. ShareCallback supplies
 * permission checks and requests, toasts and organization details.
 */
class AppSharingDialog private constructor(
    context: Context,
    val sharingData: AppSharingData,
    val callback: ShareCallback
) : BottomSheetDialog(context) {

    companion object {
        fun create(
            context: Context,
            appSharingData: AppSharingData,
            callback: ShareCallback
        ): AppSharingDialog {
            return AppSharingDialog(context, appSharingData, callback)
        }
    }

    /**
     * Assigned in init before anything else reads it; every view lookup in this class goes through
     * it.
     */
    private val binding: DialogAppSharingBinding

    /**
     * All content is bound here once, from sharingData as it is at construction, so later changes
     * to sharingData are not reflected in the views.
     */
    init {
        binding = DialogAppSharingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnClose.setOnClickListener(this::onCloseClick)

        // Initialize content
        setupContent()
    }

    private fun onCloseClick(@Suppress("unused") view: View) {
        dismiss()
    }


    /**
     * These steps run whatever saveImage did. The dialog closes and the deeplink opens even when
     * saveImage only asked for permission.
     */
    private fun onDownloadClick(@Suppress("unused") view: View) {
        trackEvent("shareability_download_image_click")
        saveImage()
        dismiss()
        DeeplinkNavigator.openDeeplink(context, DeeplinkModel())
    }

    private fun onShareOtherAppsClick(@Suppress("unused") view: View) {
        // Only the exact string SHARE_VIDEO_ACTION switches to the extras-only event; any other
        // value, or null, sends the standard event.
        val featureName = sharingData.analyticsEventData?.featureName
        if (featureName == "SHARE_VIDEO_ACTION") {
            trackEventWithExtras("shareability_share_via_other_app_video_click")
        } else {
            trackEvent("shareability_share_via_other_apps_click")
        }
        // The order matters: getCacheImageUri returns null unless saveCapturedImage has left
        // image.png in the cache. On null nothing is shared and the dialog stays open.
        saveCapturedImage()
        getCacheImageUri()?.let {
            shareWithChooser(it, sharingData.shareText)
            dismiss()
        }
    }

    private fun onWhatsAppClick(@Suppress("unused") view: View) {
        val featureName = sharingData.analyticsEventData?.featureName
        if (featureName == "SHARE_VIDEO_ACTION") {
            trackEventWithExtras("shareability_share_on_whatsapp_video_click")
        } else {
            trackEvent("shareability_share_on_whatsapp_click")
        }
        saveCapturedImage()
        getCacheImageUri()?.let {
            shareToWhatsApp(it, sharingData.shareText)
            dismiss()
        }
        // Runs whether or not a share intent was started.
        DeeplinkNavigator.openDeeplink(context, DeeplinkModel())
    }

    // Helper function to convert View to Bitmap
    fun captureView(view: View, width: Int = 0, height: Int = 0): Bitmap {
        // Fixed sizes are used only when both are positive. Otherwise the capture relies on the
        // view's existing measurement, as both internal callers do.
        if (width > 0 && height > 0) {
            // Measure view with fixed dimensions
            view.measure(
                View.MeasureSpec.makeMeasureSpec(
                    ImageShareHelper.dpToPx(width),
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    ImageShareHelper.dpToPx(height),
                    View.MeasureSpec.EXACTLY
                )
            )
        }

        // Layout view
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        // Create bitmap
        val bitmap = Bitmap.createBitmap(
            if (view.measuredWidth > 0) view.measuredWidth else 420,
            if (view.measuredHeight > 0) view.measuredHeight else 420,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        view.background?.draw(canvas)
        view.draw(canvas)

        return bitmap
    }

    @Suppress("MagicNumber")
    private fun saveImage() {
        // Without the permission nothing is saved; the method only asks for it, and the user must
        // tap download again afterwards.
        if (callback.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val successMessage = context.getString(R.string.downloading)
            callback.showToast(successMessage)
            try {
                // The file name is the current time in milliseconds, so repeated downloads create
                // new files rather than overwriting one another. When getSaveDirectory returns
                // null, nothing is written and no toast beyond the first is shown.
                DocumentHelper.getSaveDirectory(context)?.let { dir ->
                    val filePath = dir + "/${System.currentTimeMillis()}.png"
                    val fOut = FileOutputStream(filePath)
                    val bitmap = captureView(binding.cvContent)
                    // PNG is lossless, so Android ignores the quality argument of 100.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
                    fOut.close()
                    val successMessageCompleted =
                        context.getString(R.string.download_completed)
                    callback.showToast(successMessageCompleted)
                    val file = File(filePath)
                    // Asks the media scanner to index the new file so it appears in gallery apps.
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    intent.data = Uri.fromFile(file)
                    context.sendBroadcast(intent)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                val errorMessage = context.getString(R.string.download_failed)
                callback.showToast(errorMessage)
            }
        } else {
            val permissionRequests =
                callback.createPermissionRequests(Manifest.permission.WRITE_EXTERNAL_STORAGE)

            // 345 is the request code handed to the callback along with the built requests.
            callback.requestPermissions(
                345,
                *permissionRequests
            )
        }
    }


    private fun getCacheImageUri(): Uri? {
        // Resolves to the cache directory itself, the same place saveCapturedImage writes to.
        val imagePath = File(context.cacheDir, ".")
        val newFile = File(imagePath, "image.png")
        if (!newFile.exists()) return null

        // FileProvider throws IllegalArgumentException if the provider's configured paths do not
        // cover this cache file.
        return FileProvider.getUriForFile(
            context, context.resources
                .getString(R.string.classplus_provider_authority), newFile
        )
    }

    private fun getCurrentTutorId(context: Context): Int {
        // Returns -1 when no tutor id has been stored.
        return context.getSharedPreferences("classplus_pref", Context.MODE_PRIVATE)
            .getInt("PREF_KEY_CURRENT_TUTOR_ID", -1)
    }

    // Helper function to load images from URLs
    private fun loadImage(imageView: ImageView, url: String?) {
        // A null url leaves the view's current image untouched.
        if (url != null) {
            Glide.with(context).load(url).into(imageView)
        }
    }

    private fun setupContent() {
        val organizationDetails = callback.getOrganizationDetails()

        // These assignments run even when organizationDetails is null, which replaces any existing
        // appIconUrl and orgName with null.
        sharingData.templateData?.apply {
            appIconUrl = organizationDetails?.appIconUrl
        }

        sharingData.templateData?.apply {
            orgName = organizationDetails?.orgName
        }

        // Color strings must be in a form Color.parseColor accepts, such as #RRGGBB. It throws
        // IllegalArgumentException otherwise, and nothing in setup catches it.
        sharingData.textColor?.let {
            binding.type1Caption.setTextColor(Color.parseColor(it))
            binding.type1Note.setTextColor(Color.parseColor(it))
        }

        // Handle main content (image or template)
        sharingData.mainImageUrl?.let { imageUrl ->
            // Show main content image
            ViewUtils.show(binding.ivMainContentImage)

            val layoutParams = binding.ivMainContentImage.layoutParams
            // One value sets both height and width, giving a square image. When imageSize is null,
            // each dimension keeps its layout value.
            layoutParams.height = sharingData.imageSize?.toInt() ?: layoutParams.height
            layoutParams.width = sharingData.imageSize?.toInt() ?: layoutParams.width

            // loadImage returns Unit, so the run branch below runs only when mainImageUrl is null.
            // There the template type picks which group is bound, and an unknown or null type
            // shows a toast and binds none.
            loadImage(binding.ivMainContentImage, imageUrl)
        } ?: run {
            // Show appropriate template based on type
            when (sharingData.templateData?.templateType) {
                "template_type_1" -> bindTemplateType1(sharingData.templateData!!)
                "template_type_2" -> bindTemplateType2(sharingData.templateData!!)
                "template_type_3" -> bindTemplateType3(sharingData.templateData!!)
                else -> Toast.makeText(
                    context,
                    context.getString(R.string.not_a_valid_template),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Show title and description if available
        sharingData.title?.let {
            // The title and description are revealed only when present.
            ViewUtils.show(binding.tvTitle)
            binding.tvTitle.text = it
        }

        sharingData.description?.let {
            ViewUtils.show(binding.tvDescription)
            binding.tvDescription.text = it
        }

        // Setup CTAs
        sharingData.cta1?.let { webCta ->
            ViewUtils.show(binding.cta1)
            binding.cta1Text.text = webCta.text
            binding.cta1Text.setTextColor(Color.parseColor(webCta.textColor))

            loadImage(binding.ivWhatsAppIcon, webCta.iconUrl)
            applyCtaStyle(binding.cta1, webCta.fillColor, webCta.strokeColor)
            // Whatever its text says, cta1 always starts the WhatsApp flow, cta2 the download flow
            // and cta3 the other-apps share.
            binding.cta1.setOnClickListener(::onWhatsAppClick)
        }

        sharingData.cta2?.let { downloadCta ->
            ViewUtils.show(binding.cta2)
            binding.cta2Text.text = downloadCta.text
            binding.cta2Text.setTextColor(Color.parseColor(downloadCta.textColor))


            loadImage(binding.ivDownloadIcon, downloadCta.iconUrl)
            applyCtaStyle(binding.cta2, downloadCta.fillColor, downloadCta.strokeColor)
            binding.cta2.setOnClickListener(::onDownloadClick)
        }

        sharingData.cta3?.let { shareCta ->
            ViewUtils.show(binding.cta3)

            // Load icon
            loadImage(binding.ivShare, shareCta.iconUrl)
            applyCtaStyle(binding.cta3, shareCta.fillColor, shareCta.strokeColor)
            shareCta.text?.let { text ->
                // Show text
                ViewUtils.show(binding.tvShare)
                binding.tvShare.text = text

                // The width is changed only when the share text is shown and there is no download
                // button.
                if (sharingData.cta2 == null) {
                    binding.cta3.layoutParams.width = 0
                }
            }

            // Without a textColor, tvShare keeps its layout colour.
            shareCta.textColor?.let { color ->
                binding.tvShare.setTextColor(Color.parseColor(color))
            }


            binding.cta3.setOnClickListener(::onShareOtherAppsClick)
        }
    }

    override fun onStart() {
        super.onStart()
        // Opens the sheet fully instead of at its collapsed height, so the whole preview and all
        // buttons are visible.
        if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun trackEvent(eventName: String) {
        try {
            val bundle = HashMap<String, Any>().apply {
                sharingData.analyticsEventData?.featureName?.let {
                    put("feature_name", it)
                }
                sharingData.templateData?.achievedNumber?.let {
                    // The achieved number is trimmed and parsed, so " 95 " is sent as 95.
                    // Non-numeric text throws NumberFormatException, and the catch below logs it,
                    // so the event is not sent.
                    put("achieved_number", it.trim().toInt())
                }
                put("screen_name", "home")
                // Sends -1 when no tutor id is stored.
                put("tutor_id", getCurrentTutorId(context))
            }
            AnalyticsTracker.sendEvent(eventName, bundle, context)
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }
    }

    private fun trackEventWithExtras(eventName: String) {
        try {
            val bundle = HashMap<String, Any>().apply {
                // Only the extras map is sent; feature_name, screen_name and tutor_id are not
                // added here.
                sharingData.analyticsEventData?.extras?.let {
                    putAll(it)
                }
            }
            AnalyticsTracker.sendEvent(eventName, bundle, context)
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }
    }

    private fun saveCapturedImage() {
        try {
            // This is the same directory that getCacheImageUri reads from.
            val imagePath = File(context.cacheDir, ".")
            imagePath.mkdirs()
            // One fixed file name, overwritten on every share; if the write fails, image.png is
            // removed and the user is told, so no image is shared.
            val fOut = FileOutputStream("$imagePath/image.png")
            // Captured at the view's current on-screen size, since no fixed dimensions are passed.
            val bitmap = captureView(binding.cvContent)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
            fOut.close()
        } catch (e: IOException) {
            e.printStackTrace()
            File(context.cacheDir, "image.png").delete()
            callback.showToast(context.getString(R.string.download_failed))
        }
    }


    private fun applyCtaStyle(
        view: View,
        fillColor: String?,
        strokeColor: String?
    ) {
        // mutate gives this view its own drawable state, so recolouring does not affect other
        // views sharing the same background. The background must be a GradientDrawable, or the
        // cast throws.
        val background = view.background.mutate() as GradientDrawable

        fillColor?.let {
            background.setColor(Color.parseColor(it))
        }
        strokeColor?.let {
            // The stroke width is 1 pixel.
            background.setStroke(1, Color.parseColor(it))
        }
    }


    private fun shareToWhatsApp(uri: Uri, message: String?) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        // Lets the receiving app read the content URI without holding any storage permission.
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The MIME type is taken from the content resolver, so the receiver sees the provider's
        // type for image.png.
        sendIntent.setDataAndType(uri, context.contentResolver.getType(uri))
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri)
        sendIntent.putExtra(Intent.EXTRA_TEXT, message)
        // Restricting the package makes Android throw ActivityNotFoundException when WhatsApp is
        // absent, which the catch handles.
        sendIntent.setPackage("com.whatsapp")

        try {
            context.startActivity(sendIntent)
        } catch (e: ActivityNotFoundException) {
            // When WhatsApp is not installed, ShareHelper is given only the message, not the
            // image.
            ShareHelper.getInstance().shareViaWhatsApp(message, context)
        }
    }


    private fun shareWithChooser(uri: Uri, message: String?) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        sendIntent.setDataAndType(uri, context.contentResolver.getType(uri))
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri)
        sendIntent.putExtra(Intent.EXTRA_TEXT, message)
        // Unlike the WhatsApp path, there is no fallback if startActivity throws.
        context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.choose_app)))
    }


    private fun bindTemplateType3(data: TemplateData) {
        ViewUtils.show(binding.clTemplateType3)

        // Load images
        data.bgImageUrl?.let { loadImage(binding.bgImageType3, it) }

        // Apply text color
        data.textColor?.let {
            binding.type3Line2.setTextColor(Color.parseColor(it))
            binding.type3Line4.setTextColor(Color.parseColor(it))
            binding.type3Line6.setTextColor(Color.parseColor(it))
        }

        // Load texts
        data.achievedNumber?.let { binding.type3Achieved.text = it }
        // Each text is set only when non-null, so missing fields keep the layout's placeholder
        // text.
        data.subtitle?.let { binding.type3Line2.text = it }
        data.line3?.let { binding.type3Line3.text = it }
        data.line4?.let { binding.type3Line4.text = it }
        data.line5?.let { binding.type3Line5.text = it }
        data.line6?.let { binding.type3Line6.text = it }
        data.footer?.let { binding.type3Footer.text = it }
        data.caption?.let { binding.type3Caption.text = it }
        data.note?.let { binding.type3Note.text = it }
        data.logoUrl?.let { loadImage(binding.ivLogoType3, it) }
    }

    private fun bindTemplateType2(data: TemplateData) {
        ViewUtils.show(binding.clTemplateType2)

        // Load images
        data.bgImageUrl?.let { loadImage(binding.bgImageType2, it) }
        data.frontImageUrl?.let { loadImage(binding.frontImageType2, it) }

        // Apply text color
        data.textColor?.let {
            // The type-2 caption and note are not recoloured here or in setupContent.
            binding.type2Achieved.setTextColor(Color.parseColor(it))
            binding.type2Line2.setTextColor(Color.parseColor(it))
        }

        // Load texts
        data.achievedNumber?.let { binding.type2Achieved.text = it }
        data.subtitle?.let { binding.type2Line2.text = it }
        data.caption?.let { binding.type2Caption.text = it }
        data.note?.let { binding.type2Note.text = it }
        data.logoUrl?.let { loadImage(binding.ivLogoType2, it) }
    }

    private fun bindTemplateType1(data: TemplateData) {
        ViewUtils.show(binding.clTemplateType1)

        // Load images
        data.bgImageUrl?.let { loadImage(binding.bgImage, it) }
        data.frontImageUrl?.let { loadImage(binding.frontImage, it) }

        // Apply text color
        data.textColor?.let {
            // Only the achieved number takes the template colour here. The type-1 caption and note
            // are coloured from sharingData.textColor in setupContent.
            binding.type1Achieved.setTextColor(Color.parseColor(it))
        }

        data.achievedNumber?.let { binding.type1Achieved.text = it }
        data.subtitle?.let { binding.type1Line2.text = it }
        data.caption?.let { binding.type1Caption.text = it }
        data.note?.let { binding.type1Note.text = it }
        data.logoUrl?.let { loadImage(binding.ivLogo, it) }
    }
}

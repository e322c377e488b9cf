package app.update

import android.content.Context
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleOwner
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.apkinstall.ApkInstallBottomSheet
import app.apkinstall.ApkInstallListener
import app.common.utils.DocumentHelper
import app.common.utils.FileUtils
import app.common.utils.TestConstants
import co.classplus.app.ClassplusApplication
import co.classplus.app.ui.common.videostore.batchdetail.FileDownloadWorker
import co.stan.xxnzg.R
import app.common.utils.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.config.AppSessionInfo
import java.io.File

/**
 * A helper object to manage all logic related to checking, downloading, and handling app updates.
 */
object AppUpdateHelper {

    /**
     * Checks if a file with a given name exists in the app's download directory.
     */
    fun checkLocalFile(apkName: String, context: Context): Pair<Boolean, File> {
        val path = DocumentHelper.getApkDirectory(context, apkName)
        val outputFile = File(path, buildFilePath(apkName))
        return Pair(outputFile.exists(), outputFile)
    }

    /**
     * Extracts a flavor type from a given string.
     */
    fun extractFlavor(source: String?): String {
        var flavor = FLAVOR_UNIVERSAL
        if (source != null) {
            val startIndex = source.indexOf('/') + 1
            val endIndex = source.indexOf('-')
            if (endIndex > startIndex) {
                flavor = source.substring(endIndex + 1).substringBefore('.')
            }
        }
        return flavor
    }

    /**
     * Prefixes the given file name with the application's package name.
     */
    fun buildFilePath(fileName: String?): String {
        return "${ClassplusApplication.instance.packageName}${fileName}${DEFAULT_APK_FORMAT}"
    }

    /**
     * Enqueues a download of the given link and watches its progress.
     */
    private fun downloadFile(
        context: Context,
        link: String?,
        fileName: String?,
        lifeCycleOwner: LifecycleOwner,
        downloadPath: String?,
        apkInstallBottomSheet: ApkInstallBottomSheet?,
    ) {
        val (workRequest, confirmDialog) =
            FileDownloadWorker.createWorkRequest(context, link, buildFilePath(fileName), downloadPath)

        CoroutineScope(Dispatchers.Main).launch {
            val appContext = ClassplusApplication.getClassplusApplicationContext()
            val workManager = try {
                WorkManager.getInstance(appContext)
            } catch (e: IllegalStateException) {
                androidx.work.WorkManager.initialize(appContext, androidx.work.Configuration.Builder().build())
                WorkManager.getInstance(appContext)
            }
            workManager.enqueue(workRequest)
            workManager.getWorkInfoByIdLiveData(workRequest.id).observe(
                lifeCycleOwner
            ) { workInfo ->
                if (workInfo?.state == WorkInfo.State.SUCCEEDED) {
                    confirmDialog.cancel()
                } else if (workInfo?.state == WorkInfo.State.FAILED) {
                    apkInstallBottomSheet?.setButtonsEnabled(true)
                }
            }
        }

        DocumentHelper.trackEvent(
            ClassplusApplication.getClassplusApplicationContext(),
            AppSessionInfo.getEventData()
        )
    }

    /**
     * Builds the update bottom sheet, marking the update as required when the flag is set.
     */
    fun buildUpdateDialog(
        currentVersion: Int,
        context: Context,
        callback: ApkInstallListener,
        enableBlurForLiveClass: Boolean = false
    ): ApkInstallBottomSheet {

        val updateAppDetails = context.getString(R.string.please_update_the_app_to_use_latest_features)
        val updateAppSteps = if (!supportsSilentInstall()) {
            context.getString(R.string.app_update_available_steps)
        } else {
            context.getString(R.string.app_update_steps_with_setting_permission)
        }
        val animationRes = if (!supportsSilentInstall()) {
            R.raw.full_apk_d
        } else {
            R.raw.apk_install_only
        }
        val title: String
        val replaceButtonVisibility: Int
        // The value is the sheet's cancel mode: a required update cannot be closed, an offered one can.
        if (ViewUtils.isEnabled(currentVersion)) {
            title = context.getString(R.string.app_update_req)
            replaceButtonVisibility = TestConstants.YesNo.NO.value
        } else {
            title = context.getString(R.string.app_update_available)
            replaceButtonVisibility = TestConstants.YesNo.YES.value
        }
        return ApkInstallBottomSheet.newInstance(
            title,
            updateAppDetails,
            updateAppSteps,
            animationRes,
            callback,
            replaceButtonVisibility,
            enableBlurForLiveClass
        )
    }


    fun showNotAvailable(
        filePath: File, context: Context
    ) {
        val message = context.getString(R.string.not_available)
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Returns 1 if v1 is the higher version, 2 if v2 is, and 0 otherwise.
     */
    fun compareVersions(v1: String?, v2: String?): Int {
        if (v1.isNullOrEmpty() || v2.isNullOrEmpty()) return 0
        val parts1 = v1.split('.').map { it.toIntOrNull() ?: 0 }
        val parts2 = v2.split('.').map { it.toIntOrNull() ?: 0 }
        val maxLength = maxOf(parts1.size, parts2.size)
        for (i in 0 until maxLength) {
            val num1 = parts1.getOrNull(i) ?: 0
            val num2 = parts2.getOrNull(i) ?: 0
            if (num1 != num2) {
                return if (num1 > num2) 1 else 2
            }
        }
        return 0 // They are equal
    }

    fun downloadIfNeeded(
        downloadedFileName: String?,
        link: String?,
        sheet: ApkInstallBottomSheet?,
        lifecycleOwner: LifecycleOwner,
        context: Context
    ) {
        if (!ViewUtils.isNotNullOrEmpty(downloadedFileName) || !ViewUtils.isNotNullOrEmpty(link)) return

        val (exists, outFile) = checkLocalFile(downloadedFileName ?: "", context)
        if (exists) {
            FileUtils.openFile(context, FileProvider.getUriForFile(context, context.getString(R.string.classplus_provider_authority), outFile), "apk")
        } else {
            Toast.makeText(context, R.string.downloading, Toast.LENGTH_SHORT).show()
            sheet?.setButtonsEnabled(false)
            launchDownload(link, context, lifecycleOwner, sheet, downloadedFileName, outFile.parent)
        }
    }

    fun isValidFileName(fileName: String) = fileName.endsWith("", true)

    fun launchDownload(
        apkUrl: String?,
        ctx: Context,
        owner: LifecycleOwner,
        sheet: ApkInstallBottomSheet?,
        apkName: String?,
        basePath: String?
    ) {
        val baseName = apkUrl?.substringBeforeLast('.') + "-" + getDensitySuffix(ctx)
        CoroutineScope(Dispatchers.Main).launch {
            if (!isFileDownloaded(apkName.orEmpty())) {
                downloadFile(ctx, apkUrl, apkName, owner, basePath, sheet)
            }
        }
    }

    private suspend fun isFileDownloaded(fileNameWithoutExt: String) : Boolean {
        return withContext(Dispatchers.IO) {
            checkLocalFile(fileNameWithoutExt, ClassplusApplication.getClassplusApplicationContext()).first
        }
    }

    fun getDensitySuffix(context: Context): String {
        val density = context.resources.displayMetrics.densityDpi
        return when {
            density < 480 -> ""
            density < 640 -> ""
            else          -> ""
        }
    }
    private const val FLAVOR_UNIVERSAL = "Universal"
    private const val DEFAULT_APK_FORMAT = ""


    fun supportsSilentInstall(): Boolean {
        return true
    }

    /** Whether this app may install APKs (the "install unknown apps" setting, API 26+). */
    fun canInstallUnknownApps(): Boolean {
        val context = ClassplusApplication.getClassplusApplicationContext()
        return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O ||
            context.packageManager.canRequestPackageInstalls()
    }
}

/*
 * Hands the media being cropped to uCrop and writes the result to a new file in the activity's
 * cache directory. Before cropping starts, that output path is stored as cutPath on the current
 * media and on the matching entry in the data source. ImageCompressEngine reads cutPath first, so
 * the compressed image is the cropped one.
 */
package com.mj6789.mjycg.imageloader

import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropEngine
import com.luck.picture.lib.entity.LocalMedia
import com.mj6789.kotlin.utils.app.AppUtils
import com.mj6789.mjycg.R
import com.yalantis.ucrop.UCrop
import java.io.File

/**
 * When options is null, default options are built for each crop. They colour the status bar and
 * toolbar with colorPrimary and point the output at the cache file.
 */
class ImageCropEngine @JvmOverloads constructor(
    private val options: UCrop.Options? = null,
) : CropEngine {
    override fun onStartCrop(
        fragment: Fragment?,
        currentLocalMedia: LocalMedia?,
        dataSource: java.util.ArrayList<LocalMedia?>?,
        requestCode: Int,
    ) {
        // The crop is skipped if there is no fragment, or if the media has neither realPath nor
        // path.
        val activity = fragment?.requireActivity() ?: return
        val file = File(currentLocalMedia?.realPath ?: currentLocalMedia?.path ?: return)
        // The millisecond prefix gives each crop of the same source its own output name, such as
        // "<millis>_a.jpg".
        val destinationFile = File(activity.cacheDir.absolutePath + "/" + System.currentTimeMillis() + "_" + file.name)
        currentLocalMedia?.cutPath = destinationFile.absolutePath
        val selectedMedia = dataSource?.firstOrNull { it == currentLocalMedia }
        // The entry in dataSource also gets cutPath, so the list the selector later returns
        // carries the crop path.
        selectedMedia?.cutPath = destinationFile.absolutePath
        val destinationUri = Uri.fromFile(destinationFile)
        UCrop.of(Uri.fromFile(file), destinationUri)
            .withOptions(options ?: UCrop.Options().apply {
                setStatusBarColor(AppUtils.getColorById(activity, R.color.colorPrimary))
                setToolbarColor(AppUtils.getColorById(activity, R.color.colorPrimary))
                setCropOutputFileName(destinationFile.absolutePath)
            })
            .start(activity, fragment, requestCode)
    }
}

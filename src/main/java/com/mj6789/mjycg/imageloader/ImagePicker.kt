/*
 * Opens the PictureSelector gallery from an Activity or a Fragment, and returns the chosen media
 * through callbacks. Both overloads build the same chain: the gallery type, the Glide image
 * engine, a three-column grid and ImageCompressEngine, plus the crop engine unless it is null. The
 * caller's defaults block then runs on that model. The result list goes to onSuccess, and a cancel
 * goes to onCancel.
 */
package com.mj6789.mjycg.imageloader

import android.app.Activity
import androidx.fragment.app.Fragment
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlin.jvm.JvmStatic

object ImagePicker {
    /**
     * 打开图库选择图片
     */
    @JvmStatic
    @JvmOverloads
    fun pick(
        activity: Activity,
        galleryType: Int = SelectMimeType.ofImage(),
        imageCropEngine: ImageCropEngine? = ImageCropEngine(),
        defaults: (PictureSelectionModel.() -> Unit) = {
            setMaxSelectNum(1)
            setMinSelectNum(1)
            isDisplayCamera(true)
        },
        onCancel: () -> Unit = {},
        onSuccess: (ArrayList<LocalMedia>) -> Unit
    ) {
        PictureSelector.create(activity)
            .openGallery(galleryType)
            .setImageEngine(GlideEngine.createGlideEngine())
            .apply {
                setImageSpanCount(3)
                setCompressEngine(ImageCompressEngine())
                // Passing null for imageCropEngine turns cropping off. The default argument
                // creates a new ImageCropEngine on each call.
                if (null != imageCropEngine) {
                    setCropEngine(imageCropEngine)
                }
                // defaults runs after the span count and engines are set, so it can override them.
                // The default block limits selection to exactly one item and shows the camera
                // entry. A caller that supplies its own block loses those limits unless it sets
                // them again.
                defaults()
            }.isSyncCover(true)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>) {
                    onSuccess.invoke(result as ArrayList<LocalMedia>)
                }

                override fun onCancel() {
                    onCancel.invoke()
                }
            })
    }

    /**
     * 打开图库选择图片
     */
    @JvmStatic
    @JvmOverloads
    fun pick(
        fragment: Fragment,
        galleryType: Int = SelectMimeType.ofImage(),
        imageCropEngine: ImageCropEngine? = ImageCropEngine(),
        defaults: (PictureSelectionModel.() -> Unit) = {
            setMaxSelectNum(1)
            setMinSelectNum(1)
            isDisplayCamera(true)
        },
        onCancel: () -> Unit = {},
        onSuccess: (ArrayList<LocalMedia>) -> Unit
    ) {
        // Same chain as the Activity overload, but the selector is created from the fragment.
        PictureSelector.create(fragment)
            .openGallery(galleryType)
            .setImageEngine(GlideEngine.createGlideEngine())
            .apply {
                setImageSpanCount(3)
                setCompressEngine(ImageCompressEngine())
                if (null != imageCropEngine) {
                    setCropEngine(imageCropEngine)
                }
                defaults()
            }.isSyncCover(true)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>) {
                    onSuccess.invoke(result as ArrayList<LocalMedia>)
                }

                override fun onCancel() {
                    onCancel.invoke()
                }
            })
    }
}

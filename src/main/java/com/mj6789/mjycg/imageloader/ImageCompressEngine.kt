package com.mj6789.mjycg.imageloader

import android.content.Context
import android.webkit.MimeTypeMap
import com.luck.picture.lib.engine.CompressEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnCallbackListener
import java.io.File
import top.zibin.luban.Luban

class ImageCompressEngine : CompressEngine {
    override fun onStartCompress(
        context: Context?,
        list: ArrayList<LocalMedia>?,
        listener: OnCallbackListener<ArrayList<LocalMedia>>?,
    ) {
        // Compression happens inside get(), before the listener is called. Each item's input falls
        // back from cutPath to realPath to path, so cropped images are the ones compressed.
        Luban.with(context)
            .load(list?.map { File(it.cutPath ?: it.realPath ?: it.path) })
            .get().map {
                // These are new LocalMedia objects, not the input items. All four paths point at
                // the compressed file.
                LocalMedia.generateLocalMedia(
                    it.absolutePath,
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.extension)
                ).apply {
                    this.path = it.absolutePath
                    this.realPath = it.absolutePath
                    this.compressPath = it.absolutePath
                    this.cutPath = it.absolutePath
                }
            }.toTypedArray().apply {
                listener?.onCall(arrayListOf<LocalMedia>().also { it.addAll(this) })
            }
    }
}

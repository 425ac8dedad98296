package com.mj6789.mjycg.imageloader

import android.content.Context
import android.webkit.MimeTypeMap
import com.luck.picture.lib.engine.CompressEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnCallbackListener
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class ImageCompressEngine : CompressEngine {
    override fun onStartCompress(
        context: Context?,
        list: ArrayList<LocalMedia>?,
        listener: OnCallbackListener<ArrayList<LocalMedia>>?,
    ) {
        // Compression runs off the UI thread (launch()); the listener is called on the UI thread
        // once every item is done. Each item's input falls back from cutPath to realPath to path,
        // so cropped images are the ones compressed; an item that fails to compress is passed on
        // as it was.
        val result = ArrayList<LocalMedia>(list.orEmpty())
        var left = result.size
        Luban.with(context)
            .load(list?.map { File(it.cutPath ?: it.realPath ?: it.path) })
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {}

                override fun onSuccess(index: Int, file: File) {
                    // These are new LocalMedia objects, not the input items. All four paths point
                    // at the compressed file.
                    result[index] = LocalMedia.generateLocalMedia(
                        file.absolutePath,
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)
                    ).apply {
                        this.path = file.absolutePath
                        this.realPath = file.absolutePath
                        this.compressPath = file.absolutePath
                        this.cutPath = file.absolutePath
                    }
                    if (--left == 0) listener?.onCall(result)
                }

                override fun onError(index: Int, e: Throwable?) {
                    if (--left == 0) listener?.onCall(result)
                }
            }).launch()
    }
}

/*
 * Finds CAD drawings, meaning files whose extension contains "dwg" or "dwt", in two independent
 * ways. loadCadList queries the MediaStore external files table, newest modification first, and
 * emits CadFileModel entries from a background thread. scanCadFile walks external storage
 * recursively and passes each readable match to CadFileUtil.scan. When that walk returns, it posts
 * true to finishLiveData. The two paths share only the extension test; the list query does not
 * wait for the scan.
 */
package com.zaltabex.cad.model

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.cad.utils.CadFileUtil
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CadViewModel : BaseViewModel2() {
    //文件加载完成监听
    @JvmField val finishLiveData = MutableLiveData<Boolean>()


    /**
     * 获取最近使用的CAD的文件
     */
    fun loadCadList(context: Context): LiveData<MutableList<CadFileModel>> {
        // The query runs off the main thread only once this LiveData becomes active, and emits a
        // single list.
        return liveData(Dispatchers.IO) {
            emit(getDocumentInfo(context))
        }
    }

    /**
     * Row order follows the query's descending DATE_MODIFIED sort. A null cursor or a thrown
     * exception yields whatever has been collected so far, possibly empty.
     */
    private fun getDocumentInfo(context: Context): MutableList<CadFileModel> {
        val arrayList = mutableListOf<CadFileModel>()

        //格式化时间
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        try {
            // No selection is passed, so every indexed file row is read and CAD filtering happens
            // in Kotlin.
            val cursor = context.contentResolver.query(
                MediaStore.Files.getContentUri("external"),
                arrayOf(
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.SIZE,
                    MediaStore.Files.FileColumns.DATE_MODIFIED,
                ),
                null,
                null,
                MediaStore.Files.FileColumns.DATE_MODIFIED + " desc"
            ) ?: return arrayList
            cursor.use {
                while (it.moveToNext()) {
                    // A failing row is skipped, the rest are still read
                    runCatching {
                        val idIndex = it.getColumnIndex(
                            MediaStore.Files.FileColumns._ID
                        )
                        // This returns from the runCatching lambda only, skipping this row rather
                        // than ending the loop.
                        if (idIndex == -1) return@runCatching
                        val id: Long = it.getLong(idIndex)
                        val contentUri: Uri = ContentUris.withAppendedId(
                            MediaStore.Files.getContentUri("external"), id
                        )
                        var path = ""

                        val dataIndex = it.getColumnIndex(
                            MediaStore.Files.FileColumns.DATA
                        )
                        if (dataIndex != -1) {
                            path = it.getString(dataIndex)//文件的完整路径
                        }
                        val file = File(path)
                        // The extension is the text after the last dot, and the test is
                        // case-sensitive: "plan.dwg" gives "dwg" and passes, "PLAN.DWG" gives
                        // "DWG" and is skipped.
                        val suffix = file.extension
                        //选出CAD类型的文件
                        if (suffix.contains("dwg") || suffix.contains("dwt")) {
                            var fileSize = 0L
                            val sizeIndex = it.getColumnIndex(
                                MediaStore.Files.FileColumns.SIZE
                            )
                            if (sizeIndex != -1) {
                                //文件大小
                                fileSize = it.getLong(sizeIndex)
                            }
                            var modifyTime = 0L
                            val modifyIndex = it.getColumnIndex(
                                MediaStore.Files.FileColumns.DATE_MODIFIED
                            )
                            if (modifyIndex != -1) {
                                // DATE_MODIFIED is in seconds and Date needs milliseconds, so 60
                                // becomes 60000. A missing column leaves 0, which formats as the
                                // epoch start in the local time zone.
                                modifyTime = it.getLong(modifyIndex) * 1000
                            }
                            LogUtils.d("本地路径$path")
                            arrayList.add(
                                CadFileModel(
                                    file.name, path, sdf.format(Date(modifyTime)), fileSize, contentUri
                                )
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions are swallowed here, so the caller gets the rows gathered before the
            // failure.
            e.printStackTrace()
        }
        return arrayList
    }

    /**
     * 扫描所有CAD文件
     */
    fun scanCadFile(context: Context): Job = launch(coroutineContext) {
        val file = Environment.getExternalStorageDirectory()
        scanFile(context, file)
        // postValue allows the call from a non-main thread, and it runs only after the whole
        // recursive walk returns.
        finishLiveData.postValue(true)
    }

    private fun scanFile(context: Context, dir: File) {
        // listFiles gives null for a non-directory or an unlistable one; both that and an empty
        // folder end this branch before logging.
        val files = dir.listFiles()
        if (files == null || files.isEmpty()) {
            return
        }
        LogUtils.d("scanFile-dir->" + dir.absolutePath)
        for (file in files) {
            LogUtils.d("scanFile-->" + file.absolutePath)
            if (file.isDirectory) {
                // Recursion depth equals the folder nesting depth, and every entry is logged.
                scanFile(context, file)
            } else if (file.isFile && file.canRead()) {
                val suffix = file.extension
                if (suffix.contains("dwg") || suffix.contains("dwt")) {
                    CadFileUtil.scan(file, context)
                }
            }
        }
    }
}

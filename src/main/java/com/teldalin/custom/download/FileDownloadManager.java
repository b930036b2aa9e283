/*
 * Starts one download from a URL to a file path through FileDownloader and forwards its events to
 * an optional DownloaderListener. The caller first gets 0, then floored percentages while the
 * total size is known, then 100 and onCompleted on success. Failures arrive as onError with the
 * exception message, and warn passes the task on. The task runs in a one-task FileDownloadQueueSet
 * that owns the listener and allows one automatic retry. With a null listener the download still
 * runs and only logs.
 */
package com.teldalin.custom.download;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;

/** 下载管理器
 */
public class FileDownloadManager {

    /**
     * @param url 下载地址
     * @param path 存储路径
     */
    public static void downloadFile(String url,String path,DownloaderListener listener){
        // Reporting 0 before the task is queued lets the caller reset its progress display right
        // away.
        if (listener!=null){
            listener.onProgress(0);
        }
        //下载监听
        FileDownloadListener fileDownloadListener = new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
                Log.d("fileDownloader===>", "pending");
            }

            @Override
            protected void connected(BaseDownloadTask baseDownloadTask, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                Log.d("fileDownloader===>", "connected etag==" + etag + "isContinue==" + isContinue);
            }

            @Override
            protected void progress(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
                LogUtils.d(soFarBytes, totalBytes);
                // Whole-file percentage: 512 of 2048 bytes gives 25.0, floored to 25. An unknown
                // total (0 or less) gives none, so nothing is reported until completed.
                double progress = (soFarBytes*1.0/totalBytes*1.0) * 100.0;
                Log.d("fileDownloader===>", "progress===" + progress);
                if(listener!=null && totalBytes>0){
                    listener.onProgress((int) Math.floor(progress));
                }
            }

            @Override
            protected void blockComplete(BaseDownloadTask baseDownloadTask) {
                Log.d("fileDownloader===>", "blockComplete");
            }

            // Retries and pauses are not passed to the listener, so an automatic retry stays
            // invisible to the caller.
            @Override
            protected void retry(BaseDownloadTask baseDownloadTask, Throwable throwable, int retryingTimes, int soFarBytes) {

            }

            @Override
            protected void completed(BaseDownloadTask baseDownloadTask) {
                Log.d("fileDownloader===>", "completed");
                if(listener!=null){
                    // FileDownloader sends no progress once every byte is in, so 100 is reported here.
                    listener.onProgress(100);
                    listener.onCompleted(baseDownloadTask);
                }
            }

            @Override
            protected void paused(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void error(BaseDownloadTask baseDownloadTask, Throwable throwable) {
                // getMessage can be null, so onError may receive null instead of text.
                Log.d("fileDownloader===>", "error" + throwable.getMessage());
                if(listener!=null){
                    listener.onError(throwable.getMessage());
                }
            }

            @Override
            protected void warn(BaseDownloadTask baseDownloadTask) {
                Log.d("fileDownloader===>", "warn");
                if(listener!=null){
                    listener.warn(baseDownloadTask);
                }
            }
        };
        //下载功能
        BaseDownloadTask baseDownloadTask = FileDownloader.getImpl().create(url)
                .setTag(url)
                .setPath(path);
        //队列下载
        FileDownloadQueueSet queueSet = new FileDownloadQueueSet(fileDownloadListener);
        // One failed attempt is retried once before error, and so onError, is called.
        queueSet.setAutoRetryTimes(1);
        queueSet.downloadTogether(baseDownloadTask);
        // start must come after downloadTogether; it launches the tasks queued so far, here just
        // one.
        queueSet.start();
    }
}

/*
 * Receives a download's results: completion with its task, whole percentages, warnings, and error
 * messages.
 */
package com.teldalin.custom.download;

import com.liulishuo.filedownloader.BaseDownloadTask;

public interface DownloaderListener {

    void onCompleted(BaseDownloadTask task);

    void onProgress(int progress);

    void warn(BaseDownloadTask task);

    void onError(String msg);
}

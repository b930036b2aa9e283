/*
 * Scans external storage for CAD drawing files each time the service is started, and stores the
 * result as a JSON list under KEY_CADFILE_LIST in MMKV. The recursive walk in searchFile runs on
 * an RxJava IO thread and returns one list of string-keyed maps. onNext receives that list on the
 * main thread, turns the maps into CadFileModel objects, drops later entries that repeat an
 * earlier file name, and saves the list. Binding is refused, so the service can only be started.
 */
package com.zaltabex.cad.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.cad.model.CadFileModel;
import com.zaltabex.cad.utils.CadKVConstants;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CadFileService extends Service {
    /**
     * Holds the deduplicated result of the latest scan; onNext clears and refills it, so only the
     * newest scan survives.
     */
    private List<CadFileModel> cadFileModelList = new ArrayList<>();

    public CadFileService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command launches a new scan, even if an earlier one is still running.
        initData();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void initData() {
        loadCadFileDatas();

    }

    private void loadCadFileDatas() {
        Observable.create(new ObservableOnSubscribe<List<Map<String, Object>>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<Map<String, Object>>> emitter) throws Exception {
                        // Emits exactly one list, which is the full result of the walk from the
                        // external storage root, computed on the IO scheduler.
                        emitter.onNext(searchFile(CadFileService.this, ".dwg", Environment.getExternalStorageDirectory()));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<List<Map<String, Object>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<Map<String, Object>> objects) {
                        List<CadFileModel> list = new ArrayList<>();
                        // The list is cleared here, not when the scan starts, so the previous
                        // result stays intact until the new one arrives.
                        cadFileModelList.clear();
                        if (objects.size() > 0) {
                            for (int i = 0; i < objects.size(); i++) {
                                CadFileModel cadFileModel = new CadFileModel();
                                // Each map holds strings under these four keys, so toString and
                                // Long.parseLong succeed; "size" was written as the decimal byte
                                // length.
                                cadFileModel.setFileName(objects.get(i).get("fileName").toString());
                                cadFileModel.setFilePath(objects.get(i).get("path").toString());
                                cadFileModel.setFileCreateTime(objects.get(i).get("time").toString());
                                cadFileModel.setFileSize(Long.parseLong(objects.get(i).get("size").toString()));
                                list.add(cadFileModel);
                            }

                            // Keep only the first file of each name
                            for (int i = 0; i < list.size(); i++) {
                                boolean hasSameName = false;
                                for (int j = 0; j < cadFileModelList.size(); j++) {
                                    // Names are compared exactly, so two files named "a.dwg" in
                                    // different folders collapse into whichever one the walk met
                                    // first, while "a.dwg" and "A.dwg" are both kept.
                                    if (list.get(i).getFileName().equals(cadFileModelList.get(j).getFileName())) {
                                        hasSameName = true;
                                        break;
                                    }
                                }
                                if (!hasSameName) {
                                    cadFileModelList.add(list.get(i));
                                }
                            }
                        }
                        // This is written even when nothing was found, which stores an empty JSON
                        // array and replaces any earlier list.
                        MmkvUtils.save(CadKVConstants.KEY_CADFILE_LIST,new Gson().toJson(cadFileModelList));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Walks the tree under file depth first and collects one map per match. Returns an empty list
     * when external storage is not mounted or the directory cannot be listed.
     */
    private List<Map<String, Object>> searchFile(Context context, String key, File file) {
        List<Map<String, Object>> myList = new ArrayList<Map<String, Object>>();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (int i = 0, n = 0; i < files.length; i++) {
                    File myfile = files[i];
                    if (myfile.isDirectory()) {
                        // Directories are matched as well, without regard to case: a folder named
                        // "Old.DWG" is added as an entry and is then still searched.
                        int index = myfile.getName().toLowerCase().lastIndexOf(key);
                        if (index > -1) {
                            Map<String, Object> map = new HashMap<String, Object>();
                            map.put("number", n);
                            map.put("fileName", myfile.getName());
                            map.put("path", myfile.getPath());
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            String time = dateFormat.format(new Date(myfile.lastModified()));
                            map.put("time", time);
                            String size = "" + myfile.length();
                            map.put("size", size);
                            myList.add(map);
                        }
                        // Subdirectories that cannot be read are skipped rather than searched.
                        if (myfile.canRead()) {
                            List<Map<String, Object>> result = searchFile(context, key, myfile);
                            myList.addAll(result);
                        }
                    } else {
                        try {
                            // Matches the key anywhere in the name, in all-lowercase or
                            // all-uppercase form: "a.dwg", "A.DWG" and "a.dwg.bak" match, but
                            // "a.Dwg" does not.
                            if (myfile.getName().indexOf(key) > -1 || myfile.getName().indexOf(key.toUpperCase()) > -1) {
                                Map<String, Object> map = new HashMap<String, Object>();
                                map.put("number", n);
                                map.put("fileName", myfile.getName());
                                map.put("path", myfile.getPath());
                                // The time is the last-modified stamp, not a creation time,
                                // formatted to the minute in the default time zone.
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                String time = dateFormat.format(new Date(myfile.lastModified()));
                                map.put("time", time);
                                String size = "" + myfile.length();
                                map.put("size", size);
                                myList.add(map);
                                n++;
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort("查找发生错误!");
                        }
                    }
                }
            }
        }
        return myList;
    }
}

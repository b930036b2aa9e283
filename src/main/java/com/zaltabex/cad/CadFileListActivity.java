/*
 * Lists CAD files from the view model in a vertical RecyclerView and lets the user open, rename,
 * delete or share each one. The adapter and the view model's list observers share one list that is
 * changed in place and then refreshed with notifyDataSetChanged. A refresh tap shows a loading
 * dialog and asks the view model to rescan; each emission of finishLiveData then reloads the list
 * into that shared list. Tapping an item's menu stores that item in selectedCadFileModel, which
 * every menu action later reads. Rename and delete write the changed list back to MMKV as JSON.
 */
package com.zaltabex.cad;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.cad.adapter.CadFileAdapter;
import com.zaltabex.cad.dialog.CadRenameDialog;
import com.zaltabex.cad.model.CadFileModel;
import com.zaltabex.cad.model.CadViewModel;
import com.zaltabex.cad.utils.CadKVConstants;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2;
import com.zaltabex.module_home.R;
import com.zaltabex.module_home.databinding.CadActivityCadFileListBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.quatevik.cadviewer.DwgViewer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CadFileListActivity extends BaseViewModelActivity2<CadViewModel, CadActivityCadFileListBinding> {
    /**
     * Backing list handed to the adapter, so it is cleared and refilled rather than replaced; the
     * adapter would otherwise keep showing the old instance.
     */
    final List<CadFileModel> cadFileModelList = new ArrayList<>();
    /**
     * Set only by the menu callback before the bottom sheet opens, and read by all three menu
     * actions.
     */
    private CadFileModel selectedCadFileModel;
    private BottomSheetDialog cadFileMenuDialog;
    CadFileAdapter cadFileAdapter;

    @Override
    protected CadViewModel createViewModel() {
        // Scoped to this activity, so the same CadViewModel instance is returned across
        // configuration changes.
        return new ViewModelProvider(this, getDefaultViewModelProviderFactory()).get(CadViewModel.class);
    }

    @Override
    protected CadActivityCadFileListBinding createViewBinding() {
        return CadActivityCadFileListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        MyStatusBarUtils.setStatusBarWhite(this, "#34363F");
        // The first callback handles the item's menu button and the second handles a tap on the
        // item itself.
        cadFileAdapter = new CadFileAdapter(this, R.layout.cad_item_cad_file, cadFileModelList, new CadFileAdapter.OnItemMenuClickListener() {
            @Override
            public void onClick(CadFileModel cadFileModel) {
                selectedCadFileModel = cadFileModel;
                showMenuDialog();
            }

            @Override
            public void itemClick(CadFileModel cadFileModel) {
                // A fresh viewer is created and initialised on every tap, then opened with the
                // tapped entry's file path.
                DwgViewer dwgViewer = new DwgViewer();
                dwgViewer.InitCADViewer(CadFileListActivity.this);
                dwgViewer.OpenDwgMarker(CadFileListActivity.this, cadFileModel.getFilePath(), "sample.dwg", "", 1);
            }
        });
        binding.rvCadFiles.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rvCadFiles.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives every item a bottom gap of 20 dp converted to pixels, including the last
                // one.
                outRect.bottom = SizeUtils.dp2px(20);
            }
        });
        binding.rvCadFiles.setAdapter(cadFileAdapter);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.ivRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        // Runs after each emission of finishLiveData, whatever its Boolean value, and fetches the
        // list again.
        model.finishLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean finish) {
                model.loadCadList(CadFileListActivity.this).observe(CadFileListActivity.this, cadFileModels -> {
                    // Hides the dialog opened in loadData one second after the list arrives;
                    // posting on ivBack only borrows that view's handler.
                    binding.ivBack.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideLoadingDialog();
                        }
                    }, 1000);
                    cadFileModelList.clear();
                    cadFileModelList.addAll(cadFileModels);
                    cadFileAdapter.notifyDataSetChanged();
                });
            }
        });
    }

    /**
     * The dialog stays up until finishLiveData emits and the reloaded list hides it.
     */
    private void loadData() {
        showLoadingDialog("刷新列表中...");
        model.scanCadFile(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refills the list on each resume so changes made while another screen was showing appear
        // here.
        model.loadCadList(this).observe(this, cadFileModels -> {
            cadFileModelList.clear();
            cadFileModelList.addAll(cadFileModels);
            cadFileAdapter.notifyDataSetChanged();
        });
    }

    private void showMenuDialog() {
        // A new sheet is built on each menu tap and replaces the field, so onClickListener
        // dismisses the most recently shown one.
        cadFileMenuDialog = new BottomSheetDialog(this, R.style.ResultDialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.cad_item_cad_file_menu, null);
        dialogView.findViewById(R.id.tv_rename).setOnClickListener(onClickListener);
        dialogView.findViewById(R.id.tv_delete).setOnClickListener(onClickListener);
        dialogView.findViewById(R.id.tv_share).setOnClickListener(onClickListener);
        cadFileMenuDialog.setContentView(dialogView);
        cadFileMenuDialog.show();
    }

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dismisses the sheet first, whichever action was chosen.
            cadFileMenuDialog.dismiss();
            if (v.getId() == R.id.tv_rename) {
                CadRenameDialog cadRenameDialog = new CadRenameDialog(CadFileListActivity.this, selectedCadFileModel.getFileName(), new CadRenameDialog.OnCadRenameListener() {
                    @Override
                    public void reName(String filename) {
                        String oldFilePath = selectedCadFileModel.getFilePath();
                        // Keeps the directory part up to the last slash and appends the new name,
                        // so /sdcard/cad/a.dwg renamed to b.dwg becomes /sdcard/cad/b.dwg. The old
                        // path must contain a slash, since lastIndexOf returns -1 otherwise and
                        // substring then throws.
                        String newFilePath = oldFilePath.substring(0, oldFilePath.lastIndexOf("/")) + File.separator + filename;
                        File oldFile = new File(oldFilePath);
                        File newFile = new File(newFilePath);
                        // renameTo reports failure by returning false rather than throwing, so the
                        // model and stored list stay unchanged in that case.
                        boolean result = oldFile.renameTo(newFile);
                        if (result) {
                            // The entry takes the new name and path, and the list is saved as
                            // JSON under KEY_CADFILE_LIST, only when the rename on disk succeeds.
                            selectedCadFileModel.setFileName(filename);
                            selectedCadFileModel.setFilePath(newFilePath);
                            MmkvUtils.save(CadKVConstants.KEY_CADFILE_LIST, new Gson().toJson(cadFileModelList));
                            cadFileAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort("重命名失败");
                        }
                    }
                });
                cadRenameDialog.setCancelable(false);
                cadRenameDialog.show();
            } else if (v.getId() == R.id.tv_delete) {
                // The entry leaves the list, and the stored list is rewritten, only after a
                // successful delete.
                File currentSelectedFile = new File(selectedCadFileModel.getFilePath());
                boolean deleteResult = currentSelectedFile.delete();
                if (deleteResult) {
                    // Removal uses the model's equals, and the contains check turns an absent
                    // entry into a no-op.
                    if (cadFileModelList.contains(selectedCadFileModel)) {
                        cadFileModelList.remove(selectedCadFileModel);
                    }
                    MmkvUtils.save(CadKVConstants.KEY_CADFILE_LIST, new Gson().toJson(cadFileModelList));
                    cadFileAdapter.notifyDataSetChanged();
                } else {
                    // A failed delete leaves the list as it was, and the toast appears only in
                    // debug builds.
                    if (AppUtils.isAppDebug()) {
                        ToastUtils.showShort("删除失败");
                    }
                }
            } else if (v.getId() == R.id.tv_share) {
                shareFile(selectedCadFileModel.getFilePath());
            }
        }
    };

    private void shareFile(String filePath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        File file = new File(filePath);
        // The authority is the package name plus .fileprovider and must match a FileProvider
        // declared in the manifest, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(CadFileListActivity.this, getPackageName() + ".fileprovider", file);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The wildcard type is sent straight to startActivity without a chooser, so the system
        // picks any app that accepts it.
        intent.setType("application/*");
        startActivity(intent);
    }
}

/*
 * Home screen that shows two rows of tutorial videos read from a bundled JSON asset and lets the
 * user pick a drawing file to either view or mark up. initView creates the permission helper, asks
 * the model to fill two lists from the asset, wires the buttons and both RecyclerViews, then
 * observes the model's LiveData and pushes each new list into its adapter. The three drawing
 * buttons share one listener that checks storage permissions, may request them, and starts a
 * system file chooser tagged with a request code. onActivityResult maps that code back to view or
 * markup mode and hands the resolved file path to DwgViewer.
 */
package com.zaltabex.module_home;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.cad.utils.CadTwoFileUtils;
import com.zaltabex.home.adapter.HomeHomeBasisVideoAdapter;
import com.zaltabex.home.adapter.HomeHomeRecommendVideoAdapter;
import com.zaltabex.libbasecoreui.utils.CustomItemDecoration;
import com.zaltabex.libbasecoreui.utils.QuickClickUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2;
import com.zaltabex.module_home.databinding.FragmentHomePageBinding;
import com.zaltabex.two.entity.AdvancedEntity;
import com.zaltabex.two.model.AdvancedModel;
import com.zaltabex.two.ustils.AssetsUtils;
import com.zaltabex.utils.PermissionTimeUtil;
import com.teldalin.custom.adapter.find_id.OnItemClickListener;
import com.teldalin.custom.adapter.find_id.RVBaseAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.quatevik.cadviewer.DwgViewer;

import java.util.List;

/**
 * ARouter path under which this fragment is registered, so other modules can look it up by string
 * instead of by class.
 */
@Route(path = "/home/route/HOME_PAGE")
public class HomePageFragment extends BaseViewModelFragment2<AdvancedModel, FragmentHomePageBinding> {

    /**
     * Request code for the view-only flow; onActivityResult switches on it, so it must stay
     * distinct from the markup code below.
     */
    private static final int FILE_SELECT_CODE_SEE = 1;
    /**
     * Request code for the markup flow, sent by the compile and banner buttons.
     */
    private static final int FILE_SELECT_CODE_PIZHU = 2;
    /**
     * Built in initView before the listeners are attached; the click listener reads it, so it must
     * be set before any button can be clicked.
     */
    private RxPermissions rxPermissions;
    /**
     * Both adapters are created with the fragment, so they can be attached in initView and
     * refreshed later by the LiveData observers.
     */
    private HomeHomeBasisVideoAdapter homeBasisVideoAdapter = new HomeHomeBasisVideoAdapter();
    private HomeHomeRecommendVideoAdapter homeRecommendVideoAdapter = new HomeHomeRecommendVideoAdapter();

    /**
     * One listener serves three buttons: the compile and banner images start the markup flow, the
     * watch image starts the view-only flow, and any other id is ignored.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_home_home_compile_cad
                    || v.getId() == R.id.iv_home_home_banner) {
                // The request step is skipped only when read and write storage are both already
                // granted.
                if (rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
                        && rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    startActivityForResult(Intent.createChooser(getIntentCAD(), "请选择一个图纸文件"), FILE_SELECT_CODE_PIZHU);
                } else {
                    // When this check returns false no request is made, and the user is told to
                    // grant the permissions in system settings instead.
                    if (PermissionTimeUtil.checkIsShowApplyPermission()) {
                        // The RxPermissions request emits one combined boolean, true only when
                        // every listed permission was granted, so a single denial shows the toast.
                        rxPermissions.request(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).subscribe(granted -> {
                            if (granted) {
                                startActivityForResult(Intent.createChooser(getIntentCAD(), "请选择一个图纸文件"), FILE_SELECT_CODE_PIZHU);
                            } else {
                                ToastUtils.showShort("请先获取权限!");
                            }
                        });
                        // Runs as soon as the request is started, not when the user answers,
                        // because the subscribe callback arrives asynchronously.
                        PermissionTimeUtil.savePermissionApplyTime();
                    } else {
                        ToastUtils.showShort("请前往权限设置手动设置权限");
                    }
                }
            } else if (v.getId() == R.id.iv_home_home_watch_cad) {
                // Same permission gate as above; only the request code handed to the chooser
                // differs.
                if (rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
                        && rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    startActivityForResult(Intent.createChooser(getIntentCAD(), "请选择一个图纸文件"), FILE_SELECT_CODE_SEE);
                } else {
                    if (PermissionTimeUtil.checkIsShowApplyPermission()) {
                        rxPermissions.request(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).subscribe(granted -> {
                            if (granted) {
                                startActivityForResult(Intent.createChooser(getIntentCAD(), "请选择一个图纸文件"), FILE_SELECT_CODE_SEE);
                            } else {
                                ToastUtils.showShort("请先获取权限!");
                            }
                        });
                        PermissionTimeUtil.savePermissionApplyTime();
                    } else {
                        ToastUtils.showShort("请前往权限设置手动设置权限");
                    }
                }
            }
        }
    };

    @Override
    protected AdvancedModel createViewModel() {
        return new AdvancedModel();
    }

    @Override
    protected FragmentHomePageBinding createViewBinding() {
        return FragmentHomePageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView(View view) {
        rxPermissions = new RxPermissions(requireActivity());
        // Each call reads CAD.json again and passes a category label; the model fills the matching
        // LiveData that is observed further down.
        model.getBasisVideo(AssetsUtils.getJson(requireActivity(), "CAD.json"), "基础操作");
        model.getRecommendVideo(AssetsUtils.getJson(requireActivity(), "CAD.json"), "今日推荐");

        binding.ivHomeHomeCompileCad.setOnClickListener(onClickListener);
        binding.ivHomeHomeBanner.setOnClickListener(onClickListener);
        binding.ivHomeHomeWatchCad.setOnClickListener(onClickListener);

        // The basis row scrolls sideways, with item spacing of 9dp and 20dp given to the
        // decoration.
        binding.rvHomeHomeBasisVideo
                .setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvHomeHomeBasisVideo
                .addItemDecoration(new CustomItemDecoration(requireActivity(),
                        ConvertUtils.dp2px(9),
                        ConvertUtils.dp2px(20)));
        binding.rvHomeHomeBasisVideo.setAdapter(homeBasisVideoAdapter);
        homeBasisVideoAdapter.setOnItemClick(new OnItemClickListener<AdvancedEntity>() {
            @Override
            public void onItemClick(RVBaseAdapter<AdvancedEntity> rvBaseAdapter, View view, AdvancedEntity advancedEntity, int position) {
                // A rapid second tap returns early, so repeated taps do not open the player more
                // than once.
                if (QuickClickUtils.isFastClick()) {
                    return;
                }
                // The player activity receives field3 as its title and oss_file as the video url.
                ARouter.getInstance().build("/playvideo/route/ACTIVITY_VIDEO_URL_PLAY")
                        .withString("title", advancedEntity.getField3())
                        .withString("url", advancedEntity.getOss_file()).navigation();
            }
        });

        // Vertical scrolling is turned off, so this list does not scroll inside itself.
        binding.rvHomeHomeRecommendVideo
                .setLayoutManager(new LinearLayoutManager(requireActivity()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
        binding.rvHomeHomeRecommendVideo.setAdapter(homeRecommendVideoAdapter);
        homeRecommendVideoAdapter.setOnItemClick(new OnItemClickListener<AdvancedEntity>() {
            @Override
            public void onItemClick(RVBaseAdapter<AdvancedEntity> rvBaseAdapter, View view, AdvancedEntity advancedEntity, int position) {
                // Same fast-click guard and player route as the basis row, applied to the
                // recommend row.
                if (QuickClickUtils.isFastClick()) {
                    return;
                }
                ARouter.getInstance().build("/playvideo/route/ACTIVITY_VIDEO_URL_PLAY")
                        .withString("title", advancedEntity.getField3())
                        .withString("url", advancedEntity.getOss_file()).navigation();
            }
        });
        // Observers use the fragment as lifecycle owner; each emitted list replaces the adapter's
        // data through refreshData.
        model.getBasisVideo().observe(this, new Observer<List<AdvancedEntity>>() {
            @Override
            public void onChanged(List<AdvancedEntity> advancedEntities) {
                homeBasisVideoAdapter.refreshData(advancedEntities);
            }
        });
        model.getRecommendVideo().observe(this, new Observer<List<AdvancedEntity>>() {
            @Override
            public void onChanged(List<AdvancedEntity> advancedEntities) {
                homeRecommendVideoAdapter.refreshData(advancedEntities);
            }
        });

    }

    /**
     * Left empty; loading and wiring are all done in initView.
     */
    @Override
    protected void initData() {

    }

    /**
     * Opens the picked drawing for viewing or for marking up, depending on the request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both cases resolve the picked Uri the same way and differ only in which DwgViewer call
        // opens the file.
        switch (requestCode) {
            case FILE_SELECT_CODE_SEE:
                // A cancelled chooser returns a result other than RESULT_OK and is ignored.
                if (resultCode == Activity.RESULT_OK) {
                    //得到文件的通道
                    Uri uri = data.getData();
                    // The content Uri is turned into a file path, because DwgViewer is given a
                    // file name rather than a Uri.
                    String fileName = CadTwoFileUtils.getRealPath(requireActivity(), uri);
                    LogUtils.dTag("CADluj", fileName);
                    // A null or empty path shows an alert and returns; the return also skips the
                    // super call at the end of the method.
                    if (fileName == null || "".equals(fileName)) {
                        new AlertDialog.Builder(getActivity()).setTitle("提醒").setMessage("选择文件失败！")
                                .setNeutralButton("确定",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                        return;
                    } else {
                        // The last four characters, lowercased, serve as the extension:
                        // "/sdcard/Plan.DWG" gives ".dwg", which passes the check below.
                        String fileType = fileName.substring(fileName.length() - 4).toLowerCase();
                        if (fileType.equals(".dwg") || fileType.equals(".dwt")) {
                            // A new viewer is created per pick, and InitCADViewer runs before
                            // OpenDwgView.
                            DwgViewer dwgViewer = new DwgViewer();
                            dwgViewer.InitCADViewer(getActivity());
                            dwgViewer.OpenDwgView(requireActivity(), fileName, "图纸浏览");
                        } else {
                            // Any other extension, such as ".pdf", only shows an alert and opens
                            // nothing.
                            new AlertDialog.Builder(getActivity())
                                    .setTitle("提醒")
                                    .setMessage("选择的文件不是图纸文件！")
                                    .setNeutralButton("确定",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog,
                                                                    int which) {
                                                    dialog.dismiss();
                                                }
                                            }).show();
                        }
                    }
                }
                break;
            // Markup flow: same path resolution and extension check, then the file is opened with
            // OpenDwgMarker and fixed extra arguments.
            case FILE_SELECT_CODE_PIZHU:
                if (resultCode == Activity.RESULT_OK) {
                    //得到文件的通道
                    Uri uri = data.getData();
                    String fileName = CadTwoFileUtils.getRealPath(requireActivity(), uri);
                    LogUtils.dTag("CADluj", fileName);
                    if (fileName == null || "".equals(fileName)) {
                        new AlertDialog.Builder(getActivity()).setTitle("提醒").setMessage("选择文件失败！")
                                .setNeutralButton("确定",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                        return;
                    } else {
                        String fileType = fileName.substring(fileName.length() - 4).toLowerCase();
                        if (fileType.equals(".dwg") || fileType.equals(".dwt")) {
                            // A new viewer per pick as well; it is initialised with
                            // requireActivity before the markup call.
                            DwgViewer viewer = new DwgViewer();
                            viewer.InitCADViewer(requireActivity());
                            viewer.OpenDwgMarker(requireActivity(), fileName, "sample.dwg", "", 1);
                        } else {
                            new AlertDialog.Builder(getActivity())
                                    .setTitle("提醒")
                                    .setMessage("选择的文件不是图纸文件！")
                                    .setNeutralButton("确定",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog,
                                                                    int which) {
                                                    dialog.dismiss();
                                                }
                                            }).show();
                        }
                    }
                }
                break;
            // Request codes other than the two above are left to the superclass.
            default:
                break;
        }

        // Reached for every request code except the two empty-path returns above.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Builds the chooser intent: any MIME type is accepted, so the extension check in
     * onActivityResult is the only filter on file type, and CATEGORY_OPENABLE limits results to
     * items that can be opened as a stream.
     */
    private Intent getIntentCAD() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }
}

/*
 * Binds each CAD file entry to a list row, showing its name, time and a readable size, and sends
 * taps to one listener: the menu icon calls onClick and a tap anywhere else on the row calls
 * itemClick.
 */
package com.zaltabex.cad.adapter;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.cad.model.CadFileModel;
import com.zaltabex.cad.utils.SizeFormatUtils;
import com.zaltabex.module_home.R;

import java.util.List;

public class CadFileAdapter extends BaseQuickAdapter<CadFileModel, BaseViewHolder> {
    private Context context;
    private OnItemMenuClickListener onItemMenuClickListener;

    public CadFileAdapter(Context context, int layoutId, List<CadFileModel> list, OnItemMenuClickListener onItemMenuClickListener) {
        super(layoutId, list);
        this.context = context;
        this.onItemMenuClickListener = onItemMenuClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CadFileModel cadFileModel) {
        // Size goes through SizeFormatUtils, so 2048 bytes shows as "2.00Kb" and 999 bytes as
        // "999B".
        helper.setText(R.id.tv_name, cadFileModel.getFileName())
                .setText(R.id.tv_time, cadFileModel.getFileCreateTime())
                .setText(R.id.tv_size, SizeFormatUtils.getFormatSize(cadFileModel.getFileSize()));

        // Listeners are set again on every bind because rows are recycled; each closure captures
        // the model bound to this row right now, so a tap reports the item currently shown.
        helper.getView(R.id.iv_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemMenuClickListener.onClick(cadFileModel);
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.e("onClick" + cadFileModel.getFilePath());
                onItemMenuClickListener.itemClick(cadFileModel);
            }
        });
    }

    /**
     * The caller owns this callback; it must be non-null, since both click handlers call it
     * without a check.
     */
    public interface OnItemMenuClickListener {
        void onClick(CadFileModel cadFileModel);

        void itemClick(CadFileModel cadFileModel);
    }

}

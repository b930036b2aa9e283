/*
 * Shows a centered rename dialog prefilled with the current name, and hands a new name back to the
 * caller only when it ends in ".dwg". onCreate must set the layout before initView looks up the
 * views, and initListener needs those views, so the three run in that order. Cancel, or a name
 * that fails the check, never reaches the listener.
 */
package com.zaltabex.cad.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.module_home.R;

public class CadRenameDialog extends Dialog {
    private Button btnConfirm;
    private Button btnCancel;
    private EditText etName;
    private OnCadRenameListener listener;
    private String name;

    public CadRenameDialog(Context context, String name, OnCadRenameListener listener) {
        super(context, R.style.ResultDialog);
        this.listener = listener;
        this.name = name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cad_dialog_cad_name);
        // Touches outside the window do not close it; the back key still cancels, since a Dialog
        // is cancelable by default.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        initView();
        initListener();
    }

    private void initView() {
        btnConfirm = findViewById(R.id.btnConfirm);
        btnCancel = findViewById(R.id.btnCancel);
        etName = findViewById(R.id.etName);
        etName.setText(name);
    }

    private void initListener() {

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String newName = etName.getText().toString();
                // The check is case-sensitive and the text is not trimmed: "plan.dwg" passes,
                // while "plan.DWG", "plan.dwg " and "" are rejected and the dialog stays open.
                if (newName.endsWith(".dwg")) {
                    listener.reName(newName);
                    CadRenameDialog.this.dismiss();
                } else {
                    ToastUtils.showShort("请检查文件格式!");
                }

            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CadRenameDialog.this.dismiss();
            }
        });

    }


    public interface OnCadRenameListener {
        void reName(String name);
    }
}

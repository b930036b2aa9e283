package com.quatevik.cadview;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.opendesign.android.TeighaDWGJni;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The drawing surface of CADViewerDwgActivity: the engine draws the open drawing into this GL
 * surface, on request only. Nothing is drawn before onLoad, which follows a successful open.
 */
public class CADViewerDwgView extends GLSurfaceView {
    private CADViewerDwgActivity mActivity;
    private volatile boolean mLoaded;

    public CADViewerDwgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRenderer(new Renderer() {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
                gl.glViewport(0, 0, width, height);
            }

            @Override
            public void onDrawFrame(GL10 gl) {
                gl.glClearColor(0f, 0f, 0f, 1f);
                gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
                if (mLoaded)
                    TeighaDWGJni.renderFrame();
            }
        });
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public void setDwgView(CADViewerDwgActivity activity) {
        mActivity = activity;
    }

    /** The drawing is open: draw it and close the opening dialog. */
    public void onLoad() {
        mLoaded = true;
        requestRender();
        mActivity.CloseWaitDlg();
    }

    /** Draws again after the engine switched layouts. */
    public void ReRendererView() {
        requestRender();
    }

    /** Stops drawing and waits for the GL thread to pause, so the engine can be closed. */
    public void onDestroy() {
        mLoaded = false;
        onPause();
    }
}

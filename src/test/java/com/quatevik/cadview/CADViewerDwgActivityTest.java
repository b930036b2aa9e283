/*
 * Tests CADViewerDwgActivity under Robolectric. Each test calls a DwgViewer open method from a
 * throwaway host activity, takes the intent that call starts, and launches the viewer with it
 * through open. It then replays clicks, touches and dialog answers, and checks the engine through
 * TeighaDWGJni, plus the toasts and dialogs. The helpers share the field a, so click, touch and
 * tap act on whichever activity a test last stored there. Every helper idles the main looper after
 * acting, so posted work and dialogs have settled before the next assertion reads them.
 */
package com.quatevik.cadview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.opendesign.android.TeighaDWGJni;
import com.quatevik.cadviewer.DwgViewer;
import com.quatevik.cadviewer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class CADViewerDwgActivityTest {
    /**
     * Activity that click, touch and tap dispatch to; a test must assign it from open before
     * calling them.
     */
    private Activity a;

    /** View mode: layers, layouts and render mode act on the engine; measuring toasts the tapped values. */
    @Test
    public void viewModeToolsAndMeasuring() throws Exception {
        a = open(viewer(v -> v.OpenDwgView(host(v), DwgViewer.DWG_PATH + "sample.dwg", "图纸浏览")));
        click(R.id.mainLayersButton);
        assertEquals(View.VISIBLE, a.findViewById(R.id.toolbar_layers).getVisibility());
        ListView lv = a.findViewById(R.id.lvLayers);
        // Builds row 2 as a detached view so its layerState flag can be read before and after the
        // item click on the same view.
        View dims = lv.getAdapter().getView(2, null, lv);
        assertFalse(dims.findViewById(R.id.layerState).isSelected());
        lv.performItemClick(dims, 2, 2);
        assertTrue(dims.findViewById(R.id.layerState).isSelected());
        // layers() walks the engine's layer list, so the three entries confirm the layer toggle
        // reached the engine.
        assertEquals("0#1 Walls#1 Dims#1 ", layers());
        click(R.id.mainLayersButton);

        click(R.id.mainLayoutButton);
        // Choosing item 1 of the layout dialog must make the engine report layout index 1 as
        // current.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(1, TeighaDWGJni.viewGetCurrLayout());
        click(R.id.mainViewModeButton);
        // The render-mode dialog must offer seven entries, and picking index 3 must set engine
        // render mode 3.
        assertEquals(7, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertEquals(3, TeighaDWGJni.viewGetRenderMode());
        touch(MotionEvent.ACTION_DOWN, 100, 100); // in 3D, a double tap's drag orbits the view
        touch(MotionEvent.ACTION_UP, 100, 100);
        // Advances only 100 ms before the second press, so that press still pairs with the first
        // as a double tap and the following move can drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 160, 100);
        // mTouchMode is private, so the test reads it through reflection.
        java.lang.reflect.Field mode = CADViewerDwgActivity.class.getDeclaredField("mTouchMode");
        mode.setAccessible(true);
        assertEquals(3, mode.getInt(a)); // ORBIT
        touch(MotionEvent.ACTION_UP, 160, 100);

        click(R.id.full_calLength);
        // A length measurement takes two taps; from (50,100) to (80,140) gives dx 30 and dy 40, so
        // the distance is 50, shown with two decimals.
        tap(50, 100);
        tap(80, 140);
        assertEquals("两点之间的长度为：50.00", ShadowToast.getTextOfLatestToast());
        click(R.id.full_calArea);
        // The area corners (50,100), (150,100), (150,200) and (50,200) enclose a 100 by 100
        // square, so the expected area is 10000.
        tap(50, 100);
        tap(150, 100);
        tap(150, 200);
        // The last corner is given as a double tap, and the area toast must already be there on
        // its second press, before the release.
        touch(MotionEvent.ACTION_DOWN, 50, 200);
        touch(MotionEvent.ACTION_UP, 50, 200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        touch(MotionEvent.ACTION_DOWN, 50, 200);
        assertEquals("所选区域面积为：10000.00", ShadowToast.getTextOfLatestToast());
        touch(MotionEvent.ACTION_UP, 50, 200);

        // After measuring, a single tap must leave the id_title bar hidden.
        tap(100, 200);
        assertEquals(View.GONE, a.findViewById(R.id.id_title).getVisibility());
    }

    /** Marker mode: pen, text and delete change the marks, save reports, leaving unsaved asks first. */
    @Test
    public void markerModeMarksSaveAndLeave() throws Exception {
        String file = DwgViewer.DWG_PATH + "sample.dwg";
        a = open(viewer(v -> v.OpenDwgMarker(host(v), file, "sample.dwg", "", 1)));
        click(R.id.markPenButton);
        // A pen mark is one down, move, up sequence, and no tap is needed to finish it.
        touch(MotionEvent.ACTION_DOWN, 50, 100);
        touch(MotionEvent.ACTION_MOVE, 60, 110);
        touch(MotionEvent.ACTION_UP, 70, 120);
        click(R.id.markTextButton);
        // A text mark takes two taps and then a dialog whose text field receives the mark's words.
        tap(200, 150);
        tap(220, 170);
        answer("梁加固", DialogInterface.BUTTON_POSITIVE);
        click(R.id.markDelButton);
        // Deleting at a point with no mark must report that nothing is selected; the second
        // attempt taps (60,110), which lies on the pen stroke.
        tap(300, 300);
        assertEquals("没有选中标注实体！", ShadowToast.getTextOfLatestToast());
        click(R.id.markDelButton);
        tap(60, 110);
        click(R.id.save_Button);
        assertEquals(a.getString(R.string.mes_saveok), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        // A new stroke after the save gives the viewer unsaved marks again, so the back button has
        // to ask first.
        click(R.id.markPenButton);
        touch(MotionEvent.ACTION_DOWN, 10, 300);
        touch(MotionEvent.ACTION_UP, 20, 300);
        File marks = new File(file + ".marks");
        // Replaces the saved .marks file with a directory of the same name, so writing to that
        // path fails.
        assertTrue(marks.delete() && marks.mkdir()); // saving on leaving fails: the viewer stays
        click(R.id.back_Button);
        // Confirming the leave prompt tries to save; the failure toast shows and the activity does
        // not finish.
        answer(null, DialogInterface.BUTTON_POSITIVE);
        assertEquals("批注保存失败！", ShadowToast.getTextOfLatestToast());
        // With the directory gone, the next confirmed leave saves and finishes.
        assertTrue(marks.delete());
        click(R.id.back_Button);
        assertFalse(a.isFinishing());
        answer(null, DialogInterface.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
        // The rewritten .marks file must split into two lines, and GetMarkText must return just
        // the text mark's words plus a newline.
        assertEquals(2, new String(java.nio.file.Files.readAllBytes(new File(file + ".marks").toPath())).split("\n").length);
        assertEquals("梁加固\n", new DwgViewer().GetMarkText(file, ""));
    }

    /** The rest of DwgViewer: safe open, cloud mark-up (three taps, delete), blocks; a bad file fails. */
    @Test
    public void safeOpenCloudModeAndBlock() throws Exception {
        String file = DwgViewer.DWG_PATH + "sample.dwg";
        // Only checks that the safe open starts the viewer; the revision activity opened next
        // becomes a.
        open(viewer(v -> v.OpenDwgViewSafe(host(v), file, "sample")));
        a = open(viewer(v -> v.OpenCADRevision(host(v), file, "sample", "张工", 2, false, null, null, null, null)));
        click(R.id.markTextButton);
        tap(40, 100);
        tap(140, 200);
        // In this mode, two corner taps are followed by a prompt for the text position, which the
        // third tap supplies.
        assertEquals("请指定批注文字位置", ShadowToast.getTextOfLatestToast());
        tap(200, 250);
        answer("补充说明", DialogInterface.BUTTON_POSITIVE);
        // The tapped screen points come back unchanged as drawing coordinates, with three
        // decimals, z 0 and "|" after each point.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("40.000,100.000,0.000|140.000,200.000,0.000|"));
        // ShadowToast.reset makes null mean no toast: the first delete inside the mark-up shows
        // none, and the second finds nothing left and reports it.
        for (String toast : new String[]{null, "没有选中标注实体！"}) {
            ShadowToast.reset();
            click(R.id.markDelButton);
            tap(90, 150);
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        }
        new DwgViewer().CreateBlock("B1", new double[]{0, 0}, new double[]{10, 10}); // runs through the engine

        Intent missing = viewer(v -> v.OpenDwgView(host(v), file + ".none", "none"));
        // Clears older dialogs, so the latest alert can only come from the failing open; open() is
        // not used because it waits for the opening dialog instead.
        ShadowAlertDialog.reset();
        Activity failed = Robolectric.buildActivity(CADViewerDwgActivity.class, missing).setup().get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(failed.getString(R.string.mes_openerr), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // The neutral button of the open error dialog must finish the viewer.
        answer(null, DialogInterface.BUTTON_NEUTRAL);
        assertTrue(failed.isFinishing());
    }

    /**
     * Lets each test pass, as a lambda, which DwgViewer open call to make.
     */
    interface Opener { void open(DwgViewer v); }

    /** Runs an open call of DwgViewer from a host activity and answers the intent it sends. */
    static Intent viewer(Opener opener) {
        // getNextStartedActivity removes the intent it returns, so each call yields the intent its
        // own open call started.
        opener.open(new DwgViewer());
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Activity host(DwgViewer v) {
        // A fresh blank activity for each call serves as the context that InitCADViewer and the
        // open method receive.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        v.InitCADViewer(host);
        return host;
    }

    /**
     * Starts the viewer for the intent and waits until its opening dialog has closed. The engine
     * stays locked until the window is laid out, so the open ends after that, as a big drawing's does.
     */
    public static Activity open(Intent intent) throws InterruptedException {
        // Fails early if the open call started some other activity.
        assertEquals(CADViewerDwgActivity.class.getName(), intent.getComponent().getClassName());
        Activity activity;
        // Setup runs while holding the monitor of TeighaDWGJni.class, so any viewer code
        // synchronized on that class can only run once setup returns.
        synchronized (TeighaDWGJni.class) {
            activity = Robolectric.buildActivity(CADViewerDwgActivity.class, intent).setup().get();
        }
        // The latest dialog right after setup is taken to be the opening dialog; the wait ends
        // once it is dismissed.
        Dialog opening = ShadowDialog.getLatestDialog();
        waitFor(() -> !opening.isShowing());
        return activity;
    }

    /**
     * Polls up to 500 times, sleeping 10 ms and idling the main looper each round, so the limit is
     * about five seconds; the final assert fails the test on timeout.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are both now and meta state is 0; each action is a separate
        // event, so one gesture takes several calls.
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap the gesture detector confirms as a single tap. */
    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        // Moving the clock 400 ms past the release lets the double-tap window lapse, so the next
        // tap cannot pair with this one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private static void answer(String text, int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // When text is given, the dialog's custom view is taken to be the EditText and filled
        // before the button is pressed.
        if (text != null) ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String layers() {
        StringBuilder b = new StringBuilder();
        // Calls viewGetLayer until it returns an empty string and adds a space after each entry,
        // giving output such as "0#1 Walls#1 Dims#1 ".
        for (String s; !(s = TeighaDWGJni.viewGetLayer()).isEmpty(); ) b.append(s).append(' ');
        return b.toString();
    }
}

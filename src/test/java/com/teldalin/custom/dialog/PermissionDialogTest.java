/*
 * Tests PermissionDialog.applyPermission against Robolectric's permission handling. Storage
 * permissions already held are reported at once with no dialog. Otherwise the dialog's positive
 * button starts the system request screen, whose result the test fakes through authorize, and the
 * negative button refuses. Each callback adds a token to calls, so one string comparison checks
 * both the outcomes and their order.
 */
package com.teldalin.custom.dialog;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.hjq.permissions.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionDialogTest {
    /**
     * authorize sends this group's names, so each result array is passed in that order.
     */
    private static final String[] STORAGE = Permission.Group.STORAGE;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Log of callback outcomes, one token per call, shared by the callBack instance below.
     */
    private final StringBuilder calls = new StringBuilder();
    private final PermissionDialog.permissionsCallBack callBack = new PermissionDialog.permissionsCallBack() {
        @Override public void isGranted() { calls.append("granted;"); }
        @Override public void noGranted() { calls.append("refused;"); }
        @Override public void neverGranted() { calls.append("never;"); }
    };
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // A new host activity per test keeps started activities and dialogs from one test out of
        // the next.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private void click(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks 授权 and answers the system's permission screen with the given results. */
    private void authorize(int... results) {
        click(DialogInterface.BUTTON_POSITIVE);
        // The positive button must have started an activity for result; its intent is answered
        // with RESULT_OK and the per-permission results, as the system request screen would.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, STORAGE)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void heldPermissionsAreReportedAtOnce() {
        // When the whole group is granted up front, applyPermission must report isGranted without
        // showing any dialog.
        shadowOf(app).grantPermissions(STORAGE);
        PermissionDialog.applyPermission(activity, callBack);
        assertEquals("granted;", calls.toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void dialogAsksTheSystemAndReportsTheAnswer() {
        // With a rationale flagged for every permission, a denial counts as an ordinary refusal
        // and not as never asking again.
        for (String p : STORAGE) shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(p, true);
        PermissionDialog.applyPermission(activity, callBack);
        // Dismissing with the negative button reports a refusal without asking the system.
        click(DialogInterface.BUTTON_NEGATIVE);
        PermissionDialog.applyPermission(activity, callBack);
        authorize(PERMISSION_DENIED, PERMISSION_DENIED);
        PermissionDialog.applyPermission(activity, callBack);
        authorize(PERMISSION_GRANTED, PERMISSION_DENIED); // a partial grant is one refusal
        // The overload taking a name and an explicit permission array must behave like the default
        // call.
        PermissionDialog.applyPermission(activity, "", STORAGE, callBack);
        authorize(PERMISSION_GRANTED, PERMISSION_GRANTED);
        assertEquals("refused;refused;refused;granted;", calls.toString());
    }

    @Test
    public void whenTheSystemWillNotAskAgainTheSettingsPageIsOffered() {
        // With no rationale flagged and the false flag, a denial is reported at once as
        // neverGranted.
        PermissionDialog.applyPermission(activity, "存储", false, STORAGE, callBack);
        authorize(PERMISSION_DENIED, PERMISSION_DENIED);
        assertEquals("never;", calls.toString());

        PermissionDialog.applyPermission(activity, callBack);
        // The default call, after the same denial, shows a follow-up dialog instead; its positive
        // button opens this app's details page in system settings.
        authorize(PERMISSION_DENIED, PERMISSION_DENIED);
        click(DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        // Offering the settings page adds no callback, so the log still holds only the first
        // test's token.
        assertEquals("never;", calls.toString());
    }
}

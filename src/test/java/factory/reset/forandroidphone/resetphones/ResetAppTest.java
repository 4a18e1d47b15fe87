/*
 * Drives the app through Robolectric as a user would: it launches through the manifest, clicks
 * buttons, menu items and slide controls, then checks the shadow device policy manager's wipe
 * counter, the intents each activity started and the latest toast. The device policy shadow is the
 * shared switch, since calling setActiveAdmin decides whether the reset and grant paths wipe or
 * ask for admin rights. Robolectric gives each test a fresh application, so no admin starts active
 * and each test's first launch opens the intro again.
 */
package factory.reset.forandroidphone.resetphones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.admin.DeviceAdminInfo;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import factory.reset.forandroidphone.resetphones.MaterialIntro.MainIntroActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDevicePolicyManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResetAppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ComponentName admin = new ComponentName(app, DemoDeviceAdminReceiver.class);
    /**
     * Records wipeData calls and holds the active admin list; setting the admin before a click
     * picks which path the app takes.
     */
    private final ShadowDevicePolicyManager devicePolicy =
            shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE));

    /** Starts the manifest's launcher activity as Android does. */
    private MainActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Every launch-based test assumes MainActivity is the launcher, so a manifest change fails
        // here first.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() runs create, start and resume, so the layout is in place and any activity
        // started from onCreate is already recorded.
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /** The view on screen whose text is exactly this. */
    private static View withText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains this, ignoring case, so "Next"
        // would also find "next slide"; the filter keeps exact matches only, and get() fails the
        // test when none is on screen.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.stream().filter(view -> text.equals(((TextView) view).getText().toString())).findFirst().get();
    }

    /**
     * MainActivity and MainIntroActivity must both send this same admin request, so both tests
     * reuse one check.
     */
    private void assertAdminRequest(IntentForResult request) {
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.intent.getAction());
        assertEquals(admin, request.intent.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));
        assertEquals(app.getString(R.string.devicePolicyText),
                request.intent.getStringExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION));
        assertEquals(21, request.requestCode);
    }

    @Test
    public void firstLaunchOpensTheIntroAndLaterLaunchesDoNot() {
        MainActivity first = launch();
        assertEquals(app.getString(R.string.reboot_recover), ((Button) first.findViewById(R.id.btnRecovery)).getText().toString());
        // The intro intent is consumed here, so the second launch's null proves it started nothing
        // new.
        assertEquals(MainIntroActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(launch()).getNextStartedActivity());
    }

    @Test
    public void resetWipesAtOnceWhileAdminIsActive() {
        devicePolicy.setActiveAdmin(admin);
        launch().findViewById(R.id.btnRecovery).performClick();
        assertEquals(1, devicePolicy.getWipeCalledTimes());
    }

    @Test
    public void resetWithoutAdminAsksForItAndWipesOnlyOnOk() {
        MainActivity activity = launch();
        // Discards the intro that each test's first launch starts, so the next started activity is
        // the one from the click.
        shadowOf(activity).getNextStartedActivity();
        activity.findViewById(R.id.btnRecovery).performClick();
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertAdminRequest(request);
        assertEquals(0, devicePolicy.getWipeCalledTimes());

        // The admin is made active before the results arrive, so the cancelled result proves that
        // RESULT_CANCELED alone stops the wipe, not a missing admin.
        devicePolicy.setActiveAdmin(admin);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals(0, devicePolicy.getWipeCalledTimes());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(1, devicePolicy.getWipeCalledTimes());
    }

    @Test
    public void menuButtonOpensTutorialRateAndPolicy() {
        MainActivity activity = launch();
        shadowOf(activity).getNextStartedActivity();
        ((ViewGroup) activity.findViewById(R.id.btnRecovery).getParent()).getChildAt(1).performClick();
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        assertEquals("Tutorial", menu.getItem(0).getTitle().toString());
        assertEquals("Rate app", menu.getItem(1).getTitle().toString());
        assertEquals("Policy", menu.getItem(2).getTitle().toString());

        // performIdentifierAction runs the item's click handling as a tap would; each following
        // assertion takes the intent that item started.
        menu.performIdentifierAction(R.id.menu_tutorial, 0);
        assertEquals(MainIntroActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        menu.performIdentifierAction(R.id.menu_rate_app, 0);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(Configs.RATE_URL + app.getPackageName()), rate.getData());
        menu.performIdentifierAction(R.id.menu_policy, 0);
        assertEquals(app.getPackageName(), shadowOf(activity).getNextStartedActivity().getData().getQueryParameter("id"));
    }

    @Test
    public void introShowsFourSlidesInOrderThenFinishes() {
        MainIntroActivity intro = Robolectric.buildActivity(MainIntroActivity.class).setup().get();
        int[] descriptions = {R.string.slider_1_desc, R.string.slider_2_Desc, R.string.slider3_desc, R.string.slider_4_desc};
        int[] colours = {R.color.slider1, R.color.slider2, R.color.slider3, R.color.slider4};
        // Slide i has description i and colour i; three Next clicks reach the fourth slide, and
        // the fourth click, with no slide left, finishes the intro.
        for (int i = 0; i < 4; i++) {
            // The description's parent is the slide's root view, whose background holds the slide
            // colour.
            View slide = (View) withText(intro, intro.getString(descriptions[i])).getParent();
            assertEquals(intro.getColor(colours[i]), ((ColorDrawable) slide.getBackground()).getColor());
            withText(intro, "Next").performClick();
        }
        assertTrue(intro.isFinishing());
    }

    @Test
    public void grantButtonAsksForAdminOrCongratulates() {
        MainIntroActivity intro = Robolectric.buildActivity(MainIntroActivity.class).setup().get();
        // Two Next clicks show the third slide, which carries the grant button.
        withText(intro, "Next").performClick();
        withText(intro, "Next").performClick();
        withText(intro, intro.getString(R.string.grannt)).performClick();
        // Without an active admin, the grant button sends the same request that MainActivity
        // sends.
        assertAdminRequest(shadowOf(intro).getNextStartedActivityForResult());

        devicePolicy.setActiveAdmin(admin);
        withText(intro, intro.getString(R.string.grannt)).performClick();
        assertEquals(app.getString(R.string.congra), ShadowToast.getTextOfLatestToast());
        // The earlier request was taken at the previous assertion, so null means the second click
        // asked for nothing.
        assertNull(shadowOf(intro).getNextStartedActivityForResult());
    }

    @Test
    public void adminReceiverIsRegisteredWithWipePolicyAndShowsItsState() throws Exception {
        // GET_META_DATA is needed so DeviceAdminInfo can read the policy file that the receiver's
        // meta-data points to.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(
                new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED).setPackage(app.getPackageName()),
                PackageManager.GET_META_DATA);
        // DeviceAdminInfo parses that policy file and throws on a malformed one, hence the throws
        // Exception.
        DeviceAdminInfo info = new DeviceAdminInfo(app, receivers.get(0));
        assertEquals(admin, info.getComponent());
        assertTrue(info.usesPolicy(DeviceAdminInfo.USES_POLICY_WIPE_DATA));

        app.sendBroadcast(new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED).setComponent(admin));
        // sendBroadcast only queues delivery on the main looper; idling it runs onEnabled so its
        // toast exists before the assertion.
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.device_admin_enabled), ShadowToast.getTextOfLatestToast());
        app.sendBroadcast(new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_DISABLED).setComponent(admin));
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.device_admin_disabled), ShadowToast.getTextOfLatestToast());
    }
}

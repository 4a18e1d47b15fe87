/*
 * Shows a four-slide full-screen intro built on the material-intro IntroActivity, where the third
 * slide's button asks for device administrator rights for DemoDeviceAdminReceiver. That click
 * handler fills the devicePolicyManager and componentName fields and then calls CheckDevicePolicy,
 * which reads both fields. If admin is already active a toast is shown; otherwise the system
 * add-admin screen is started.
 */
package factory.reset.forandroidphone.resetphones.MaterialIntro;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.heinrichreimersoftware.materialintro.app.IntroActivity;
import com.heinrichreimersoftware.materialintro.slide.SimpleSlide;

import factory.reset.forandroidphone.resetphones.DemoDeviceAdminReceiver;
import factory.reset.forandroidphone.resetphones.R;

public class MainIntroActivity extends IntroActivity {
    DevicePolicyManager devicePolicyManager;
    ComponentName componentName;
    /**
     * Request code passed to startActivityForResult when the add-admin screen is opened.
     */
    int REQUEST_CODE = 21;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setFullscreen(true);
        setPageScrollDuration(250);
        addSlide(new SimpleSlide.Builder()

                .description(getResources().getString(R.string.slider_1_desc))
                .image(R.drawable.slider_1)
                .background(R.color.slider1)
                .scrollable(false)

                .build());

        // scrollable is set twice on this builder; the later call, true, is the one in effect for
        // this slide.
        addSlide(new SimpleSlide.Builder()

                .description(getResources().getString(R.string.slider_2_Desc))
                .image(R.drawable.slider2)
                .scrollable(false)
                .background(R.color.slider2)
                .scrollable(true)


                .build());
        addSlide(new SimpleSlide.Builder()

                .description(getResources().getString(R.string.slider3_desc))
                .image(R.drawable.slider_3)
                .background(R.color.slider3)
                .scrollable(false)
                .buttonCtaLabel(getResources().getString(R.string.grannt))
                .buttonCtaClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Both fields are assigned on each click rather than in onCreate, so they
                        // are only non-null after the button has been pressed.
                        devicePolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
                        componentName = new ComponentName(MainIntroActivity.this, DemoDeviceAdminReceiver.class);
                        if (CheckDevicePolicy()) {
                            Toast.makeText(MainIntroActivity.this, getResources().getString(R.string.congra), Toast.LENGTH_LONG).show();
                        } else {
                            // Opens the system prompt that asks the user to activate componentName
                            // as a device admin, showing the EXTRA_ADD_EXPLANATION text to justify
                            // the request.
                            Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
                            intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, componentName);
                            intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getResources().getString(R.string.devicePolicyText));
                            startActivityForResult(intent, REQUEST_CODE);

                        }
                    }
                })
                .build());

        // As with the second slide, scrollable is set twice; the final false wins.
        addSlide(new SimpleSlide.Builder()

                .description(getResources().getString(R.string.slider_4_desc))
                .image(R.drawable.slider4)
                .scrollable(true)
                .background(R.color.slider4)
                .scrollable(false)
                .build());


    }


    /**
     * Depends on the click handler having set devicePolicyManager and componentName; called before
     * that, devicePolicyManager is still null and the call throws.
     */
    public boolean CheckDevicePolicy() {
        return devicePolicyManager.isAdminActive(componentName);
    }


}

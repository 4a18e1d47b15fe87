/*
 * Lets the user wipe all device data with one button, going through Android device administration.
 * A click checks whether the admin component is active; if it is, the wipe runs at once. If not,
 * the system add-admin screen opens with an explanation text and request code 21, and
 * onActivityResult runs the wipe only when that screen returns RESULT_OK. onCreate must set
 * devicePolicyManager and componentName before any click, because both paths use them. A popup
 * menu opens the tutorial, the rating page or the policy page.
 */
package factory.reset.forandroidphone.resetphones;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import factory.reset.forandroidphone.resetphones.MaterialIntro.FirstLaunchChecker;
import factory.reset.forandroidphone.resetphones.MaterialIntro.MainIntroActivity;

public class MainActivity extends AppCompatActivity {
    Button btnRecovery;

    ComponentName componentName;
    DevicePolicyManager devicePolicyManager;

    /**
     * Links the add-admin request to its result; any other request started with 21 would also lead
     * to a wipe on RESULT_OK.
     */
    final int REQUEST_CODE = 21;

    private boolean CheckDevicePolicy() {
        return devicePolicyManager.isAdminActive(componentName);
    }

    public void StartDevicePolicyPermission() {
        if (CheckDevicePolicy()) {
            wipePhone();
        } else {
            // Asks the user to grant admin rights to componentName and shows devicePolicyText as
            // the reason.
            Intent intent = new Intent(DevicePolicyManager
                    .ACTION_ADD_DEVICE_ADMIN);
            intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN,
                    componentName);
            intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                    getResources().getString(R.string.devicePolicyText));
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    /**
     * Erases the device's data (factory reset) with no extra flags. The admin check is repeated
     * because a non-admin caller gets a SecurityException.
     */
    public void wipePhone() {
        if (devicePolicyManager.isAdminActive(componentName))
            devicePolicyManager.wipeData(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            // Any other code goes to the superclass.
            case REQUEST_CODE:
                // A user who cancels or declines gets a different result code, so nothing is
                // erased.
                if (resultCode == RESULT_OK) {
                    wipePhone();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the checker reports true, the flag is set to false before the intro opens over this
        // activity; the main layout still loads under it.
        if (FirstLaunchChecker.getSharedPrefForLauncher(this)) {
            FirstLaunchChecker.putSharedPrefForLauncher(this, false);
            startActivity(new Intent(this, MainIntroActivity.class));
        }
        setContentView(R.layout.activity_main);

        btnRecovery = findViewById(R.id.btnRecovery);

        devicePolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        // The admin check, the request and the wipe all use this component, so it must match the
        // receiver registered as device admin.
        componentName = new ComponentName(this, DemoDeviceAdminReceiver.class);

        btnRecovery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartDevicePolicyPermission();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void navButton(View view) {
        // Creating the instance of PopupMenu
        PopupMenu popup = new PopupMenu(MainActivity.this, view);

        // Inflating the Popup using xml file
        popup.getMenuInflater().inflate(R.menu.menu, popup.getMenu());

        // registering popup with OnMenuItemClickListener
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.menu_tutorial) {
                    startActivity(new Intent(MainActivity.this, MainIntroActivity.class));
                    return true;
                } else if (id == R.id.menu_rate_app) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(Configs.RATE_URL + getPackageName())));
                    return true;
                } else if (id == R.id.menu_policy) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Configs.POLICY + getPackageName())));
                    return true;
                }
                // Returning false for an unknown item id marks the click as not handled.
                return false;
            }
        });

        popup.show(); //showing popup menu
    }
}

package factory.reset.forandroidphone.resetphones;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * The device admin component whose rights let MainActivity wipe the phone; the manifest declares
 * it with its policy in xml/device_admin_sample.
 */
public class DemoDeviceAdminReceiver extends DeviceAdminReceiver {
    @Override
    public void onEnabled(Context context, Intent intent) {
        Toast.makeText(context, context.getResources().getString(R.string.device_admin_enabled), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDisabled(Context context, Intent intent) {
        Toast.makeText(context, context.getResources().getString(R.string.device_admin_disabled), Toast.LENGTH_SHORT).show();
    }
}

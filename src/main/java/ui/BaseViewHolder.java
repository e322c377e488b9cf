/*
 * A RecyclerView row holder that hands its RowMvpView calls to the BaseActivity it was built with,
 * and runs runtime permission requests for the row. requestPermissions builds dialog entries for
 * permissions not yet held and adjusts storage permissions to the platform level. When the user
 * accepts, the system request goes through PermissionManager, and its answer passes through
 * createResult and then openAppSettings. These steps share the host's permission store map, which
 * links a permission name to a flag. isPermissionGranted and createResult remove a name from the
 * map once it is granted, and openAppSettings reads the map to decide whether to send the user to
 * the app's settings screen.
 */
package ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import build.BuildChecker;

import co.classplus.app.data.model.base.Permissions;
import co.classplus.app.data.model.payments.emi.CreateLeadResponse;
import co.classplus.app.data.model.payments.settings.FeeSettingsModel;
import co.classplus.app.ui.base.BaseActivity;
import co.stan.xxnzg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import app.dialog.PermissionsDialog;

import app.common.utils.PermissionState;

import permissions.PermissionChecker;
import permissions.PermissionManager;
import permissions.PermissionRequest;

import compat.PermissionUtils;

/**
 * Row holder that forwards RowMvpView calls to the hosting BaseActivity. It also drives the
 * runtime-permission flow: an explanation dialog, the system request, and a possible jump to the
 * app's settings screen.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder implements RowMvpView {

    /**
     * Stays null when the constructor's context is not a BaseActivity. The forwarding methods
     * check for null, but the permission methods use host directly, so they need a BaseActivity
     * context.
     */
    public BaseActivity host;

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        if (context instanceof BaseActivity) {
            host = (BaseActivity) context;
        }
    }

    /**
     * Updates the host's permission map from one request result and wraps the requested list in a
     * state subtype. Each granted name is removed from the map. A name in showRationale is stored
     * as false the first time and as true when it is already present. For example, CAMERA refused
     * in two results with no grant in between goes from false to true, and a true entry is what
     * lets openAppSettings open settings. A null map is replaced by an empty one before it is
     * written back.
     */
    private PermissionState createResult(int requestCode, ArrayList<PermissionRequest> granted,
                                         ArrayList<PermissionRequest> denied, ArrayList<PermissionRequest> showRationale,
                                         ArrayList<PermissionRequest> requested) {
        Map<String, Boolean> permissionMap = host.getPermissionStore().getPermissionMap();
        if (permissionMap == null) {
            permissionMap = new HashMap<>();
        }

        for (PermissionRequest permission : granted) {
            permissionMap.remove(permission.toString());
        }

        for (PermissionRequest permission : showRationale) {
            if (!permissionMap.containsKey(permission.toString())) {
                permissionMap.put(permission.toString(), false);
            } else {
                permissionMap.put(permission.toString(), true);
            }
        }

        host.getPermissionStore().setPermissionMap(permissionMap);

        // The request code selects the state subtype
        switch (requestCode) {
            case 1004:
                return new PermissionState.Settings(requestCode, requested);
            case 1011:
                return new PermissionState.Rationale(requestCode, requested);
            case 1012:
                return new PermissionState.Denied(requestCode, requested);
            case 1013:
                return new PermissionState.Granted(requestCode, requested);
            // Any request code other than the four listed gets the Generic subtype.
            default:
                return new PermissionState.Generic(requestCode, requested);
        }
    }

    /**
     * Returns true at the first permission that PermissionUtils reports as not held, and false for
     * an empty list or when every entry is held. handleResult uses it on the showRationale list to
     * set the permanently-denied flag.
     */
    private boolean hasUngrantedPermission(ArrayList<PermissionRequest> permissions) {
        if (permissions.size() > 0) {
            for (PermissionRequest permission : permissions) {
                if (!PermissionUtils.hasPermission(host, permission.toString())) {
                    return true;
                }
            }
        }
        return false;
    }


    @TargetApi(23)
    public void requestPermissions(PermissionState permissionRequestData) {
        String title = getContext().getString(R.string.enable_permissions);
        ArrayList<Permissions> permissions = new ArrayList<>();
        // Collapses paired permissions into one dialog entry. For example, with
        // WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE both missing, the first one adds READ
        // to the set and creates the storage entry. For the second, add returns false and the case
        // breaks. CAMERA and RECORD_AUDIO are not tracked in the set, and permissions that match
        // no case get no entry.
        HashSet<PermissionRequest> listed = new HashSet<>();

        for (PermissionRequest permission : permissionRequestData.getPermissions()) {
            // isPermissionGranted also removes a granted name from the store map as a side effect.
            if (isPermissionGranted(permission.toString())) {
                continue;
            }
            switch (permission) {
                case CAMERA:
                    permissions.add(new Permissions(
                            PermissionRequest.CAMERA,
                            getContext().getString(R.string.camera_permission),
                            getContext().getString(R.string.camera_permission_text),
                            R.drawable.ic_camera_perm
                    ));
                    break;
                case WRITE_EXTERNAL_STORAGE:
                case READ_EXTERNAL_STORAGE:
                    if (!listed.add(PermissionRequest.READ_EXTERNAL_STORAGE)) break;
                    permissions.add(new Permissions(
                            PermissionRequest.READ_EXTERNAL_STORAGE,
                            getContext().getString(R.string.storage_permission),
                            getContext().getString(R.string.storage_permission_text),
                            R.drawable.ic_storage_perm
                    ));
                    break;
                case WRITE_CONTACTS:
                case READ_CONTACTS:
                    if (!listed.add(PermissionRequest.WRITE_CONTACTS)) break;
                    permissions.add(new Permissions(
                            PermissionRequest.WRITE_CONTACTS,
                            getContext().getString(R.string.contact_permission),
                            getContext().getString(R.string.contact_permission_main_text),
                            R.drawable.ic_contact_perm
                    ));
                    break;
                case SEND_SMS:
                case RECEIVE_SMS:
                    if (!listed.add(PermissionRequest.SEND_SMS)) break;
                    permissions.add(new Permissions(
                            PermissionRequest.SEND_SMS,
                            getContext().getString(R.string.sms_permission),
                            getContext().getString(R.string.sms_permission_text),
                            R.drawable.ic_message_perm
                    ));
                    break;
                case RECORD_AUDIO:
                    permissions.add(new Permissions(
                            PermissionRequest.RECORD_AUDIO,
                            getContext().getString(R.string.microphone_permission),
                            getContext().getString(R.string.microphone_permission_text),
                            R.drawable.ic_mic_perm
                    ));
                    break;
            }
        }

        // The two rewrites change the list held by permissionRequestData, and they run in this
        // order. On a Tiramisu device, a request for WRITE_EXTERNAL_STORAGE first becomes
        // READ_EXTERNAL_STORAGE and then becomes the three READ_MEDIA permissions.
        if (BuildChecker.INSTANCE.isAtLeastQ()) {
            if (permissionRequestData.getPermissions().contains(PermissionRequest.WRITE_EXTERNAL_STORAGE)) {
                permissionRequestData.getPermissions().remove(PermissionRequest.WRITE_EXTERNAL_STORAGE);
                if (!permissionRequestData.getPermissions().contains(PermissionRequest.READ_EXTERNAL_STORAGE)) {
                    permissionRequestData.getPermissions().add(PermissionRequest.READ_EXTERNAL_STORAGE);
                }
            }
        }

        if (BuildChecker.INSTANCE.isAtLeastTiramisu()) {
            if (permissionRequestData.getPermissions().contains(PermissionRequest.READ_EXTERNAL_STORAGE)) {
                permissionRequestData.getPermissions().remove(PermissionRequest.READ_EXTERNAL_STORAGE);
                permissionRequestData.getPermissions().add(PermissionRequest.READ_MEDIA_AUDIO);
                permissionRequestData.getPermissions().add(PermissionRequest.READ_MEDIA_IMAGES);
                permissionRequestData.getPermissions().add(PermissionRequest.READ_MEDIA_VIDEO);
            }
        }

        // The dialog is shown even when every permission was already granted and the entry list is
        // empty.
        PermissionsDialog permissionsDialog = new PermissionsDialog(host, title, permissions, new PermissionsDialog.PermissionListener() {

            @Override
            public void onAccept() {
                // Requests the list after the storage rewrites above, not the names the dialog
                // entries were built from.
                // The system request goes through the host's screen (a fragment), which hands the
                // answer back.
                PermissionManager.getInstance()
                        .with(permissionRequestData.getPermissions().toArray(new PermissionRequest[0]))
                        .onResult((granted, denied, showRationale, requested) -> handleResult(permissionRequestData, granted, denied, showRationale, requested))
                        .request(host.getSupportFragmentManager().getFragments().get(0));
            }

            // Combines the map update with the raw lists. allGranted compares only the sizes, so 3
            // requested and 3 granted gives true. permanentlyDenied is true if any showRationale
            // entry is still not held. openAppSettings then acts only if the state asks for
            // settings and the map has a true entry.
            private void handleResult(PermissionState permissionState,
                                      ArrayList<PermissionRequest> granted,
                                      ArrayList<PermissionRequest> denied,
                                      ArrayList<PermissionRequest> showRationale,
                                      ArrayList<PermissionRequest> requested) {

                PermissionState state = createResult(permissionState.getRequestCode(), granted, denied, showRationale, requested);

                state.setAcceptedPermissions(granted);
                state.setRejectedPermissions(denied);
                state.setDeniedPermissions(showRationale);
                state.setPermanentlyDenied(hasUngrantedPermission(showRationale));
                state.setAllGranted(requested.size() == granted.size());

                openAppSettings(state);
            }

            // Dismissing the dialog reports a Generic state that is not all-granted.
            // openAppSettings may still open settings if an earlier result left a true entry in
            // the map.
            @Override
            public void onDismiss() {
                PermissionState state = new PermissionState.Generic(permissionRequestData.getRequestCode(), permissionRequestData.getPermissions());
                state.setAllGranted(false);

                openAppSettings(state);
            }
        });
        permissionsDialog.show();

    }

    /**
     * These forwarding methods do nothing when there is no host.
     */
    @Override
    public void showStatus(int status) {
        if (host != null) host.showStatus(status);
    }

    @Override
    public void hideProgress() {
        if (host != null) host.hideProgress();
    }

    @Override
    public void showProgress(int progressMsgId) {
        if (host != null) host.showProgress(progressMsgId);
    }

    @Override
    public Context getContext() {
        // Returns null when there is no host, so callers that use the context need a BaseActivity
        // host.
        if (host != null) return host.getContext();
        return null;
    }

    @Override
    public void onRequestResult(int requestCode) {
        if (host != null) host.onRequestResult(requestCode);
    }

    @Override
    public void hideLoader() {
        if (host != null) host.hideLoader();
    }

    @Override
    public void onPermissionsDenied() {
        if (host != null) host.onPermissionsDenied();
    }

    @Override
    public void showDialogMessage(String msg) {
        if (host != null) host.showDialogMessage(msg);
    }

    @Override
    public Integer getRequestCode() {
        if (host != null) return host.getRequestCode();
        // Falls back to 1 when there is no host.
        return 1;
    }

    @Override
    public void onError(String msg) {
        if (host != null) host.onError(msg);
    }

    @TargetApi(23)
    public boolean isPermissionGranted(String permission) {
        boolean isGranted;
        if (BuildChecker.INSTANCE.isAtLeastTiramisu()) {
            if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                return PermissionChecker.isGranted(host, PermissionRequest.READ_MEDIA_IMAGES) &&
                        PermissionChecker.isGranted(host, PermissionRequest.READ_MEDIA_AUDIO) &&
                        PermissionChecker.isGranted(host, PermissionRequest.READ_MEDIA_VIDEO);

            }
        }

        if (BuildChecker.INSTANCE.isAtLeastQ()) {
            if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // After this swap, the map key removed below is the READ name, not the WRITE name
                // the caller passed.
                permission = Manifest.permission.READ_EXTERNAL_STORAGE;
            }
        }

        isGranted = PermissionChecker.isGranted(host, PermissionRequest.fromManifestPermission(permission));
        // A granted permission is removed from the store map, so it can no longer cause
        // openAppSettings to open settings.
        if (isGranted) {
            Map<String, Boolean> permissionMap = host.getPermissionStore().getPermissionMap();
            if (permissionMap != null) {
                permissionMap.remove(permission);
                host.getPermissionStore().setPermissionMap(permissionMap);
            }
        }

        return isGranted;
    }

    @Override
    public void showToast(String message) {
        if (host != null) host.showToast(message);
    }

    public void onPermissionsChanged() {
        // Notifies the host that permissions changed, and does nothing when there is no host.
        if (host != null) host.notifyPermissionsChanged();
    }

    /**
     * Opens the app-details settings screen only if the state's shouldOpenSettings() is true and
     * at least one map entry is true. A true entry means the name was in showRationale in at least
     * two results with no grant in between. A null map, or a map holding only false entries,
     * leaves the user where they are.
     */
    public void openAppSettings(PermissionState permissionState) {
        if (permissionState.shouldOpenSettings()) {
            Map<String, Boolean> permissionMap = host.getPermissionStore().getPermissionMap();
            if (permissionMap != null) {
                boolean shouldOpenSettings = false;
                for (String key : permissionMap.keySet()) {
                    boolean menu = permissionMap.get(key);
                    if (menu) {
                        shouldOpenSettings = true;
                        break;
                    }
                }

                if (shouldOpenSettings) {
                    // The package: URI built from the host's package name points the settings
                    // screen at this app.
                    Intent appSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", host.getPackageName(), null));
                    host.startActivity(appSettings);
                }
            }
        }
    }

    /**
     * These RowMvpView callbacks do nothing in this holder.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * The fee-settings, lead and custom-event callbacks are also ignored here, so a subclass has
     * to override them to react.
     */
    @Override
    public void onFeeSettingsLoaded(FeeSettingsModel feeSettingsModel) {

    }

    @Override
    public void onLeadCreated(CreateLeadResponse createLeadResponse) {

    }

    @Override
    public void onCustomEvent(Bundle bundle, String eventName, String eventId) {

    }


}

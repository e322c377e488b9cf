/*
 * Gives screen fragments a shared base: once attached to a BaseActivity it keeps that activity in
 * host and forwards loading, toast, error, keyboard and event calls to it, doing nothing while
 * host is null. It also builds the screen's dependency injector from the application's component
 * and runs a runtime-permission flow. That flow shows a PermissionsDialog listing the ungranted
 * permissions, rewrites storage requests to match the device's storage rules, and asks
 * PermissionManager on accept. Denials are recorded in the host's dataManager so that a repeated
 * denial can lead to the app's system settings page. Subclasses supply onViewReady and override
 * the empty permission and event hooks.
 */
package app.base.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import build.BuildChecker;

import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.base.Permissions;
import co.classplus.app.data.model.payments.emi.CreateLeadResponse;
import co.classplus.app.data.model.payments.settings.FeeSettingsModel;
import co.classplus.app.ui.base.BaseActivity;
import co.stan.xxnzg.R;

import compat.PermissionUtils;

import di.ScreenInjector;
import di.ActivityComponent;

import app.dialog.PermissionsDialog;

import modules.ActivityModule;

import permissions.PermissionChecker;
import permissions.PermissionManager;
import permissions.PermissionRequest;

import app.config.AppSessionInfo;

import app.common.utils.ErrorLogger;
import app.common.utils.Logger;
import app.common.utils.PermissionState;
import app.common.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Subclasses must implement onViewReady; the MvpView callbacks with no host counterpart here are
 * left empty for subclasses to override.
 */
public abstract class BasePermissionFragment extends Fragment implements MvpView {
    /**
     * Set in onAttach only when the context is a BaseActivity, and cleared in onDetach; every
     * forwarding method below checks it, so calls made before attach, after detach or under
     * another kind of activity are dropped silently.
     */
    public BaseActivity host;

    @Inject
    public ViewModelFactory vmFactory;

    /**
     * Holds the last dialog from showProgressDialog; dismissProgressDialog cancels it but keeps
     * the reference, so isProgressShowing relies on isShowing rather than on null.
     */
    public ProgressDialog progressDialog;
    /**
     * Root whose touch handling enableTouch and disableTouch toggle; null until setParentView2 or
     * setParentView is called.
     */
    public ViewGroup parentView;
    public boolean hasPendingAction = false;

    /**
     * Plain flag set and read through setPermissionRequested and isPermissionRequested; nothing in
     * this class changes it on its own.
     */
    public boolean permissionRequested;

    /**
     * Returns null while detached, since the application is taken from host rather than from the
     * fragment's context.
     */
    public Application getApplicationInstance() {
        if (host != null) {
            return host.getApplication();
        }
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a BaseActivity is kept and told of the attach; under any other activity host stays
        // null and every host-forwarding call does nothing.
        if (context instanceof BaseActivity) {
            host = (BaseActivity) context;
            host.onFragmentAttached();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off options-menu callbacks for every subclass; a subclass that wants menu items
        // must call setHasOptionsMenu(true) after super.onCreate.
        setHasOptionsMenu(false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /** A page's load: its host calls it when the page is picked (a pause loads nothing). */
    public void onPauseAction() {}

    /**
     * Builds a new component on every call, including through getFragmentComponent and
     * getComponent, by wiring the application's component with an ActivityModule for host; returns
     * null while detached, and the cast requires the application to be the app's own Application
     * subclass.
     */
    public ScreenInjector buildComponent() {
        if (host != null) {
            return ActivityComponent.builder().applicationComponent(((ClassplusApplication) host.getApplication()).getAppComponent())
                    .activityModule(new ActivityModule(host))
                    .build();
        } else {
            return null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Cleared before super.onDetach, so any forwarding call made during or after detach sees
        // null and does nothing.
        host = null;
        super.onDetach();
    }

    public abstract void onViewReady(View view);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so subclasses set up their views once the view exists; this is the one
        // view-setup hook each subclass must supply.
        onViewReady(view);
    }

    @SuppressWarnings("unused")
    public void setParentView2(ViewGroup parentView) {
        this.parentView = parentView;
    }

    /**
     * Requires setParentView2 to have been called. Without it the call only logs.
     */
    @SuppressWarnings("unused")
    public void disableTouch() {
        if (parentView != null) {
            ViewUtils.setTouchEnabled(parentView, false);
        } else {
            Logger.log(BasePermissionFragment.class.getSimpleName(), "call setParentView2() before using enable/disableTouch() methods");
        }
    }

    @SuppressWarnings("unused")
    public void enableTouch() {
        if (parentView != null) {
            ViewUtils.setTouchEnabled(parentView, true);
        } else {
            Logger.log(BasePermissionFragment.class.getSimpleName(), "call setParentView2() before using enable/disableTouch() methods");
        }
    }

    /**
     * The keyboard calls, like the other forwarders below, reach the host only while it is
     * attached.
     */
    public void hideKeyboard() {
        if (host != null) {
            host.hideKeyboard();
        }
    }

    public void showKeyboard() {
        if (host != null) {
            host.showKeyboard();
        }
    }

    @SuppressWarnings("unused")
    public void setViewVisibility(String tag, boolean shouldShow) {
        if (host != null) {
            host.setViewVisibility(tag, shouldShow);
        }
    }


    @Override
    public void onFeatureAction(int source) {
        if (host != null) {
            host.onFeatureAction(source);
        }
    }

    @Override
    public void showLoadingWithId(int messageId) {

        if (host != null) {
            host.showLoadingWithId(messageId);
        }
    }

    @Override
    public void onMessageAction(String message) {
        if (host != null) {
            host.onMessageAction(message);
        }
    }

    @Override
    public void showToast(String message) {
        if (host != null) {
            host.showToast(message);
        }
    }

    @SuppressWarnings("unused")
    @Override
    public void showProgressDialog() {
        // Cancels any dialog still showing first, so at most one dialog is tracked; the new one is
        // built with getActivity(), which is null when the fragment is not attached.
        dismissProgressDialog();
        progressDialog = ErrorLogger.createProgressDialog(getActivity());
    }

    @SuppressWarnings("unused")
    @Override
    public void dismissProgressDialog() {
        // Does nothing when no dialog was created or when it has already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }


    @SuppressWarnings("unused")
    public boolean isProgressShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

    @Override
    public void hideLoading() {
        // Closes both the fragment's own progress dialog and the host's loading indicator, since
        // progress may have been shown through either one.
        dismissProgressDialog();
        if (host != null) {
            host.hideLoading();
        }
    }

    @Override
    public void onDismissAction() {
        if (host != null) {
            host.onDismissAction();
        }
    }

    @Override
    public void onProgressAction(int taskId) {
        if (host != null) {
            host.onProgressAction(taskId);
        }
    }

    @Override
    public void onRetry() {
        if (host != null) {
            host.onRetry();
        }
    }

    /**
     * Empty by default; only subclasses react to custom events.
     */
    @Override
    public void onCustomEvent(Bundle bundle, String eventKey, String message) {

    }

    @Override
    public void onError(String message) {
        if (host != null) {
            host.onError(message);
        }
    }

    @Override
    public boolean isHostActive() {
        // False while detached; otherwise whatever the host reports.
        return host != null && host.isHostActive();
    }

    @Override
    public Context getHostContext() {
        if (host != null) {
            return host.getHostContext();
        }
        return null;
    }

    @Override
    public void onFeeSettingsLoaded(FeeSettingsModel feeSettingsResponse) {

    }

    /**
     * Both getters return the same host reference, which is null after onDetach; the permission
     * code calls getHostActivity().dataManager and so needs an attached host.
     */
    public BaseActivity getHostActivity() {
        return host;
    }

    public BaseActivity getBaseActivity() {
        return host;
    }

    public ScreenInjector getFragmentComponent() {
        return buildComponent();
    }

    /**
     * @param requestCode RequestCode corresponding to which action requires Permissions
     * @param permissions Required Permissions
     */
    @Deprecated
    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermissionsLegacy(int requestCode, PermissionRequest... permissions) {
        // Rows for the dialog are built from the permissions as passed, before the storage rewrite
        // below, so the user sees one storage row even when media permissions are what gets
        // requested.
        String dialogTitle = getString(R.string.enable_permissions);
        ArrayList<Permissions> permissionsList = new ArrayList<>();
        // listed lets each pair that shares a row (the two contact, the two storage and the two
        // SMS permissions) add that row only once; CAMERA and RECORD_AUDIO are not checked, so
        // passing one of them twice adds two rows.
        HashSet<PermissionRequest> listed = new HashSet<>();
        for (PermissionRequest permission : permissions) {
            // Only permissions not yet granted get a row; the check may also clear a granted
            // permission from the stored denial map.
            if (!isPermissionGranted(permission.toString())) {
                // Permission kinds with no case here are still requested below but get no row in
                // the dialog.
                switch (permission) {
                    case CAMERA:
                        permissionsList.add(new Permissions(PermissionRequest.CAMERA, getString(R.string.camera_permission), getString(R.string.camera_permission_text), R.drawable.ic_camera_perm));
                        break;
                    case READ_CONTACTS:
                    case WRITE_CONTACTS:
                        if (!listed.add(PermissionRequest.WRITE_CONTACTS)) break;
                        permissionsList.add(new Permissions(PermissionRequest.WRITE_CONTACTS, getString(R.string.contact_permission), getString(R.string.contact_permission_main_text), R.drawable.ic_contact_perm));
                        break;
                    case READ_EXTERNAL_STORAGE:
                    case WRITE_EXTERNAL_STORAGE:
                        if (!listed.add(PermissionRequest.READ_EXTERNAL_STORAGE)) break;
                        permissionsList.add(new Permissions(PermissionRequest.READ_EXTERNAL_STORAGE, getString(R.string.storage_permission), getString(R.string.storage_permission_text), R.drawable.ic_storage_perm));
                        break;
                    case RECORD_AUDIO:
                        permissionsList.add(new Permissions(PermissionRequest.RECORD_AUDIO, getString(R.string.microphone_permission), getString(R.string.microphone_permission_text), R.drawable.ic_mic_perm));
                        break;
                    case RECEIVE_SMS:
                    case SEND_SMS:
                        if (!listed.add(PermissionRequest.SEND_SMS)) break;
                        permissionsList.add(new Permissions(PermissionRequest.SEND_SMS, getString(R.string.sms_permission), getString(R.string.sms_permission_text), R.drawable.ic_message_perm));
                        break;
                }
            }
        }
        // The copy lets the rewrite below add and remove entries without touching the caller's
        // array. Example: [CAMERA, WRITE_EXTERNAL_STORAGE] on a build where both checks hold
        // becomes [CAMERA, READ_EXTERNAL_STORAGE], then [CAMERA, READ_MEDIA_AUDIO,
        // READ_MEDIA_IMAGES, READ_MEDIA_VIDEO].
        List<PermissionRequest> requestPermissions = new ArrayList<>(Arrays.asList(permissions));
        // Write access is replaced by read access, and read is added only if absent so that it is
        // not requested twice.
        if (BuildChecker.INSTANCE.isScopedStorageEnforced()) {
            if (requestPermissions.contains(PermissionRequest.WRITE_EXTERNAL_STORAGE)) {
                requestPermissions.remove(PermissionRequest.WRITE_EXTERNAL_STORAGE);
                if (!requestPermissions.contains(PermissionRequest.READ_EXTERNAL_STORAGE)) {
                    requestPermissions.add(PermissionRequest.READ_EXTERNAL_STORAGE);
                }
            }
        }
        // Runs after the scoped-storage step, so a write request that step turned into read is
        // turned here into the three media permissions.
        if(BuildChecker.INSTANCE.usesMediaPermissions()){
            if(requestPermissions.contains(PermissionRequest.READ_EXTERNAL_STORAGE)){
                requestPermissions.remove(PermissionRequest.READ_EXTERNAL_STORAGE);
                requestPermissions.add(PermissionRequest.READ_MEDIA_AUDIO);
                requestPermissions.add(PermissionRequest.READ_MEDIA_IMAGES);
                requestPermissions.add(PermissionRequest.READ_MEDIA_VIDEO);
            }
        }

        // The system request starts only from onAccept; dismissing the dialog reports the request
        // code as not granted without asking the system at all.
        PermissionsDialog permissionsDialogFragment = new PermissionsDialog(requireContext(), dialogTitle, permissionsList, new PermissionsDialog.PermissionListener() {
            @Override
            public void onAccept() {
                // This fragment is passed to request() as the target, and
                // onRequestPermissionsResult hands the system's answers to
                // PermissionManager.handleResult; the result lambda then calls onPermissionResult
                // and onPermissionsResolved, in that order.
                PermissionManager.getInstance().with(requestPermissions.toArray(new PermissionRequest[0])).onResult((permissionAccepted, permissionRejected, permissionDenied, neverAskAgain) -> {
                    onPermissionResult(requestCode, permissionAccepted.size() == neverAskAgain.size());
                    onPermissionsResolved(
                            requestCode,
                            permissionAccepted,
                            permissionRejected,
                            permissionDenied,
                            neverAskAgain
                    );
                }).request(BasePermissionFragment.this);
            }

            @Override
            public void onDismiss() {
                onPermissionResult(requestCode, false);
            }
        });
        permissionsDialogFragment.show();
    }

    /**
     * Empty hook that receives the four result lists from the legacy flow; a subclass overrides it
     * to learn which permissions were accepted, rejected, denied or set to never ask again.
     */
    @SuppressWarnings("unused")
    public void onPermissionsResolved(
            int requestCode,
            ArrayList<PermissionRequest> permissionAccepted,
            ArrayList<PermissionRequest> permissionRejected,
            ArrayList<PermissionRequest> permissionDenied,
            ArrayList<PermissionRequest> neverAskAgain
    ) {

    }

    /**
     * Empty hook; the legacy flow calls it with false when the dialog is dismissed, and once after
     * each system result.
     */
    @SuppressWarnings("unused")
    public void onPermissionResult(int requestCode, boolean isGranted){}

    @TargetApi(Build.VERSION_CODES.M)
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean isPermissionGranted(String permission) {

        // On builds that use media permissions, storage read or write counts as granted only when
        // all three media permissions are granted; this branch returns at once and leaves the
        // stored denial map unchanged.
        if(BuildChecker.INSTANCE.usesMediaPermissions() && (
                        permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                ||permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)
                )
        ){
            return PermissionChecker.isGranted(requireActivity(), PermissionRequest.READ_MEDIA_IMAGES)
                    && PermissionChecker.isGranted(requireActivity(),PermissionRequest.READ_MEDIA_VIDEO)
                    && PermissionChecker.isGranted(requireActivity(),PermissionRequest.READ_MEDIA_AUDIO);
        }
        else if(BuildChecker.INSTANCE.isScopedStorageEnforced() && permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        }

        // requireActivity throws when the fragment is detached, so this check must run while
        // attached.
        boolean yes = PermissionChecker.isGranted(requireActivity(), PermissionRequest.fromManifestPermission(permission));
        if(yes){
            // A granted permission is dropped from the stored denial map, so a later denial starts
            // again at false; a null map is left as it is.
            Map<String, Boolean> permissionsmap = getHostActivity().dataManager.getDeniedPermissions();
            if(permissionsmap != null) {
                permissionsmap.remove(permission);
                getHostActivity().dataManager.setDeniedPermissions(permissionsmap);
            }
        }
        return yes;
    }

    /**
     * Only to be called on API 23+
     *
     * @param permissionState PermissionState to be computed
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermissions(PermissionState permissionState) {
        // Builds the dialog rows exactly as requestPermissionsLegacy does; the two flows differ
        // only in what happens after the dialog closes.
        String dialogTitle = getString(R.string.enable_permissions);
        ArrayList<Permissions> permissionsList = new ArrayList<>();
        HashSet<PermissionRequest> listed = new HashSet<>();
        for (PermissionRequest permission : permissionState.getPermissions()) {
            if (!isPermissionGranted(permission.toString())) {
                switch (permission) {
                    case CAMERA:
                        permissionsList.add(new Permissions(PermissionRequest.CAMERA, getString(R.string.camera_permission), getString(R.string.camera_permission_text), R.drawable.ic_camera_perm));
                        break;
                    case READ_CONTACTS:
                    case WRITE_CONTACTS:
                        if (!listed.add(PermissionRequest.WRITE_CONTACTS)) break;
                        permissionsList.add(new Permissions(PermissionRequest.WRITE_CONTACTS, getString(R.string.contact_permission), getString(R.string.contact_permission_main_text), R.drawable.ic_contact_perm));
                        break;
                    case READ_EXTERNAL_STORAGE:
                    case WRITE_EXTERNAL_STORAGE:
                        if (!listed.add(PermissionRequest.READ_EXTERNAL_STORAGE)) break;
                        permissionsList.add(new Permissions(PermissionRequest.READ_EXTERNAL_STORAGE, getString(R.string.storage_permission), getString(R.string.storage_permission_text), R.drawable.ic_storage_perm));
                        break;
                    case RECORD_AUDIO:
                        permissionsList.add(new Permissions(PermissionRequest.RECORD_AUDIO, getString(R.string.microphone_permission), getString(R.string.microphone_permission_text), R.drawable.ic_mic_perm));
                        break;
                    case RECEIVE_SMS:
                    case SEND_SMS:
                        if (!listed.add(PermissionRequest.SEND_SMS)) break;
                        permissionsList.add(new Permissions(PermissionRequest.SEND_SMS, getString(R.string.sms_permission), getString(R.string.sms_permission_text), R.drawable.ic_message_perm));
                        break;
                }
            }
        }

        // The rewrite works on the list returned by permissionState.getPermissions() rather than
        // on a local copy, and the dialog callbacks below read the permissions through the same
        // getter.
        if(BuildChecker.INSTANCE.isScopedStorageEnforced()){
            if(permissionState.getPermissions().contains(PermissionRequest.WRITE_EXTERNAL_STORAGE)){
                permissionState.getPermissions().remove(PermissionRequest.WRITE_EXTERNAL_STORAGE);

                if(!permissionState.getPermissions().contains(PermissionRequest.READ_EXTERNAL_STORAGE)){
                    permissionState.getPermissions().add(PermissionRequest.READ_EXTERNAL_STORAGE);
                }
            }
        }
        if(BuildChecker.INSTANCE.usesMediaPermissions()){
            if(permissionState.getPermissions().contains(PermissionRequest.READ_EXTERNAL_STORAGE)){
                permissionState.getPermissions().remove(PermissionRequest.READ_EXTERNAL_STORAGE);
                permissionState.getPermissions().add(PermissionRequest.READ_MEDIA_AUDIO);
                permissionState.getPermissions().add(PermissionRequest.READ_MEDIA_IMAGES);
                permissionState.getPermissions().add(PermissionRequest.READ_MEDIA_VIDEO);
            }
        }

        // Accepting runs the system request and then resolvePermissions. Dismissing skips the
        // system request and sends a Standard state with allGranted false to
        // openAppSettingsIfDenied, where settings open only if that state allows it and the stored
        // map already holds a true entry.
        PermissionsDialog permissionsDialogFragment = new PermissionsDialog(requireContext(), dialogTitle, permissionsList, new PermissionsDialog.PermissionListener() {
            @Override
            public void onAccept() {
                PermissionManager.getInstance().with(permissionState.getPermissions().toArray(new PermissionRequest[0])).onResult((permissionAccepted, permissionRejected, permissionDenied, neverAskAgain) -> {
                    resolvePermissions(permissionState, permissionAccepted, permissionRejected, permissionDenied, neverAskAgain);
                }).request(BasePermissionFragment.this);
            }

            @Override
            public void onDismiss() {
                PermissionState newPermissionAction = new PermissionState.Standard(permissionState.getRequestCode(), permissionState.getPermissions());
                newPermissionAction.setAllGranted(false);

                openAppSettingsIfDenied(newPermissionAction);
            }
        });
        permissionsDialogFragment.show();
    }

    /**
     * Called once per system answer: createPermissionAction updates the stored denial map and
     * picks the state subclass, the result lists and flags are set on that state, and
     * openAppSettingsIfDenied decides whether settings open.
     */
    private void resolvePermissions(PermissionState permissionState,
                                    ArrayList<PermissionRequest> permissionAccepted,
                                    ArrayList<PermissionRequest> permissionRejected,
                                    ArrayList<PermissionRequest> permissionDenied,
                                    ArrayList<PermissionRequest> neverAskAgain) {

        PermissionState newPermissionAction = createPermissionAction(
                permissionState.getRequestCode(),
                permissionAccepted,
                permissionRejected,
                permissionDenied,
                neverAskAgain
        );

        newPermissionAction.setAcceptedPermissions(permissionAccepted);
        newPermissionAction.setRejectedPermissions(permissionRejected);
        newPermissionAction.setDeniedPermissions(permissionDenied);
        newPermissionAction.setPermanentlyDenied(hasUngrantedPermission(permissionDenied));
        newPermissionAction.setAllGranted(neverAskAgain.size() == permissionAccepted.size());

        openAppSettingsIfDenied(newPermissionAction);
    }

    private PermissionState createPermissionAction(int requestCode,
                                                   ArrayList<PermissionRequest> permissionAccepted,
                                                   ArrayList<PermissionRequest> permissionRejected,
                                                   ArrayList<PermissionRequest> permissionDenied,
                                                   ArrayList<PermissionRequest> neverAskAgain) {
        /*
         * Accepted permissions are cleared from the stored map; a denied permission
         * is stored as false the first time and as true when it is denied again.
         */
        Map<String, Boolean> permissionsMap = getHostActivity().dataManager.getDeniedPermissions();
        // A null stored map is replaced by an empty one, so the first denial of anything is still
        // recorded.
        if(permissionsMap == null){
            permissionsMap = new HashMap<>();
        }

        for(PermissionRequest request : permissionAccepted){
            permissionsMap.remove(request.toString());
        }
        // Example: CAMERA denied on two requests in a row is stored as false after the first and
        // as true after the second; accepting it later removes the key.
        for(PermissionRequest request : permissionDenied){
            if(!permissionsMap.containsKey(request.toString())){
                permissionsMap.put(request.toString(), false);
            }
            else{
                permissionsMap.put(request.toString(), true);
            }
        }
        // The map is saved before the state is chosen, so openAppSettingsIfDenied reads the
        // updated values.
        getHostActivity().dataManager.setDeniedPermissions(permissionsMap);

        // Request codes that have their own PermissionState subclass get it, each built from the
        // request code and the never-ask-again list; 1021 to 1024 share one subclass and every
        // other code falls back to Standard.
        switch (requestCode) {
            case 1030:
                return new PermissionState.Request1030(requestCode, neverAskAgain);
            case 1008:
                return new PermissionState.Request1008(requestCode, neverAskAgain);
            case 1009:
                return new PermissionState.Request1009(requestCode, neverAskAgain);
            case 1010:
                return new PermissionState.Request1010(requestCode, neverAskAgain);
            case 1021:
            case 1022:
            case 1023:
            case 1024:
                return new PermissionState.Request1021To1024(requestCode, neverAskAgain);
            default:
                return new PermissionState.Standard(requestCode, neverAskAgain);
        }
    }


    /**
     * Settings open only when the state allows it and some stored permission is true, meaning it
     * was denied again while still recorded in the map; the loop returns after the first true
     * entry, so at most one settings screen is started per call.
     */
    public void openAppSettingsIfDenied(PermissionState permissionState) {
        if (permissionState.shouldOpenSettings()) {
            Map<String, Boolean> permissionsmap = getHostActivity().dataManager.getDeniedPermissions();
            if(permissionsmap != null){
                for(String key : permissionsmap.keySet()){
                    boolean isDenied = permissionsmap.get(key);
                    if(isDenied){
                        // The package URI opens this app's own details page in the system
                        // settings, where the user can grant the permission by hand.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", requireContext().getPackageName(), null));
                        startActivity(intent);
                        return;
                    }
                }
            }
        }
    }

    /**
     * True when PermissionUtils.shouldShowRationale returns false for any denied permission; an
     * empty list gives false.
     */
    private boolean hasUngrantedPermission(ArrayList<PermissionRequest> permissionDenied) {
        if (permissionDenied.size() > 0) {
            for (PermissionRequest request : permissionDenied) {
                if (!PermissionUtils.shouldShowRationale(requireActivity(), request.toString())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Super runs first, then the codes and grant results go to PermissionManager.handleResult
        // with this fragment, the same target given to request() above; a subclass that overrides
        // this must keep the super call.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        PermissionManager.handleResult(
                this,
                requestCode,
                permissions,
                grantResults
        );
    }

    @Override
    public void openLeadLink(CreateLeadResponse response) {
        // A missing data object or an empty link shows the invalid-link toast instead of opening a
        // view; TextUtils.isEmpty also treats a null link as empty.
        if (response.getData() != null && !TextUtils.isEmpty(response.getData().getLead_link())) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.getData().getLead_link()));
            startActivity(intent);
        } else {
            showToast(getString(R.string.invalid_lead_link));
        }
    }

    @Override
    public Integer getRequestCode() {
        // The request code comes from the AppSessionInfo singleton, not from this fragment, so
        // every screen sees the same value.
        return AppSessionInfo.INSTANCE.getRequestCode();
    }

    public void setPermissionRequested(boolean b) {
        permissionRequested = b;
    }

    public boolean isPermissionRequested() {
        return permissionRequested;
    }

    /**
     * Empty hooks for subclasses; nothing in this class calls refreshData or resetData.
     */
    public void refreshData() {}

    public void resetData() {}

    @Override
    public void onHostAction() {}

    @Override
    public void onHostUpdate() {}

    @Override
    public void onHostReset() {}

    // --- courses ---
    /** The screen's injector (as buildComponent gives it). */
    public ScreenInjector getComponent() { return buildComponent(); }

    /**
     * Resolves the string resource through getString, so the fragment must be attached.
     */
    public void showToast(int messageId) { showToast(getString(messageId)); }

    public void showMessage(String message) { showToast(message); }

    /** Whether a server call of the screen is running (its progress dialog shows). */
    public boolean isLoading() { return isProgressShowing(); }

    /** The signed-in user's organisation. */
    public co.classplus.app.data.model.login_signup_otp.OrganizationDetails getOrganizationDetails() {
        return ClassplusApplication.getInstance().getDataManager().getOrganizationDetails();
    }

    /** The host's filter action of a list page (onPauseAction is its load). */
    public void onResumeAction() {}

    /**
     * Alias of setParentView2; calling either one is what makes enableTouch and disableTouch take
     * effect.
     */
    public void setParentView(ViewGroup parentView) { setParentView2(parentView); }

    /** The share card's callback (app.share.ShareCallback): the storage permission it needs to save the card. */
    public boolean hasPermission(String permission) { return isPermissionGranted(permission); }

    /**
     * Returns an array with the same length and order as the input, each string converted by
     * fromManifestPermission; an empty call gives an empty array.
     */
    public PermissionRequest[] createPermissionRequests(String... permissions) {
        PermissionRequest[] requests = new PermissionRequest[permissions.length];
        for (int i = 0; i < permissions.length; i++) requests[i] = PermissionRequest.Companion.fromManifestPermission(permissions[i]);
        return requests;
    }

    /**
     * Sends every int-code request through the deprecated dialog flow, so its callers get
     * onPermissionResult and onPermissionsResolved rather than openAppSettingsIfDenied.
     */
    public void requestPermissions(int requestCode, PermissionRequest... permissions) { requestPermissionsLegacy(requestCode, permissions); }
}

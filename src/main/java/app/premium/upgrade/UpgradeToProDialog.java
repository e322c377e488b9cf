/*
 * Shows a promotional upgrade dialog whose image, texts, button labels and target deep link come
 * from a JSON string read from the injected DataManager. onCreate injects the fields through a
 * component built from the host activity. onCreateView inflates the binding, clears the window
 * background and wires both buttons. onStart then parses the JSON and replaces only the layout
 * defaults that have a non-empty value. The upgrade button follows the stored deep link, or
 * dismisses the dialog when none was set, and the other button always dismisses it.
 */
package app.premium.upgrade;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.data.model.login_signup_otp.UpgradeToProModel;
import co.stan.xxnzg.R;

import com.google.gson.Gson;

import javax.inject.Inject;

import app.common.utils.DeeplinkNavigator;
import app.common.utils.ViewUtils;
import co.classplus.app.data.DataManager;
import di.ScreenInjector;
import di.ActivityComponent;
import modules.ActivityModule;
import app.ui.binding.TutorUpgradeProBinding;

public class UpgradeToProDialog extends DialogFragment {

    public static final String TAG = UpgradeToProDialog.class.getSimpleName();
    public TutorUpgradeProBinding binding;
    /**
     * Assigned only in onStart from the parsed call-to-action. It stays null when there is no JSON
     * or no cta object, and then onUpgradeClicked just dismisses.
     */
    public DeeplinkModel deepLink;

    @Inject
    public DataManager preferences;

    /**
     * Writes the container's laid-out height into slot 0 of the array it is given. It is called
     * from a Runnable posted in onResume, after the view has been measured.
     */
    private void captureHeight(int[] screenHeight) {
        screenHeight[0] = binding.container.getHeight();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);

    }


    /**
     * For a non-null model it hands navigation to DeeplinkNavigator with the dialog's context, and
     * in that branch the dialog is not dismissed here. For null it closes the dialog.
     */
    public final void openDeeplink(DeeplinkModel deep) {
        if (deep != null) {
            DeeplinkNavigator.Companion.openDeeplink(requireContext(), deep, null);
        } else {
            dismiss();
        }
    }

    public ScreenInjector getComponent() {
        // Builds a new component on every call from the attached activity and the application's
        // app component. requireActivity throws if the fragment is not attached, and the cast
        // needs the application to be that application class.
        return ActivityComponent.builder().activityModule(new ActivityModule(requireActivity())).applicationComponent(((ClassplusApplication) requireActivity().getApplication()).getAppComponent()).build();
    }

    public void onUpgradeClicked() {
        openDeeplink(deepLink);
    }

    public void dismissDialog() {
        dismiss();
    }

    public final void setupClickListeners() {
        binding.tvDoLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        binding.contactSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onUpgradeClicked();
            }
        });
    }

    public void injectDependencies() {
        getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here so that preferences is set before onStart reads the upgrade JSON.
        injectDependencies();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TutorUpgradeProBinding.inflate(inflater, container, false);
        // getDialog() is non-null only when the fragment is shown as a dialog. A transparent
        // window lets only the inflated layout's own background show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setupClickListeners();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            final int[] screenHeight = new int[1];
            // The post defers the height read until after the next layout pass. The one-element
            // array lets the anonymous Runnable write a result while the local stays effectively
            // final.
            binding.container.post(
                    new Runnable() {
                        public void run() {
                            captureHeight(screenHeight);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        UpgradeToProModel data = null;

        String jsonData = preferences.getUpgradeToProJson();
        // Both an absent value and the literal text "null" are skipped, because Gson parses "null"
        // into a null object that the getters below would dereference.
        if (jsonData != null && !jsonData.contentEquals("null")) {
            data = new Gson().fromJson(jsonData, UpgradeToProModel.class);

            if (!TextUtils.isEmpty(data.getImageUrl())) {
                // The bundled tutor_premium drawable is passed to the loader together with the
                // remote image URL.
                ViewUtils.loadImage(binding.backView, data.getImageUrl(), ContextCompat.getDrawable(requireContext(), R.drawable.tutor_premium));
            }
            if (!TextUtils.isEmpty(data.getTitle())) {
                binding.title.setText(data.getTitle());
            }
            if (!TextUtils.isEmpty(data.getDescription())) {
                binding.desc.setText(data.getDescription());
            }
            // Button labels and the deep link are read only when a cta object exists, so both
            // buttons keep their layout text otherwise.
            if (data.getCta() != null) {
                if (!TextUtils.isEmpty(data.getCta().getTitle())) {
                    binding.contactSales.setText(data.getCta().getTitle());
                }
                if (!TextUtils.isEmpty(data.getCta().getCancel())) {
                    binding.tvDoLater.setText(data.getCta().getCancel());
                }
                // The value may still be null even when cta is present, and openDeeplink then
                // dismisses instead.
                deepLink = data.getCta().getDeepLink();
            }
        }
    }
}

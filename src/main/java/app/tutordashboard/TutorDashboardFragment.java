/*
 * Shows the tutor dashboard: user name and avatar, counts of batches, students, classes, tests and
 * SMS, coin figures, and SMS and live-class credit left. onCreateView inflates the binding,
 * injects the presenter and attaches this view to it. onViewReady then sets row visibility, wires
 * pull-to-refresh and click listeners, and fetches when the fragment was created with the API-work
 * flag. The presenter's progress calls drive the refresh layout's spinner, and showDashboard fills
 * the screen from the fetched model. A successful return from the SMS recharge screen fetches the
 * dashboard again.
 */
package app.tutordashboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.classplus.app.data.model.tutordashboard.TutorDashboardModel;
import co.classplus.app.ui.common.userprofile.UserProfileActivity;
import co.classplus.app.ui.tutor.smsrecharge.SmsRechargeActivity;
import co.stan.xxnzg.R;

import app.base.ui.BaseFragment;
import app.base.ui.MainTabActivity;

import javax.inject.Inject;

import app.ui.binding.DashboardBinding;

import app.common.utils.AppUtils;
import app.common.utils.ErrorLogger;
import app.common.utils.ViewUtils;

public class TutorDashboardFragment extends BaseFragment implements TutorDashboardView {

    /**
     * Injected in injectDependencies from onCreateView; it is null before that, which onDestroy
     * checks for.
     */
    @Inject
    public TutorDashboardPresenter<TutorDashboardView> presenter;
    public DashboardBinding binding;

    private void checkHomeDashboardTab(String selectedTab, String searchQuery) {
        if (selectedTab.equals(getString(R.string.view_pager_home_dashboard))) {

        }
    }

    /**
     * Runs only when isProgressShowing returns false, which by its body means the refresh layout
     * is absent or already refreshing.
     */
    private void onRefresh() {
        if (!isProgressShowing()) {
            presenter.fetchDashboard();
            updateSmsBalance();
        }
    }

    /**
     * Request code 9098 is shared by both recharge launches and matched in onActivityResult; the
     * live extra is false here and true in openSmsRechargeLive.
     */
    private void openSmsRechargeTest(View view) {
        startActivityForResult(new Intent(getContext(), SmsRechargeActivity.class)
                .putExtra("live", false), 9098);
    }

    private void openSmsRechargeLive(View view) {
        startActivityForResult(new Intent(getContext(), SmsRechargeActivity.class)
                .putExtra("live", true), 9098);
    }

    /**
     * Arguments are empty, so onAttach reads the flag's default false and no fetch happens on view
     * ready.
     */
    public static TutorDashboardFragment newInstance() {
        Bundle args = new Bundle();
        TutorDashboardFragment fragment = new TutorDashboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The flag is read in onAttach into hasPendingAction, which makes onViewReady fetch the
     * dashboard.
     */
    public static TutorDashboardFragment newInstanceWithApiWork(boolean doApiWork) {
        Bundle args = new Bundle();
        TutorDashboardFragment fragment = new TutorDashboardFragment();
        args.putBoolean("TO_PERFORM_API_WORK", doApiWork);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPauseAction() {
        // Calls setPermissionRequested(true), whose counterpart isPermissionRequested() gates this
        // same call in onViewReady.
        presenter.fetchDashboard();
        setPermissionRequested(true);
    }

    @Override
    public void onViewReady(View view) {
        updateSmsBalance();

        // The account section rows start out as laid out and are made visible only when the
        // presenter enables the section.
        if (presenter.isAccountSectionEnabled()) {
            binding.layoutRecharge.setVisibility(View.VISIBLE);
            binding.tvSmsHeader.setVisibility(View.VISIBLE);
            binding.layoutSms.setVisibility(View.VISIBLE);
            binding.layoutLive.setVisibility(View.VISIBLE);
            binding.tvProfile.setVisibility(View.VISIBLE);
        }

        // Runs after the block above, so a hidden SMS row stays gone even when the account section
        // turned it visible.
        if (presenter.isSmsRowHidden()) {
            binding.layoutRecharge.setVisibility(View.GONE);
        }


        // attach listener on refresh
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        if (hasPendingAction && !isPermissionRequested()) {
            onPauseAction();
        }

        setupClickListeners();
    }

    @Override
    public void showDashboard(TutorDashboardModel tutorDashboardModel) {
        binding.tvNumBatches.setText(AppUtils.formatNumber(tutorDashboardModel.getTutorDashboard().getBatches()));
        binding.tvTotalStudents.setText(AppUtils.formatNumber(tutorDashboardModel.getTutorDashboard().getStudents()));
        binding.tvSignedUpStudents.setText(AppUtils.formatNumber(tutorDashboardModel.getTutorDashboard().getSignedUpStudents()));
        // Signed-up share as a whole percentage, truncated by the int cast: 30 of 120 students
        // gives 25, and 1 of 3 gives 33.
        double percentageSignUp = (tutorDashboardModel.getTutorDashboard().getSignedUpStudents() / (double) tutorDashboardModel.getTutorDashboard().getStudents()) * 100;
        binding.tvSignedUpStudentsText.setText(getString(R.string.label_students_on_app, (int) percentageSignUp));
        binding.tvClassesConducted.setText(AppUtils.formatNumber(tutorDashboardModel.getTutorDashboard().getAttendances()));
        binding.tvTotalClasses.setText(AppUtils.formatNumber(tutorDashboardModel.getTutorDashboard().getClasses()));
        binding.tvTestsConducted.setText(AppUtils.formatNumber(tutorDashboardModel.getTutorDashboard().getTests()));
        binding.tvSmsSent.setText(AppUtils.formatNumber(tutorDashboardModel.getTutorDashboard().getSms()));

        // Total and last-month coins arrive as strings and go through Long.parseLong, which throws
        // NumberFormatException for text that is not a whole number; projected coins are a number
        // cast to long, dropping any fraction.
        binding.tvNumCoins.setText(AppUtils.formatNumber(Long.parseLong(tutorDashboardModel.getTutorDashboard().getTotalCoins())));
        binding.tvLastMonthCoins.setText(AppUtils.formatNumber(Long.parseLong(tutorDashboardModel.getTutorDashboard().getLastMonthCoins())));
        binding.tvProjectedCoins.setText(AppUtils.formatNumber((long) tutorDashboardModel.getTutorDashboard().getProjectedCoins()));
        // A trend of exactly 1 shows the green up arrow; any other value shows the red down arrow.
        if (tutorDashboardModel.getTutorDashboard().getProjectedTrend() == 1) {
            ViewUtils.setDrawable(binding.ivProjectedCoins, null, ErrorLogger.getDrawable(R.drawable.ic_arrow_up_green, getActivity()));
        } else {
            ViewUtils.setDrawable(binding.ivProjectedCoins, null, ErrorLogger.getDrawable(R.drawable.ic_arrow_down_red, getActivity()));
        }

        if (tutorDashboardModel.getTutorDashboard().getIsLiveClassEnabled() == 0) {
            binding.layoutLive.setVisibility(View.GONE);
        } else {
            binding.layoutLive.setVisibility(View.VISIBLE);
            binding.tvLiveLeft.setText(getString(R.string.label_xs_left, tutorDashboardModel.getTutorDashboard().getLiveVideoCreditLeft()));
        }

        // SMS left is the total allowance minus SMS sent, for example 500 - 120 gives 380.
        binding.tvSmsLeft.setText(getString(R.string.label_xd_left, tutorDashboardModel.getTutorDashboard().getTotalSMS() - tutorDashboardModel.getTutorDashboard().getSms()));

        // Rows become clickable to open recharge only when recharge and the account section are
        // both enabled.
        if (presenter.isRechargeEnabled() && presenter.isAccountSectionEnabled()) {
            binding.layoutSms.setOnClickListener(this::openSmsRechargeTest);
            binding.layoutLive.setOnClickListener(this::openSmsRechargeLive);
        }
    }

    @Override
    public void dismissProgressDialog() {
        //swiperefreshlayout close progress bar
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void showProgressDialog() {
        //swiperefreshlayout open progress bar
        binding.refreshLayout.setRefreshing(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful recharge triggers a new fetch, so cancelling the recharge screen
        // leaves the figures as they were.
        if (requestCode == 9098 && resultCode == Activity.RESULT_OK) {
            presenter.fetchDashboard();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            hasPendingAction = getArguments().getBoolean("TO_PERFORM_API_WORK", false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DashboardBinding.inflate(inflater, container, false);
        // Injection happens before the root view is returned, which ensures the presenter exists
        // when later lifecycle code calls it.
        injectDependencies(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Detaching here releases the presenter's hold on this view when the fragment is
            // destroyed.
            presenter.onDetach();
        }
        super.onDestroy();
    }

    public void openUserProfile() {
        startActivity(
                new Intent(getActivity(), UserProfileActivity.class)
        );
    }

    /**
     * Sets only the avatar and name from the presenter's user data; no SMS figures are touched
     * here.
     */
    public final void updateSmsBalance() {
        ViewUtils.setProfileImage(binding.ivDp, presenter.getUserImageUrl(), presenter.getUserName());
        binding.tvName.setText(presenter.getUserName());
    }

    public void setTabSelectionListener() {
        // The host is cast to MainTabActivity; a different or missing activity throws, and the
        // exception is logged instead of failing the fragment.
        try {
            ((MainTabActivity) getActivity()).setSearchListener(this::checkHomeDashboardTab);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    public final void setupClickListeners() {
        binding.tvProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openUserProfile();
            }
        });
        binding.ivDp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openUserProfile();
            }
        });
    }

    public final void injectDependencies(View view) {
        // The component must inject before onAttach, since presenter is null until inject runs.
        buildComponent().inject(this);
        presenter.onAttach(this);
    }

    /**
     * Returns true only if the refresh layout exists and is not refreshing.
     */
    @Override
    public boolean isProgressShowing() {
        return binding.refreshLayout != null && !binding.refreshLayout.isRefreshing();
    }
}

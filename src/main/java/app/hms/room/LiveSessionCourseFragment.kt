/*
 * Shows a course card inside a live class screen and fills it from course details held in an
 * activity-scoped view model. Each emission of course details is first stored back in the view
 * model, then read again to set the texts and to load images with Glide. A second observer shows
 * or hides the header and changes the card background when the full-screen flag changes, except in
 * tutor mode. Close removes this fragment by tag and buy posts the stored course. The view model
 * must be fetched in onCreate, before views are inflated.
 */
package app.hms.room

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.liveclass.viewmodel.HMSLiveClassViewModel
import app.ui.binding.FragmentTrialCourseLiveClassBinding
import co.stan.xxnzg.R
import com.bumptech.glide.Glide
import app.common.extensions.gone

class LiveSessionCourseFragment : Fragment() {

    private var binding: FragmentTrialCourseLiveClassBinding? = null
    /**
     * Throws if binding is null. Binding is set in onCreateView and never cleared here, so this
     * may only be called after inflation.
     */
    private fun getBinding() = binding!!
    private lateinit var mLiveSessionViewModel: HMSLiveClassViewModel

    /**
     * Removal by tag comes first; the quality flag is reset only if the fragment is still attached
     * afterwards.
     */
    private fun onTrialClicked(v: View?) {
        mLiveSessionViewModel.removeFragment("@@TrialCourseLiveClass")
        if (isAdded) {
            mLiveSessionViewModel.setQualityFlag(false)
        }
    }

    private fun onBuyClicked(v: View?) {
        // postValue delivers on the main thread later. The posted course is null if no course
        // details have been stored yet.
        mLiveSessionViewModel.getBuyCourseLiveData().postValue(mLiveSessionViewModel.getLiveCourseDetails())
    }

    private fun initView() {
        getBinding().run {
            ivClose.setOnClickListener {
                onTrialClicked(it)
            }
            tvBuyCourse.setOnClickListener {
                onBuyClicked(it)
            }
        }
    }

    private fun observeCourseDetails() {
        mLiveSessionViewModel.getLiveSessionCourseDetails().observe(
            viewLifecycleOwner
        ) {
            // Storing first means every later read below goes through getLiveCourseDetails and
            // shows the stored value.
            mLiveSessionViewModel.setLiveCourseDetails(it.data.course)
            // Ties these image loads to this fragment's lifecycle.
            val requestManager = Glide.with(this)
            getBinding().tvCourseTitle.text = mLiveSessionViewModel.getLiveCourseDetails()?.details?.name
            getBinding().tvCourseDesc.text = mLiveSessionViewModel.getLiveCourseDetails()?.details?.description
            requestManager.load(mLiveSessionViewModel.getLiveCourseDetails()?.details?.imageUrl)
                .placeholder(R.drawable.ic_default_placeholder_course)
                .into(getBinding().ivLogo)

            requestManager.load(mLiveSessionViewModel.getLiveCourseDetails()?.durationText?.iconUrl)
                .into(getBinding().ivValidityLogo)
            getBinding().tvValidityTitle.text = mLiveSessionViewModel.getLiveCourseDetails()?.durationText?.heading
            getBinding().tvValidityDesc.text = mLiveSessionViewModel.getLiveCourseDetails()?.durationText?.subHeading

            requestManager.load(mLiveSessionViewModel.getLiveCourseDetails()?.resourseDataText?.iconUrl)
                .placeholder(R.drawable.ic_default_placeholder_course)
                .into(getBinding().ivMaterialLogo)
            getBinding().tvMaterialTitle.text = mLiveSessionViewModel.getLiveCourseDetails()?.resourseDataText?.heading
            getBinding().tvMaterialLogoDesc.text = mLiveSessionViewModel.getLiveCourseDetails()?.resourseDataText?.subHeading

            // Without a coupon emblem, the whole offer group is hidden instead of showing empty
            // fields.
            if(mLiveSessionViewModel.getLiveCourseDetails()?.metaData?.couponEmblem !=null){
                requestManager.load(mLiveSessionViewModel.getLiveCourseDetails()?.metaData?.couponEmblem?.iconUrl)
                    .into(getBinding().ivOfferLogo)
                getBinding().tvOfferCourseDesc.text = mLiveSessionViewModel.getLiveCourseDetails()?.metaData?.couponEmblem?.text
            }else{
                getBinding().offerGroup.gone()
            }
        }
    }

    private fun observeTrialVisibility() {
        mLiveSessionViewModel.getFullScreenLiveData().observe(viewLifecycleOwner) {
            // Changes are skipped in tutor mode or when the fragment is detached, so the header
            // keeps its current state.
            if (isAdded && !mLiveSessionViewModel.isTutorMode) {
                // Full-screen mode hides the header and drops the rounded card background
                if (it) {
                    getBinding().ivClose.visibility = View.GONE
                    getBinding().tvOptionMenuName.visibility = View.GONE
                    getBinding().view3.visibility = View.GONE
                    // Clears the rounded drawable before the plain white color is set.
                    getBinding().container.setBackgroundResource(0)
                    getBinding().container.setBackgroundColor(this.resources.getColor(co.stan.xxnzg.R.color.white))
                } else {
                    getBinding().ivClose.visibility = View.VISIBLE
                    getBinding().tvOptionMenuName.visibility = View.VISIBLE
                    getBinding().view3.visibility = View.VISIBLE
                    getBinding().container.setBackgroundResource(R.drawable.less_rounded_corners)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity shares one instance with the host and its other fragments.
        // onCreate runs before onCreateView, so clicks and observers can use it.
        mLiveSessionViewModel = ViewModelProvider(requireActivity())[HMSLiveClassViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the view itself.
        binding = FragmentTrialCourseLiveClassBinding.inflate(inflater, container, false)
        initView()
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered here because viewLifecycleOwner exists only once the view is
        // created. LiveData replays its last value, so a recreated view is filled again.
        observeCourseDetails()
        observeTrialVisibility()
    }

    companion object {
        fun newInstance(): LiveSessionCourseFragment {
            // Takes no arguments; all data comes from the shared view model.
            return LiveSessionCourseFragment().apply {}
        }
    }
}

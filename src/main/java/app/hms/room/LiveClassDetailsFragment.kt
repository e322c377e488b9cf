/*
 * Shows a course's details panel and its banner state, using a LiveSessionViewModel shared with
 * the host activity. The view model is fetched in onCreate, the view is inflated with click
 * listeners in onCreateView, and observers are attached in onViewCreated against
 * viewLifecycleOwner, so they stop when the view is destroyed. Each course update is saved into
 * the view model before its fields are read back through getCourseDetails. Clicks only post events
 * or flags to the view model.
 */
package app.hms.room

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.liveclass.viewmodel.LiveSessionViewModel
import app.ui.binding.FragmentTrialCourseLiveClassBinding
import app.common.utils.ViewUtils
import co.stan.xxnzg.R
import com.bumptech.glide.Glide

class LiveClassDetailsFragment : Fragment() {
  private var _binding: FragmentTrialCourseLiveClassBinding? = null
  /**
   * Throws outside the span from onCreateView to onDestroyView, because _binding is null there.
   */
  private val binding
    get() = _binding!!

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Scoping to the activity gives this fragment the same instance as the activity and its other
    // fragments. Doing it in onCreate means it is ready before onViewCreated attaches observers.
    liveSessionViewModel =
      ViewModelProvider(requireActivity()).get(LiveSessionViewModel::class.java)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentTrialCourseLiveClassBinding.inflate(inflater, container, false)
    initView()
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    observeCourseDetails()
    observeBannerVisibility()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the reference lets the view tree be freed while the fragment instance lives on.
    _binding = null
  }

  private fun observeBannerVisibility() {
    liveSessionViewModel.getBannerVisibility().observe(viewLifecycleOwner, Observer {
      // Banner updates are ignored once the course is purchased. True hides the close button, menu
      // label and view3 and sets a flat white background. False shows them again with rounded
      // corners.
      if (isAdded && !liveSessionViewModel.isPurchased()) {
        if (it) {
          binding.ivClose.visibility = View.GONE
          binding.tvOptionMenuName.visibility = View.GONE
          binding.view3.visibility = View.GONE
          // Clearing the drawable first keeps the white colour from being drawn under the rounded
          // background.
          binding.container.setBackgroundResource(0)
          binding.container.setBackgroundColor(resources.getColor(co.stan.xxnzg.R.color.white))
        } else {
          binding.ivClose.visibility = View.VISIBLE
          binding.tvOptionMenuName.visibility = View.VISIBLE
          binding.view3.visibility = View.VISIBLE
          binding.container.setBackgroundResource(R.drawable.less_rounded_corners)
        }
      }
    })
  }

  private fun initView() {
    binding.ivClose.setOnClickListener { onTrialClicked(it) }
    binding.tvBuyCourse.setOnClickListener { onEnrollClicked(it) }
  }

  private fun onEnrollClicked(view: View) {
    // Posts whatever course is currently saved, which may be null.
    liveSessionViewModel.enrollClickEvent.postValue(liveSessionViewModel.getCourseDetails())
  }

  private fun observeCourseDetails() {
    liveSessionViewModel.courseDetailsLiveData.observe(viewLifecycleOwner, Observer {
      // The course is saved before the fields below are read back through getCourseDetails.
      liveSessionViewModel.saveCourse(it.data.course)

      binding.tvCourseTitle.text = liveSessionViewModel.getCourseDetails()?.details?.name
      binding.tvCourseDesc.text = liveSessionViewModel.getCourseDetails()?.details?.description
      Glide.with(this)
        .load(liveSessionViewModel.getCourseDetails()?.details?.imageUrl)
        .placeholder(R.drawable.ic_default_placeholder_course)
        .into(binding.ivLogo)

      Glide.with(this)
        .load(liveSessionViewModel.getCourseDetails()?.durationText?.iconUrl)
        .into(binding.ivValidityLogo)
      binding.tvValidityTitle.text = liveSessionViewModel.getCourseDetails()?.durationText?.heading
      binding.tvValidityDesc.text = liveSessionViewModel.getCourseDetails()?.durationText?.subHeading

      Glide.with(this)
        .load(liveSessionViewModel.getCourseDetails()?.resourseDataText?.iconUrl)
        .placeholder(R.drawable.ic_default_placeholder_course)
        .into(binding.ivMaterialLogo)
      binding.tvMaterialTitle.text =
        liveSessionViewModel.getCourseDetails()?.resourseDataText?.heading
      binding.tvMaterialLogoDesc.text =
        liveSessionViewModel.getCourseDetails()?.resourseDataText?.subHeading

      if (liveSessionViewModel.getCourseDetails()?.metaData?.couponEmblem != null) {
        Glide.with(this)
          .load(liveSessionViewModel.getCourseDetails()?.metaData?.couponEmblem?.iconUrl)
          .into(binding.ivOfferLogo)
        binding.tvOfferCourseDesc.text =
          liveSessionViewModel.getCourseDetails()?.metaData?.couponEmblem?.text
      } else
        ViewUtils.hide(binding.offerGroup)
    })
  }

  private fun onTrialClicked(view: View) {
    // The event is tracked on every tap, but the trial flag is cleared only while the fragment is
    // attached.
    liveSessionViewModel.trackEvent("@@TrialCourseLiveClass")
    if (isAdded)
    liveSessionViewModel.setTrialRequested(false)
  }

  /**
   * Reading this before onCreate runs throws, since it is lateinit.
   */
  private lateinit var liveSessionViewModel: LiveSessionViewModel

  companion object {
    /**
     * Passes no arguments, because all data comes from the shared view model.
     */
    fun newInstance() = LiveClassDetailsFragment()
  }
}

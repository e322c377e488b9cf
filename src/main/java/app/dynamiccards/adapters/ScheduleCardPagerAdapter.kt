/*
 * Builds one page per schedule item for a ViewPager and picks which of the item's card variants to
 * show by comparing timeStamp1 and timeStamp2 with the current time when the page is instantiated.
 * The chosen CardResponseModel is drawn by bindCard, which fills in the emblems, headings, a
 * footer built from one or two epochs, the CTA and the deeplink click handlers. instantiateItem
 * reports the chosen state through adapterCallback.notifyCardShown, then sets up the share button
 * and emblem4. emblem4 reads the CTA visibility that bindCard leaves behind, so bindCard must run
 * first. Each page's root view is added to the container and also serves as the key object matched
 * in isViewFromObject and removed in destroyItem.
 */
package app.dynamiccards.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import app.common.extensions.ExtensionUtils
import androidx.core.app.ShareCompat
import app.common.utils.DateTimeUtils
import app.common.utils.DeeplinkNavigator
import app.common.utils.ViewUtils
import app.dynamiccards.AdapterCallback
import app.ui.binding.ItemYourScheduleBinding
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.classplus.app.data.model.dynamiccards.revampModels.ItemYourScheduleCardsDataModel
import co.stan.xxnzg.R
import java.util.Calendar

class ScheduleCardPagerAdapter(
        private val context: Context,
        private val items: ArrayList<ItemYourScheduleCardsDataModel>?,
        private val adapterCallback: AdapterCallback
) : PagerAdapter() {

    override fun getCount(): Int {
        return items?.size ?: 0
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemYourScheduleBinding.inflate(LayoutInflater.from(context), container, false)
        val item = items?.get(position)

        // true once the timestamps decided the card state; otherwise the card before timeStamp1 is shown
        var boolean = false

        // The state is worked out once per instantiation, so a page the pager keeps alive does not
        // switch variants as time passes until it is recreated.
        item?.timeStamp1?.let { timeStamp1 ->
            val currentTime = Calendar.getInstance().timeInMillis
            val timeDiff1 = timeStamp1.toLong() - currentTime
            val timeDiff2 = item.timeStamp2?.let { timeStamp2 -> timeStamp2.toLong() - currentTime }
            // Example with now at 1000: timeStamp1 2000 gives diff1 1000, so beforeTimeStamp1 is
            // shown with hideCta true. The notifyCardShown flag is true only in this state.
            if (timeDiff1 > 0) {
                item.beforeTimeStamp1?.let { beforeTimeStamp1 ->
                    adapterCallback.notifyCardShown(timeStamp1.toLong(), true)
                    bindCard(binding, beforeTimeStamp1, true)
                    boolean = true
                }
            } else if ((timeDiff1 >= 0 || timeDiff2 != null) && (timeDiff1 >= 0 || timeDiff2 == null || timeDiff2 <= 0)) {
                if (timeDiff1 < 0 && timeDiff2 != null && timeDiff2 < 0) {
                    item.afterTimeStamp2?.let { afterTimeStamp2 ->
                        adapterCallback.notifyCardShown(timeStamp1.toLong(), false)
                        bindCard(binding, afterTimeStamp2, false)
                        boolean = true
                    }
                } else {
                    boolean = true
                }
            } else {
                // Covers a past timeStamp1 with either no timeStamp2 or a timeStamp2 still ahead.
                // Example with now at 1000: timeStamp1 500 and timeStamp2 3000 give diff2 2000, so
                // afterTimeStamp1 is shown.
                item.afterTimeStamp1?.let { afterTimeStamp1 ->
                    adapterCallback.notifyCardShown(timeStamp1.toLong(), false)
                    bindCard(binding, afterTimeStamp1, false)
                    boolean = true
                }
            }
        }

        // Catches items without timeStamp1 and items whose selected variant is null. It binds
        // beforeTimeStamp1 without calling notifyCardShown.
        if (!boolean) {
            item?.beforeTimeStamp1?.let { beforeTimeStamp1 ->
                bindCard(binding, beforeTimeStamp1, true)
            }
        }

        // This first sets visibility from presence alone; the block below can narrow it when a
        // userId exists.
        binding.tvEmblem4.visibility = ExtensionUtils.visible(item?.emblem4 != null)

        binding.ivShare.visibility = ExtensionUtils.visible(ExtensionUtils.isNotNullOrEmpty(item?.shareLink))
        binding.ivShare.setOnClickListener {
            // Shares the link as plain text through the system chooser. The button is hidden when
            // shareLink is null or empty.
            ShareCompat.IntentBuilder(binding.root.context).setType("text/plain").setText(item?.shareLink).startChooser()
        }

        item?.emblem4?.let {
            // With a userId, emblem4 is shown only when bindCard left the CTA hidden, so the two
            // never show together.
            if (ExtensionUtils.hasValue(adapterCallback.getDataManager()?.userId)) {
                binding.tvEmblem4.visibility =
                        ExtensionUtils.visible(binding.tvCta.visibility != View.VISIBLE)
                binding.tvEmblem4.text = it.text
                ViewUtils.setTextColors(binding.tvEmblem4, it.color, ViewUtils.getColorHex(context, co.stan.xxnzg.R.color.black))
                ViewUtils.setIcon(
                        binding.tvEmblem4,
                        it.icon,
                        ContextCompat.getDrawable(context, R.drawable.ic_user_vector),
                        ExtensionUtils.dpToPx(14, context)
                )
            }
        }

        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * hideCta is true only for the before-timeStamp1 variant. At the end it hides the CTA when the
     * data manager has a userId, overriding the visibility set from cta.
     */
    fun bindCard(itemYourScheduleBinding: ItemYourScheduleBinding, timeStampDataResponse: CardResponseModel, hideCta: Boolean) {
        itemYourScheduleBinding.ivEmblem1.visibility = ExtensionUtils.visible(timeStampDataResponse.emblem1 != null)
        timeStampDataResponse.emblem1?.apply {
            ViewUtils.loadImage(itemYourScheduleBinding.ivEmblem1, icon, R.drawable.bg_rounded_white)
        }
        itemYourScheduleBinding.ivEmblem2.visibility = ExtensionUtils.visible(timeStampDataResponse.emblem2 != null)
        timeStampDataResponse.emblem2?.apply {
            ViewUtils.loadImage(itemYourScheduleBinding.ivEmblem2, icon, R.drawable.bg_rounded_white)
        }
        itemYourScheduleBinding.ivEmblem3.visibility = ExtensionUtils.visible(timeStampDataResponse.emblem3 != null)
        timeStampDataResponse.emblem3?.apply {
            ViewUtils.loadImage(itemYourScheduleBinding.ivEmblem3, icon, R.drawable.bg_rounded_white)
        }

        itemYourScheduleBinding.tvHeading.visibility =
                ExtensionUtils.visible(ExtensionUtils.isNotNullOrEmpty(timeStampDataResponse.heading))
        itemYourScheduleBinding.tvHeading.text = timeStampDataResponse.heading

        itemYourScheduleBinding.tvSubHeading.visibility =
                ExtensionUtils.visible(ExtensionUtils.isNotNullOrEmpty(timeStampDataResponse.subHeading))
        itemYourScheduleBinding.tvSubHeading.text = timeStampDataResponse.subHeading

        ViewUtils.setIcon(
                itemYourScheduleBinding.tvFooter,
                timeStampDataResponse.footer?.icon,
                ContextCompat.getDrawable(context, R.drawable.ic_clock_time),
                ExtensionUtils.dpToPx(14, context)
        )

        // Visibility follows footer.heading even when the text below is built from the epochs
        // instead.
        itemYourScheduleBinding.tvFooter.visibility =
                ExtensionUtils.visible(ExtensionUtils.isNotNullOrEmpty(timeStampDataResponse.footer?.heading))
        // An epoch of -1 is treated the same as null: no date or time is produced for it.
        val t1 = timeStampDataResponse.footer?.epoch1
        val date1 = if (t1 != null && t1 != -1L) DateTimeUtils.formatMillis(t1, DateTimeUtils.DATE_FORMAT) + ", " else ""
        // date1 ends with ", ", so dateTime1 reads as the date, a comma and the time, or is empty
        // when t1 is absent.
        val dateTime1 = date1 + if (t1 != null && t1 != -1L) DateTimeUtils.formatMillis(t1, DateTimeUtils.TIME_FORMAT).toString() else ""

        val t2 = timeStampDataResponse.footer?.epoch2
        var dateTime2 = ""
        if (t2 != null && t2 != -1L) {
            val date2 = DateTimeUtils.formatMillis(t2, DateTimeUtils.DATE_FORMAT) + ", "
            val time2 = DateTimeUtils.formatMillis(t2, DateTimeUtils.TIME_FORMAT).toString()
            // The " - " separator is added only when a first date-time exists.
            val separator = if (ExtensionUtils.isNotNullOrEmpty(dateTime1.trim())) " - " else ""
            // the date of the second epoch is left out when it equals the first one
            dateTime2 = separator + (if (date1.equals(date2, true)) "" else date2) + time2
        }

        // Example: two epochs on the same day give text1 followed by date1, time1, " - " and
        // time2. On different days the second date is included. Without a usable t1 the footer
        // heading is shown instead, and dateTime2 goes unused.
        itemYourScheduleBinding.tvFooter.text = if (t1 != null && t1 != -1L)
            "${timeStampDataResponse.footer?.text1 ?: ""}$dateTime1$dateTime2".trim()
        else
            timeStampDataResponse.footer?.heading

        itemYourScheduleBinding.tvCta.visibility = ExtensionUtils.visible(timeStampDataResponse.cta != null || false)
        itemYourScheduleBinding.tvCta.text = timeStampDataResponse.cta?.text

        // A tap on the CTA opens the CTA's own deeplink, while a tap on the card opens the
        // card-level deeplink. A null deeplink makes the tap do nothing.
        itemYourScheduleBinding.tvCta.setOnClickListener {
            timeStampDataResponse.let {
                it.cta?.deeplink?.let { deeplink -> DeeplinkNavigator.navigate(context, deeplink, null) }
            }
        }

        itemYourScheduleBinding.layoutCard.setOnClickListener {
            timeStampDataResponse.let {
                it.deeplink?.let { deeplink -> DeeplinkNavigator.navigate(context, deeplink, null) }
            }
        }

        if (hideCta && ExtensionUtils.hasValue(adapterCallback.getDataManager()?.userId)) {
            itemYourScheduleBinding.tvCta.visibility = View.GONE
        }
    }
}

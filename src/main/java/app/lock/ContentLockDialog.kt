package app.lock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.base.ui.BaseDialogFragment
import app.ui.binding.ContentLockBinding
import app.common.utils.DateTimeUtils
import co.stan.xxnzg.R

/**
 * 内容锁定时间弹窗
 */
class ContentLockDialog(
    @JvmField val startTime: Long?,
    @JvmField val endTime: Long?
) : BaseDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    @JvmField
    var binding: ContentLockBinding? = null

    /**
     * 关闭
     */
    private fun onCloseClicked(view: View) {
        dismiss()
    }

    /**
     * The non-null assertion throws if this is called before onCreateView or after onDestroyView.
     */
    fun getBinding(): ContentLockBinding {
        return binding!!
    }

    fun bindTimes() {
        getBinding().goBackText.setOnClickListener { this.onCloseClicked(it) }
        // If startTime is null, lockTimeText is left as the layout set it, even when endTime is
        // present.
        startTime?.let { start ->
            endTime?.let {
                getBinding().lockTimeText.text = getString(
                    R.string.content_lock_time,
                    DateTimeUtils.formatMillisAsDateTime(start),
                    DateTimeUtils.formatMillisAsDateTime(it)
                )
            } ?: run {
                // With a start time but no end time, only the start is formatted, through the
                // single-argument string.
                getBinding().lockTimeText.text = getString(
                    R.string.content_lock_only_start_time,
                    DateTimeUtils.formatMillisAsDateTime(start)
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        this.binding = ContentLockBinding.inflate(inflater, container, false)
        // Must follow the binding assignment, because getBinding asserts the binding is set.
        bindTimes()
        return this.getBinding().root
    }

    //用于释放viewBinding
    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the old view hierarchy while the fragment itself may outlive it.
        this.binding = null
    }

}

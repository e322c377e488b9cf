/*
 * Fills one resource row from a ResourceItem and a ResourcesListener. bind sets the thumbnail,
 * title, tags and creator, then shows either a live badge or a duration. It also shows a hidden
 * label outside compact mode, a selection control for tutor owners and an options button for users
 * who can manage. Share mode is applied after these and overrides them. The options button opens
 * showPopupMenu, whose items call back into the listener or copy the item's link.
 */
package app.resources

import android.graphics.drawable.ColorDrawable
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.ErrorLogger
import app.common.utils.AppUtils
import app.common.utils.TestConstants
import app.common.utils.ShareHelper
import app.common.utils.ViewUtils
import co.classplus.app.data.model.resources.ResourceItem
import co.stan.xxnzg.R
import app.ui.binding.VideoResourceRowBinding
import app.common.extensions.ExtensionUtils

class ResourceViewHolder(
    val binding: VideoResourceRowBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ResourceItem, listener: ResourcesAdapter.ResourcesListener, isCompact: Boolean, isOwner: Boolean) {
        // A plain black drawable is passed to loadImage along with the thumbnail URL.
        ViewUtils.loadImage(binding.leftIcon, item.thumbnailUrl, ColorDrawable(ContextCompat.getColor(binding.root.context, co.stan.xxnzg.R.color.black)))
        binding.resourceTitle.text = item.title
        binding.tagLabel.text = AppUtils.formatTags(item.tags)
        if (ExtensionUtils.isNotNullOrEmpty(item.createdByName)) {
            binding.createdBy.visibility = VISIBLE
            // The localized "by" string and the name are joined directly, so any space between
            // them must come from the string resource.
            binding.createdBy.text = binding.root.context.getString(R.string.by) + item.createdByName
        } else {
            binding.createdBy.visibility = GONE
        }

        // A live item shows the live badge and hides the duration, whatever its duration value is.
        if (item.isLive == TestConstants.YesNo.YES.value) {
            binding.canLive.visibility = VISIBLE
            binding.duration.visibility = GONE
        } else {
            // A null or empty duration hides the field; any other value is shown as formatted by
            // the listener.
            if (item.duration.isNullOrEmpty()) {
                binding.duration.visibility = GONE
            } else {
                binding.duration.text = listener.formatDuration(item.duration)
                binding.duration.visibility = VISIBLE
            }
            binding.canLive.visibility = GONE
        }

        // Only non-compact rows update the hidden label.
        if (!isCompact) {
            if (item.isHidden == TestConstants.YesNo.YES.value) {
                binding.hiddenLabel.visibility = VISIBLE
            } else {
                binding.hiddenLabel.visibility = GONE
            }
        }
        if (listener.isTutor() && isOwner) {
            binding.radioButtonLy.visibility = VISIBLE
        } else {
            binding.radioButtonLy.visibility = GONE
        }

        // Options appear only when the user has manage permission and the item's type is not
        // EXO_HOSTED.
        if (listener.hasManagePermission() && item.type != ShareHelper.VideoHostType.EXO_HOSTED.type) {
            binding.options.visibility = View.VISIBLE
            binding.options.setOnClickListener {
                showPopupMenu(item, binding.options, listener, isCompact)
            }
        } else {
            binding.options.visibility = View.GONE
        }
        // Resource View
        binding.playPauseButton.setOnClickListener {
            // On Resource Click
            listener.onResourcePlay(item)
        }

        // This runs after the steps above, so share mode overrides them. It always shows the
        // selection layout and its radio button and always hides the options button, even for
        // users who can manage.
        if (listener.hasShareData()) {
            binding.radioButtonLy.visibility = View.VISIBLE
            binding.options.visibility = View.GONE
            binding.radioButton.visibility = View.VISIBLE
            binding.radioButton.setOnClickListener {
                listener.onShareResource(item)
            }
        }

        binding.orientation.visibility = ExtensionUtils.visibilityOf(listener.isFilterVisible())
    }

    fun showPopupMenu(item: ResourceItem, view: View, listener: ResourcesAdapter.ResourcesListener, isCompact: Boolean) {
        val popupMenu = PopupMenu(binding.root.context, view)
        // Menu item ids: 141 toggles visibility, 151 copies the link, 152 renames
        if (!isCompact) {
            // Only the NO value counts as visible and offers make inactive; any other value offers
            // make active.
            if (item.isHidden == TestConstants.YesNo.NO.value) {
                popupMenu.menu.add(0, 141, 0, binding.root.context.getString(R.string.make_inactive))
            } else {
                popupMenu.menu.add(0, 141, 0, binding.root.context.getString(R.string.make_active))
            }
        }
        popupMenu.menu.add(0, 151, 0, binding.root.context.getString(R.string.copy_link))
        popupMenu.menu.add(0, 152, 0, binding.root.context.getString(R.string.rename))
        // Inflating into the existing menu appends the Delete item after the three items added in
        // code instead of replacing them.
        popupMenu.menuInflater.inflate(R.menu.menu_single_option, popupMenu.menu)
        popupMenu.menu.findItem(R.id.option_1).setTitle(R.string.delete)
        // Returns true for every item, so any tap counts as handled.
        popupMenu.setOnMenuItemClickListener { menuItem: MenuItem ->
            when (menuItem.itemId) {
                141 -> {
                    listener.onVisibilityClick(item)
                }

                R.id.option_1 -> {
                    listener.onResourceAction(item)
                }

                151 -> {
                    // The link that is copied is the item's url field.
                    ErrorLogger.copyToClipboard(binding.root.context, item.url)
                }

                152 -> {
                    // The position is read when the item is tapped, not when the row was bound, so
                    // the listener gets the row's current place in the adapter.
                    listener.onRename(item, absoluteAdapterPosition)
                }
            }
            true
        }
        popupMenu.show()
    }


}

/*
 * Builds the drawer menu once, at construction, by copying the organization's drawer options and
 * skipping two of them by display name while the application's restricted-mode flag is set. Each
 * row shows the option's name, an icon loaded from its URL with the logo as placeholder, and a
 * badge for highlighted options. Taps go through the view holder to the listener given to
 * setDrawerItemClickListener, which receives the option at the tapped position.
 */
package app.drawer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.PermissionViewHolder
import app.common.utils.TestConstants
import app.common.utils.ViewUtils
import app.ui.binding.DrawerItemBinding
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.drawer.DrawerOptionsModel
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import co.stan.xxnzg.R

class DrawerAdapter(
    private val context: Context,
    private val organizationDetails: OrganizationDetails?
) : RecyclerView.Adapter<DrawerAdapter.DrawerViewHolder>() {
    /**
     * Built only once, during construction, so later changes to the options or to the flag do not
     * reach the list; a null organization or null or empty options leave it empty.
     */
    private val drawerItems: ArrayList<DrawerOptionsModel> = buildDrawerItems()
    private var listener: OnDrawerItemClickListener? = null
    fun buildDrawerItems(): ArrayList<DrawerOptionsModel> {

        return ArrayList<DrawerOptionsModel>().apply {
            organizationDetails?.drawerOptions?.let {
                if (it.isNotEmpty()) {
                    for (drawerOption in it) {
                        // When the application flag is set, these two options are left out of the drawer
                        if (ViewUtils.intToBoolean(ClassplusApplication.restrictedModeFlag)
                            && (drawerOption.displayName.equals("offline downloads",ignoreCase = true)
                            || drawerOption.displayName.equals("students testimonial",ignoreCase = true)))
                                continue
                        add(drawerOption)
                    }
                }
            }
        }
    }

    inner class DrawerViewHolder(val binding: DrawerItemBinding) : PermissionViewHolder(context, binding.root) {

        init {
            binding.root.setOnClickListener(::handleClick)
        }

        private fun handleClick(v: View) {
            // -1 is the position RecyclerView reports for a holder that is no longer bound to an
            // item, such as during removal, and indexing drawerItems with it would throw. With no
            // listener set, the tap is ignored.
            if (adapterPosition != -1) {
                listener?.onDrawerOptionSelected(drawerItems[adapterPosition])
            }
        }
    }

    interface OnDrawerItemClickListener {
        fun onDrawerOptionSelected(option: DrawerOptionsModel?)
    }

    override fun onBindViewHolder(holder: DrawerViewHolder, position: Int) {
        val drawerItem: DrawerOptionsModel = drawerItems[position]
        if (drawerItem.drawerActionHighlight == TestConstants.YesNo.YES.value) {
            holder.binding.tvCount.text = context.getString(R.string.new_caps)
            holder.binding.rlBadge.visibility = View.VISIBLE
        } else {
            holder.binding.rlBadge.visibility = View.GONE
        }
        val placeHolder = ContextCompat.getDrawable(context, R.drawable.ic_logo)
        ViewUtils.loadImage(
            holder.binding.ivOption,
            drawerItem.drawerIconUrl,
            placeHolder
        )
        holder.binding.tvOption.text = drawerItem.displayName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrawerViewHolder {
        return DrawerViewHolder(DrawerItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    fun setDrawerItemClickListener(listener: OnDrawerItemClickListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return drawerItems.size
    }
}

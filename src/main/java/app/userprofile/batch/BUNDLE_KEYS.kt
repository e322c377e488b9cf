package app.userprofile.batch

import app.base.ui.BaseFragment

/** The Batches tab's argument keys: the profile's user and tab as every profile tab keeps them, and the extra. */
object BUNDLE_KEYS {
    fun userDataKey(): String = BaseFragment.metaDataKey()
    fun tabKey(): String = BaseFragment.tabKey()
    fun extraKey(): String = "PARAM_EXTRA"
}

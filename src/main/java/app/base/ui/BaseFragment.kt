package app.base.ui

import androidx.fragment.app.Fragment

/** The base of the app's screens (fragments). */
abstract class BaseFragment : Fragment()

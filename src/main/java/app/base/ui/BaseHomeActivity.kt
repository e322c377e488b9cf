package app.base.ui

import app.drawer.DrawerBaseActivity

/** The base of the home screens: the drawer, with the role's home body beside it. */
abstract class BaseHomeActivity : DrawerBaseActivity()

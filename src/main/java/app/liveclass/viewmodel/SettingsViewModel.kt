package app.liveclass.viewmodel

import androidx.lifecycle.ViewModel

/** The tutor settings panel's own view model (its layout binds it; the session state is LiveSessionViewModel's). */
class SettingsViewModel : ViewModel()

package app.liveclass.viewmodel

import androidx.lifecycle.ViewModel

class LiveSessionViewModel : ViewModel() {
}

package modules

import android.app.Activity

/** The activity a screen's object graph is built for. */
class ActivityModule(val activity: Activity)

/*
 * Styles and shows a live-session snackbar according to its message type. A dismiss callback
 * forwards the dismiss event code, and the type picks a background tint. Warning types get a
 * full-width bar with centered text, lifted above the bottom, while all other types get a
 * sky-blue, wrap-content bar at the bottom. With a null snackbar every step does nothing.
 */
package app.livesession

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.stan.xxnzg.R
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

 fun showSnackBarToast(
      snackbar: Snackbar?,
      type: Int,
      context: Context,
      isReplyShowing: Boolean,
      onDismiss: (event: Int) -> Unit
  ) {
      // Registered before show so that every dismissal, whatever its cause, reaches onDismiss with
      // its event code.
      snackbar?.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
          override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
              super.onDismissed(transientBottomBar, event)
              onDismiss(event)
          }
      })
      // Types are matched against MessageType ordinals, so reordering that enum changes which tint
      // a given number gets.
      if (type == MessageType.NETWORK_DISCONNECTED.ordinal) {
          snackbar?.setBackgroundTint(
              ContextCompat.getColor(
                  context,
                  R.color.color_FF4C4C
              )
          )
      } else if (type == MessageType.NETWORK_CONNECTED.ordinal) {
          snackbar?.setBackgroundTint(
              ContextCompat.getColor(
                  context,
                  R.color.color_34C176
              )
          )
      } else if ((type == MessageType.SESSION_TIMER_UPDATE.ordinal) || (type == 0)) {
          snackbar?.setBackgroundTint(
              ContextCompat.getColor(
                  context,
                  R.color.colorSkyBlue
              )
          )
      } else if (type == MessageType.TUTOR_NETWORK_DISCONNECTED.ordinal) {
          snackbar?.setBackgroundTint(
              ContextCompat.getColor(
                  context,
                  R.color.gray_dark
              )
          )
      }

      // True for exactly the types tinted above, so every tinted type gets the warning layout and
      // any other type falls to the else branch.
      val isWarning =
          type == MessageType.NETWORK_DISCONNECTED.ordinal || type == MessageType.NETWORK_CONNECTED.ordinal || type == MessageType.SESSION_TIMER_UPDATE.ordinal || type == MessageType.TUTOR_NETWORK_DISCONNECTED.ordinal || type == 0

      val layoutParams: FrameLayout.LayoutParams
      if (isWarning) {
          layoutParams = FrameLayout.LayoutParams(
              FrameLayout.LayoutParams.MATCH_PARENT,
              FrameLayout.LayoutParams.WRAP_CONTENT
          )
          val textView =
              snackbar?.view?.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) as? TextView
          textView?.textAlignment = View.TEXT_ALIGNMENT_CENTER
          // The dimension is read in pixels and applied with COMPLEX_UNIT_PX, so no further
          // scaling happens.
          textView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelSize(R.dimen._5ssp).toFloat())
          layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
          // A negative translation moves the bar up: by 190 px while a reply is showing, by 250 px
          // otherwise.
          if (isReplyShowing) snackbar?.view?.translationY =
              -190.toFloat()
          else snackbar?.view?.translationY = -250.toFloat()
      } else {
          snackbar?.setBackgroundTint(
              ContextCompat.getColor(
                  context,
                  R.color.colorSkyBlue
              )
          )
          layoutParams = FrameLayout.LayoutParams(
              FrameLayout.LayoutParams.WRAP_CONTENT,
              FrameLayout.LayoutParams.WRAP_CONTENT
          )
          layoutParams.gravity = Gravity.BOTTOM
      }

      // Replaces the view's layout params entirely, and show runs last so that all the styling is
      // in place before the bar appears.
      snackbar?.view?.layoutParams = layoutParams
      snackbar?.animationMode = Snackbar.ANIMATION_MODE_FADE
      snackbar?.show()
  }

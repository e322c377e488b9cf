package co.classplus.app.data.model.leaderboard

import android.graphics.Bitmap

/** What goes to WhatsApp: an image and, optionally, a text with it. */
class WhatsAppSharingContent(var bitmap: Bitmap? = null, var shareText: String? = null)

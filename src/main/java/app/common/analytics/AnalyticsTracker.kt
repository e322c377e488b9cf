/*
 * Every call ends in the three-argument trackEvent, which writes one debug line through Logger.
 * The Context parameter is accepted but not used. The card-click variants first build a property
 * map and then pass it on. setUser stores the user's properties, but trackEvent does not add them
 * to any event. Java callers can reach the companion through the static fields INSTANCE or
 * instance, or through the @JvmStatic methods.
 */
package app.common.analytics

import android.content.Context
import app.common.utils.Logger

/**
 * The app's event tracker. There is no analytics backend in this build: events are only logged
 * (tag "Analytics"), under every name the callers use.
 */
class AnalyticsTracker private constructor() {

    companion object AnalyticsTrackerInstance {
        private const val TAG = "Analytics"

        /**
         * Both fields point at the companion object itself, so either name gives the same object.
         */
        @JvmField val INSTANCE: AnalyticsTrackerInstance = this
        @JvmField val instance: AnalyticsTrackerInstance = this

        @JvmStatic
        fun trackEvent(event: String?, properties: Map<String, Any?>?, context: Context?) {
            // A null event or a null map prints as "null" in the logged line.
            Logger.d(TAG, "$event $properties")
        }

        /** The signed-in user's properties (UserPropertiesBuilder), set after sign-in. */
        @JvmStatic var userProperties: Map<String, Any?> = emptyMap()
            /**
             * Only setUser replaces the map; until then it is empty.
             */
            private set

        @JvmStatic
        fun setUser(properties: Map<String, Any?>) {
            userProperties = properties
            Logger.d(TAG, "user $properties")
        }

        /**
         * track, logEvent and sendEvent just forward to trackEvent with the same arguments.
         */
        @JvmStatic fun track(event: String?, properties: Map<String, Any?>?, context: Context?) = trackEvent(event, properties, context)
        @JvmStatic fun logEvent(event: String?, properties: Map<String, Any?>?, context: Context?) = trackEvent(event, properties, context)

        @JvmStatic
        fun sendEvent(event: String?, properties: Map<String, Any?>?, context: Context?) = trackEvent(event, properties, context)

        /** A home-feed card tap: its place, the card's CTA and deeplink, where it was shown. */
        @JvmStatic
        fun trackCardClick(
            context: Context?, cardIndex: Int, itemIndex: Int, cardType: String?, cta: Any?, deeplink: Any?,
            source: String?, ctaName: String?, cardName: String?, extraParamsHashMap: Map<String, Any?>?
        ) {
            // In map +, the right-hand side wins on a duplicate key. For example, extras
            // {"source":"x","id":5} with source "home" give {"source":"home","id":5,...}. The
            // event name is cardType, and the deeplink is logged as its toString(), or as null.
            trackEvent(cardType, (extraParamsHashMap ?: emptyMap<String, Any?>()) + mapOf(
                "card_index" to cardIndex, "item_index" to itemIndex, "source" to source,
                "cta_name" to ctaName, "card_name" to cardName, "deeplink" to deeplink?.toString()
            ), context)
        }

        /**
         * This and the wrappers below pass position as card_index, sectionPosition as item_index,
         * title as cta_name and screenName as card_name.
         */
        @JvmStatic
        fun logCardClick(
            context: Context?, position: Int, sectionPosition: Int, event: String?, cta: Any?, deeplink: Any?,
            source: String?, title: String?, screenName: String?, extraParams: Map<String, Any?>?
        ) = trackCardClick(context, position, sectionPosition, event, cta, deeplink, source, title, screenName, extraParams)

        @JvmStatic
        fun logCardEvent(
            context: Context?, position: Int, sectionPosition: Int, event: String?, cta: Any?, deeplink: Any?,
            source: String?, title: String?, screenName: String?, extraParams: Map<String, Any?>?
        ) = trackCardClick(context, position, sectionPosition, event, cta, deeplink, source, title, screenName, extraParams)

        @JvmStatic
        fun trackDynamicCardClick(
            context: Context?, position: Int, sectionPosition: Int, event: String?, cta: Any?, deeplink: Any?,
            source: String?, title: String?, screenName: String?, extraParams: Map<String, Any?>?
        ) = trackCardClick(context, position, sectionPosition, event, cta, deeplink, source, title, screenName, extraParams)

        @JvmStatic
        fun logDynamicCardClick(
            context: Context?, position: Int, sectionPosition: Int, event: String?, cta: Any?, deeplink: Any?,
            source: String?, title: String?, screenName: String?, extraParams: Map<String, Any?>?
        ) = trackCardClick(context, position, sectionPosition, event, cta, deeplink, source, title, screenName, extraParams)

        /**
         * This overload takes ten arguments; Kotlin and Java pick between it and the
         * three-argument trackEvent by their argument lists.
         */
        @JvmStatic
        fun trackEvent(
            context: Context?, position: Int, sectionPosition: Int, event: String?, cta: Any?, deeplink: Any?,
            source: String?, title: String?, screenName: String?, extraParams: Map<String, Any?>?
        ) = trackCardClick(context, position, sectionPosition, event, cta, deeplink, source, title, screenName, extraParams)
    }
}

package co.classplus.app.data.model.bundlerecommendation

/** The bundle's header: its subtitle text and its title emblem. */
class Heading {
    var text: String? = null
    var emblem: Emblem? = null
}

package co.classplus.app.data.model.bundlerecommendation

/**
 * A bundle recommendation: the header, the courses of the first section ([keys]) and of the second
 * ([value]), each in groups, and the divider between the sections. Group i of one section and group
 * i of the other are alternatives: picking a course of one drops the other's picks.
 */
class Data {
    var heading: Heading? = null
    var divisionEmblem: Emblem? = null
    var keys: ArrayList<ArrayList<Key>?>? = null
    var value: ArrayList<ArrayList<Key>?>? = null
}

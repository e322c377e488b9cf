package co.classplus.app.data.model.studentprofile.info

/** A note under a profile section, with its colours ("#rrggbb"). */
class SectionFooterData {
    var text: String? = null
    var textColor: String? = null
    var backgroundColor: String? = null
}

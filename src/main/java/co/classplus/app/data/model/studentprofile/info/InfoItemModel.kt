package co.classplus.app.data.model.studentprofile.info

/**
 * One field of a profile section: its label (subSectionName), key, value (for a parent: the
 * mobile; value2 the email), type (TestConstants.FieldType), whether it may be edited (YesNo), an
 * icon, whether it shows only while editing, and for a parent its user id and signed-up state.
 * An editable field may also be mandatory (YesNo), carry a hint and, for radio and dropdown
 * fields, its choices.
 */
class InfoItemModel {
    var id: Int = 0
    var subSectionName: String? = null
    var key: String? = null
    var value: String? = null
    var value2: String? = null
    var type: String? = null
    var isValueEditable: Int? = null
    var iconUrl: String? = null
    var showOnlyOnEdit: Int? = null
    var signedUp: Int? = null
    var isMandatory: Int? = null
    var placeHolder: String? = null
    var options: ArrayList<String>? = null
}

package co.classplus.app.ui.common.appSharability.data

/**
 * A share-card template ("template_type_1" … "template_type_3"): background/front images, logo,
 * the achieved number and text lines, and the org's icon and name; title and key name the shared item.
 */
class TemplateData {
    var templateType: String? = null
    var bgImageUrl: String? = null
    var frontImageUrl: String? = null
    var logoUrl: String? = null
    var textColor: String? = null
    var achievedNumber: String? = null
    var subtitle: String? = null
    var line3: String? = null
    var line4: String? = null
    var line5: String? = null
    var line6: String? = null
    var footer: String? = null
    var caption: String? = null
    var note: String? = null
    var appIconUrl: String? = null
    var orgName: String? = null
    var title: String? = null
    var key: String? = null
}

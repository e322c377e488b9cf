package app.resources

import co.classplus.app.ui.common.appSharability.data.AppSharingData
import co.classplus.app.ui.common.appSharability.data.TemplateData

// The video resources fill the share card through setter calls: these are those setters.

fun TemplateData.setTitle(value: String?) { title = value }
fun TemplateData.setKey(value: String?) { key = value }
fun TemplateData.setAppIconUrl(value: String?) { appIconUrl = value }
fun TemplateData.setOrgName(value: String?) { orgName = value }
fun AppSharingData.setShareUrl(value: String?) { shareUrl = value }

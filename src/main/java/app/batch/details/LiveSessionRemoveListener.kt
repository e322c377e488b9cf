package app.batch.details

import app.common.utils.TestConstants
import app.dialog.ImageMessageDialog
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.common.deeplink.ParamList

/**
 * Confirms the removal of a batch's live session: an Agora session is deleted, any other session
 * is ended through its status. The batch is fetched again once the view model reports success.
 */
class LiveSessionRemoveListener(
    private val fragment: BatchDetailsFragment,
    private val list: ParamList?,
    private val liveCard: BatchList.LiveCard
) : ImageMessageDialog.ImageDialogListener {

    override fun onConfirm(index: Int) {
        if (liveCard.isAgora == TestConstants.LiveClassType.AGORA.liveClassType || list == null) {
            fragment.viewModel.joinLiveClass(liveCard.liveSessionId, liveCard.isAgora)
        } else {
            fragment.viewModel.updateSessionStatus(list)
        }
    }

    override fun onCancel(index: Int) {}
}

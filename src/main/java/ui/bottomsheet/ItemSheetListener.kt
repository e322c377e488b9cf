package ui.bottomsheet

import co.classplus.app.ui.common.bottomSheet.MyBottomSheetDTO

/** Told which row of a MyBottomSheet was tapped, with the tag the sheet was shown under. */
interface ItemSheetListener {
    fun onItemSelected(item: MyBottomSheetDTO, tag: String?)
}

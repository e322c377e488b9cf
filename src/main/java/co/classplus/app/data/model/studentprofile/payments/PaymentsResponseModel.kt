/*
 * Nests the payments answer in nullable levels, each defaulting to null. The instalment lists are
 * reached as data?.responseData?.instalmentData?.dueInstalments, and likewise for the upcoming and
 * paid lists.
 */
package co.classplus.app.data.model.studentprofile.payments

import co.classplus.app.data.model.payments.studentpayments.StudentSummary
import co.classplus.app.data.model.payments.transactions.FeeTransaction

/** A student's payments tab: the totals and the due, upcoming and paid instalments. */
class PaymentsResponseModel(val data: Data? = null) {
    class Data(val responseData: ResponseData? = null) {
        class ResponseData(val summary: StudentSummary? = null, val instalmentData: InstalmentData? = null)
    }

    /**
     * InstalmentData sits directly under PaymentsResponseModel, not inside ResponseData.
     */
    class InstalmentData(
        val dueInstalments: ArrayList<FeeTransaction>? = null,
        val upcomingInstalments: ArrayList<FeeTransaction>? = null,
        val paidInstalments: ArrayList<FeeTransaction>? = null
    )
}

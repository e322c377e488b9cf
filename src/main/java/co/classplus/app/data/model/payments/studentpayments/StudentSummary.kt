package co.classplus.app.data.model.payments.studentpayments

/** A student's fee totals: all fees, paid and unpaid. */
class StudentSummary(
    var totalFees: Double? = null,
    var totalPaid: Double? = null,
    var totalUnpaid: Double? = null
)

/*
 * Wraps the studentPaymentSummary object, which stays null when the answer omits it.
 */
package co.classplus.app.data.model.payments.studentpayments

class StudentSummaryModel(val studentPaymentSummary: StudentSummary? = null)

package co.classplus.app.ui.tutor.feemanagement.feerecord.installments

import co.classplus.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity

/** A fee record's instalments (the record given under "param_fee_record"): its record screen. */
class PaymentsInstallmentsActivity : FeeRecordActivity()

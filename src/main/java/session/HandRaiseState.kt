package session

/** A student's hand raise: none, requested (HR_REQ), accepted (HR_ACC), rejected (HR_REQ_REJ). */
enum class HandRaiseState { HR_NONE, HR_REQ, HR_ACC, HR_REQ_REJ }


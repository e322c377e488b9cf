package handraise

/** A student's raised hand in the live class: requested, accepted, or rejected/withdrawn (idle). */
enum class HandRaiseState { HR_REQ, HR_ACC, HR_REQ_REJ }

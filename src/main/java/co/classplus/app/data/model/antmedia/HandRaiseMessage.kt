package co.classplus.app.data.model.antmedia

/** A hand-raise message between peers of an HMS class: its type (HR_REQ, HR_ACC, HR_REQ_REJ...) and the student it is about. */
data class HandRaiseMessage(val messageType: String, val senderId: String?)

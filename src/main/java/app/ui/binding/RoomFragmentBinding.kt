package app.ui.binding

/** The people panel (RoomFragment) names its binding's base so: the layout room_fragment. */
typealias RoomFragmentBinding = LiveClassParticipantsBaseBinding

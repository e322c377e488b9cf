package co.classplus.app.data.model.payments.settings

/** The org's fee settings, as a screen receives them (the shared layer only passes it on). */
class FeeSettingsModel

package co.classplus.app.data.model.resources

class FreeResourceV2ApiModel

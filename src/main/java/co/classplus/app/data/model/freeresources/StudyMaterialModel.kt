package co.classplus.app.data.model.freeresources

class StudyMaterialModel

package co.classplus.app.data.model.resources

class YoutubeItem

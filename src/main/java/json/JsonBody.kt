package json

/** A request body built key by key; Gson sends it as a JSON object. */
class JsonBody : HashMap<String, Any?>()

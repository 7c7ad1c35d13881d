/*
 * Serializes an AudioEndpoint into a JSONObject with id, name and type keys.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** JSON form of an audio endpoint: {"id", "name", "type"}. */
public final class AudioEndpointJson {

    private AudioEndpointJson() {
    }

    public static JSONObject toJson(AudioEndpoint endpoint) throws JSONException {
        JSONObject json = new JSONObject();
        // JSONObject.put with a null value removes the key, so a null id or name leaves that key
        // out.
        json.put("id", endpoint.id);
        json.put("name", endpoint.name);
        json.put("type", endpoint.type);
        return json;
    }
}

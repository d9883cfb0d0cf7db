package app.mlite;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * One request to the graph API, made by GraphRequestFactory.create: its HTTP method, host prefix,
 * path and parameters (mParams), and the callback that is told the answer. execute() sends it
 * once, off the calling thread, to the graph server (GraphEndpoint, a setting that points at this
 * machine).
 */
public final class GraphRequestBuilder {
    /** The request's name, as its errors report it. */
    public final String mFriendlyName;
    public final QueryParams mParams = new QueryParams();
    public String mHttpMethod = "POST";
    public String mHostPrefix = "graph";
    public String mPath = "";
    public HttpCallback mCallback;
    /** File parts; a request with parts is sent as multipart/form-data. Null when there are none. */
    public List<MultipartPart> parts;

    public GraphRequestBuilder(String friendlyName) {
        this.mFriendlyName = friendlyName;
    }

    public void addParameter(String key, Object value) {
        QueryParams.put(mParams, key, value);
    }

    public void setCallback(HttpCallback callback) {
        this.mCallback = callback;
    }

    public RequestHandle execute() {
        RequestHandle handle = new RequestHandle(this);
        BackgroundExecutor.executor.execute(handle);
        return handle;
    }

    /** A parameter's text: strings as they are, groups and lists as JSON. */
    static String encode(Object value) {
        if (value instanceof Map) {
            return new JSONObject((Map<?, ?>) value).toString();
        }
        if (value instanceof Collection) {
            return new JSONArray((Collection<?>) value).toString();
        }
        return String.valueOf(value);
    }
}

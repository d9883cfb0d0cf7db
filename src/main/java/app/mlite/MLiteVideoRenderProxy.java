package app.mlite;

import com.facebook.rsys.videorender.gen.VideoRenderApi;
import com.facebook.rsys.videorender.gen.VideoRenderProxy;

/** The app's side of call video rendering; the engine gives it the render API. */
public final class MLiteVideoRenderProxy extends VideoRenderProxy {
    public volatile VideoRenderApi api;

    public void setApi(VideoRenderApi api) {
        this.api = api;
    }
}

package app.mlite;

/** The screen that holds a thread's top banners; the banner presenters carry it along. */
public interface BannerHost {
}

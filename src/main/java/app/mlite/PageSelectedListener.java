package app.mlite;

/** Told which page of a pager is now selected. */
public interface PageSelectedListener {
    void onPageSelected(int position);
}

/*
 * Callbacks for choosing a thread or a section, each with a referrer string.
 */
package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

public interface ThreadActionCallbacks {
    void onThreadSelected(ThreadKey threadKey, String referrer);

    void onSectionPicked(String sectionName, String referrer, String query);
}

/*
 * Checks a PolicySnapshot and collects every InstallerIssue that applies. Several issues can hold
 * at once.
 */
package app.mlite;

import java.util.HashSet;
import java.util.Set;

public final class InstallerValidator {
    public final InstallerComparator comparator = new InstallerComparator();
    
    /**
     * Returns an empty set when all three checks pass.
     */
    public static final Set findIssues(PolicySnapshot policy) {
        Set issues = new HashSet();
        if (!policy.enabled) {
            issues.add(InstallerIssue.INSTALLER_DISABLED);
        }
        if (policy.entries.isEmpty()) {
            issues.add(InstallerIssue.INSTALLER_NO_PRIVILEGES);
        }
        if (policy.maximum == CollectorIds.BAD_SIGNATURE) {
            issues.add(InstallerIssue.INSTALLER_BAD_SIGNATURE);
        }
        return issues;
    }
}

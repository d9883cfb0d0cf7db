/*
 * Orders SelectedContact objects by name using String.compareTo, which is case-sensitive. Names
 * must be non-null.
 */
package app.mlite;

import com.ralteria.mlite.groups.creation.view.SelectedContact;

import java.util.Comparator;

public final class SelectedContactNameComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        SelectedContact o1 = (SelectedContact) left;
        SelectedContact o2 = (SelectedContact) right;
        return o1.name.compareTo(o2.name);
    }
}

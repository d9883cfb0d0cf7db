/*
 * Orders SelectedContact objects by ascending index. For example, indexes 2 and 5 give -3, so the
 * contact at index 2 sorts first.
 */
package app.mlite;

import com.ralteria.mlite.groups.creation.view.SelectedContact;

import java.util.Comparator;

public final class SelectedContactIndexComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        SelectedContact o1 = (SelectedContact) left;
        SelectedContact o2 = (SelectedContact) right;
        return o1.index - o2.index;
    }
}

package app.mlite;

import java.util.ArrayList;

/** User ids; readers and writers lock the list itself. */
public final class UserList extends ArrayList<Long> {
}

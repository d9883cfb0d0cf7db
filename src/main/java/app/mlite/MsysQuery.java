package app.mlite;

/** A query that the sync engine runs by name; its parameters start with that name. */
public abstract class MsysQuery extends DaoFactory {
}
